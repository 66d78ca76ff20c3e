package flowable.operators;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.internal.subscribers.BasicFuseableConditionalSubscriber;
import io.reactivex.rxjava3.internal.subscribers.BasicFuseableSubscriber;
import io.reactivex.rxjava3.operators.ConditionalSubscriber;
import io.reactivex.rxjava3.operators.QueueSubscription;

import org.reactivestreams.Subscriber;

public final class FlowableFilter<T> extends FlowableSourceOperator<T, T> {

    public final Predicate<? super T> predicate;

    public FlowableFilter(Flowable<T> upstream, Predicate<? super T> predicate) {
        super(upstream);
        this.predicate = predicate;
    }

    @Override
    public void subscribeActual(Subscriber<? super T> subscriber) {
        // A subscriber that is itself ConditionalSubscriber gets the conditional variant, whose tryOnNext passes that
        // subscriber's own accept or reject back.
        if (subscriber instanceof ConditionalSubscriber) {
            upstream.subscribe(new ConditionalFilterSubscriber<>((ConditionalSubscriber<? super T>) subscriber, this.predicate));
        } else {
            upstream.subscribe(new FilterSubscriber<>(subscriber, this.predicate));
        }
    }

    /**
     * Implements ConditionalSubscriber itself, so a filter placed after this one takes the conditional path.
     */
    public static final class FilterSubscriber<T> extends BasicFuseableSubscriber<T, T> implements ConditionalSubscriber<T> {

        public final Predicate<? super T> predicate;

        public FilterSubscriber(Subscriber<? super T> subscriber, Predicate<? super T> predicate) {
            super(subscriber);
            this.predicate = predicate;
        }

        @Override
        public void onNext(T item) {
            // A false from tryOnNext means nothing went to downstream for this item, so upstream.request(1L) is called in its
            // place.
            if (!this.tryOnNext(item)) {
                upstream.request(1L);
            }

        }

        @Override
        public T poll() throws Throwable {
            QueueSubscription<T> queue = this.qs;
            Predicate<? super T> predicate = this.predicate;

            // Loops until an item passes or the queue returns null; a throwing predicate is not
            // caught here and escapes from poll.
            while (true) {
                T item = queue.poll();
                if (item == null) {
                    return null;
                }
                if (predicate.test(item)) {
                    return item;
                }
                // in async fusion mode each dropped item is replaced by a new request
                if (this.sourceMode == 2) {
                    queue.request(1L);
                }
            }
        }

        @Override
        public boolean tryOnNext(T item) {
            if (done) {
                return false;
            }
            // With sourceMode nonzero the item is not tested; null goes to downstream and tryOnNext reports true.
            if (sourceMode != 0) {
                downstream.onNext(null);
                return true;
            }
            boolean accepted;
            // A throwing predicate cancels upstream, reports through onError, and returns true so onNext does not
            // call upstream.request after the cancel.
            try {
                accepted = predicate.test(item);
            } catch (Throwable throwable) {
                Exceptions.throwIfFatal(throwable);
                upstream.cancel();
                this.onError(throwable);
                return true;
            }
            if (accepted) downstream.onNext(item);
            return accepted;
        }

        @Override
        public int requestFusion(int mode) {
            return transitiveBoundaryFusion(mode);
        }

    }

    public static final class ConditionalFilterSubscriber<T> extends BasicFuseableConditionalSubscriber<T, T> {

        public final Predicate<? super T> predicate;

        public ConditionalFilterSubscriber(ConditionalSubscriber<? super T> subscriber, Predicate<? super T> predicate) {
            super(subscriber);
            this.predicate = predicate;
        }

        @Override
        public void onNext(T item) {
            if (!this.tryOnNext(item)) {
                upstream.request(1L);
            }

        }

        @Override
        public T poll() throws Throwable {
            QueueSubscription<T> queue = this.qs;
            Predicate<? super T> predicate = this.predicate;

            while (true) {
                T item = queue.poll();
                if (item == null) {
                    return null;
                }
                if (predicate.test(item)) {
                    return item;
                }
                // in async fusion mode each dropped item is replaced by a new request
                if (this.sourceMode == 2) {
                    queue.request(1L);
                }
            }
        }

        @Override
        public boolean tryOnNext(T item) {
            if (this.done) {
                return false;
            } else if (this.sourceMode != 0) {
                return downstream.tryOnNext(null);
            } else {
                boolean b;
                try {
                    b = this.predicate.test(item);
                } catch (Throwable throwable) {
                    this.fail(throwable);
                    return true;
                }
                // A downstream rejection also yields false, so onNext calls upstream.request for it just as for a
                // filtered item.
                return b && this.downstream.tryOnNext(item);
            }
        }

        @Override
        public int requestFusion(int mode) {
            return transitiveBoundaryFusion(mode);
        }

    }
}
