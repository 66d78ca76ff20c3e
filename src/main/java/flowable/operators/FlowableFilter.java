package flowable.operators;

public final class FlowableFilter<T> extends FlowableSourceOperator<T, T> {

    public final kc.e_2<? super T> predicate;

    public FlowableFilter(hc.c_2<T> upstream, kc.e_2<? super T> predicate) {
        super(upstream);
        this.predicate = predicate;
    }

    @Override
    public void k(eh.b_2<? super T> subscriber) {
        // A subscriber that is itself nc.a_2 gets the conditional variant, whose j passes that
        // subscriber's own accept or reject back.
        if (subscriber instanceof nc.a_2) {
            upstream.i(new ConditionalFilterSubscriber<>((nc.a_2<? super T>) subscriber, this.predicate));
        } else {
            upstream.i(new FilterSubscriber<>(subscriber, this.predicate));
        }
    }

    /**
     * Implements nc.a_2 itself, so a filter placed after this one takes the conditional path.
     */
    public static final class FilterSubscriber<T> extends vc.b_2<T, T> implements nc.a_2<T> {

        public final kc.e_2<? super T> predicate;

        public FilterSubscriber(eh.b_2<? super T> subscriber, kc.e_2<? super T> predicate) {
            super(subscriber);
            this.predicate = predicate;
        }

        @Override
        public void h(T item) {
            // A false from j means nothing went to b for this item, so c.c(1L) is called in its
            // place.
            if (!this.j(item)) {
                c.c(1L);
            }

        }

        @Override
        public T f() {
            nc.e_2<T> queue = this.d;
            kc.e_2<? super T> predicate = this.predicate;

            // Loops until an item passes or the queue returns null; a throwing predicate is not
            // caught here and escapes from f.
            while (true) {
                T item = queue.f();
                if (item == null) {
                    return null;
                }
                if (predicate.a(item)) {
                    return item;
                }
                // in async fusion mode each dropped item is replaced by a new request
                if (this.f == 2) {
                    queue.c(1L);
                }
            }
        }

        @Override
        public boolean j(T item) {
            if (e) {
                return false;
            }
            // With f nonzero the item is not tested; null goes to b and j reports true.
            if (f != 0) {
                b.h(null);
                return true;
            }
            boolean accepted;
            // A throwing predicate cancels c, reports through a, and returns true so h does not
            // call c.c after the cancel.
            try {
                accepted = predicate.a(item);
            } catch (Throwable throwable) {
                a8.a_2.F(throwable);
                c.cancel();
                this.a(throwable);
                return true;
            }
            if (accepted) b.h(item);
            return accepted;
        }

        @Override
        public int k(int mode) {
            return d(mode);
        }

    }

    public static final class ConditionalFilterSubscriber<T> extends vc.a_2<T, T> {

        public final kc.e_2<? super T> predicate;

        public ConditionalFilterSubscriber(nc.a_2<? super T> subscriber, kc.e_2<? super T> predicate) {
            super(subscriber);
            this.predicate = predicate;
        }

        @Override
        public void h(T item) {
            if (!this.j(item)) {
                c.c(1L);
            }

        }

        @Override
        public T f() {
            nc.e_2<T> queue = this.d;
            kc.e_2<? super T> predicate = this.predicate;

            while (true) {
                T item = queue.f();
                if (item == null) {
                    return null;
                }
                if (predicate.a(item)) {
                    return item;
                }
                // in async fusion mode each dropped item is replaced by a new request
                if (this.f == 2) {
                    queue.c(1L);
                }
            }
        }

        @Override
        public boolean j(T item) {
            if (this.e) {
                return false;
            } else if (this.f != 0) {
                return b.j(null);
            } else {
                boolean b;
                try {
                    b = this.predicate.a(item);
                } catch (Throwable throwable) {
                    this.d(throwable);
                    return true;
                }
                // A downstream rejection also yields false, so h calls c.c for it just as for a
                // filtered item.
                return b && this.b.j(item);
            }
        }

        @Override
        public int k(int mode) {
            return g(mode);
        }

    }
}
