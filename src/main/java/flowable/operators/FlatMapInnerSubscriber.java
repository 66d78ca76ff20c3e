/*
 * Receives the items of one inner source of FlatMapSubscriber. It either hands them to the
 * parent's downstream at once or buffers them in its own queue for the parent's drain loop. The
 * parent's integer value acts as a guard: the caller that moves it from zero emits or runs
 * drainLoop, while other callers only increment it. fusionMode is assigned only in e and decides
 * whether items come through h or from the fused queue. request batches upstream demand.
 */
package flowable.operators;

import io.reactivex.exceptions.MissingBackpressureException;

import java.util.concurrent.atomic.AtomicReference;

public final class FlatMapInnerSubscriber<T, U> extends AtomicReference<eh.c_2> implements hc.d_2<U>, jc.b_2 {

    private static final long serialVersionUID = -4606175640614850599L;

    public final FlatMapSubscriber<T, U> parent;
    public final int bufferSize;
    public final long index;
    public final int limit;

    public volatile boolean done;
    public volatile nc.g_2<U> queue;

    public long produced;
    public int fusionMode;

    public FlatMapInnerSubscriber(FlatMapSubscriber<T, U> parent, long index) {
        this.index = index;
        this.parent = parent;
        this.bufferSize = parent.bufferSize;
        // A quarter of the buffer, e.g. bufferSize 128 gives limit 32.
        this.limit = bufferSize >> 2;
    }

    @Override
    public void b() {
        done = true;
        parent.drain();
    }

    @Override
    public void e(eh.c_2 subscription) {
        if (wc.g_2.f(this, subscription)) {

            if (subscription instanceof nc.e_2) {
                nc.e_2<U> queueSubscription = (nc.e_2<U>) subscription;
                int mode = queueSubscription.k(7);
                // In mode 1 the queue already holds every item, so done is set at once and the
                // return skips requesting bufferSize.
                if (mode == 1) {
                    fusionMode = mode;
                    queue = queueSubscription;
                    done = true;
                    parent.drain();
                    return;
                }
                // In mode 2 the queue is kept, and bufferSize is still requested below.
                if (mode == 2) {
                    fusionMode = mode;
                    queue = queueSubscription;
                }
            }

            subscription.c(bufferSize);
        }
    }

    @Override
    public void h(U item) {
        // In mode 2 items are read from the fused queue, so h only triggers parent.drain.
        if (fusionMode != 2) {
            FlatMapSubscriber<T, U> parent = this.parent;
            // Only the caller that wins the move from 0 to 1 may emit directly; the others
            // enqueue, and their increment tells the winner more work arrived.
            if (parent.get() == 0 && parent.compareAndSet(0, 1)) {
                long requested = parent.requested.get();
                nc.g_2<U> q = queue;
                // Direct emission needs outstanding demand and an empty queue, so an item never
                // overtakes earlier buffered ones.
                if ((requested != 0L) && (q == null || q.isEmpty())) {
                    parent.downstream.h(item);
                    // Long.MAX_VALUE means unbounded demand and is never decremented.
                    if (requested != Long.MAX_VALUE) {
                        parent.requested.decrementAndGet();
                    }
                    // Counts the emitted item toward the next batched request.
                    request(1L);
                } else {
                    if (q == null) {
                        q = queue;
                        if (q == null) {
                            q = new tc.a_2<>(parent.bufferSize);
                            queue = q;
                        }
                    }
                    if (!q.i(item)) {
                        parent.a(new MissingBackpressureException("Inner queue full?!"));
                        return;
                    }
                }
                // Reaching 0 means no other call arrived meanwhile; otherwise drainLoop handles
                // the queued work.
                if (parent.decrementAndGet() == 0) {
                    return;
                }
            } else {
                nc.g_2<U> q = queue;
                if (q == null) {
                    q = new tc.a_2<>(parent.bufferSize);
                    queue = q;
                }

                if (!q.i(item)) {
                    parent.a(new MissingBackpressureException("Inner queue full?!"));
                    return;
                }
                if (parent.getAndIncrement() != 0) {
                    return;
                }
            }
            parent.drainLoop();

        } else {
            parent.drain();
        }
    }

    @Override
    public void a(Throwable throwable) {
        lazySet(wc.g_2.CANCELLED);
        FlatMapSubscriber<T, U> parent = this.parent;
        if (parent.errors.a(throwable)) {
            done = true;
            // Without delayErrors the first error cancels the parent's upstream and calls g on
            // every inner subscriber registered so far.
            if (!parent.delayErrors) {
                parent.upstream.cancel();
                FlatMapInnerSubscriber[] arr = (FlatMapInnerSubscriber[]) parent.subscribers.getAndSet(FlatMapSubscriber.CANCELLED);
                int len = arr.length;

                for(int i = 0; i < len; i++) {
                    arr[i].g();
                }
            }

            parent.drain();
        } else {
            yc.a_2.b(throwable);
        }
    }

    @Override
    public void g() {
        wc.g_2.a(this);
    }

    public void request(long n) {
        // Mode 1 never requests, since the fused queue holds all items.
        if (fusionMode != 1) {
            // With limit 32, produced 31 plus n 1 reaches 32, so the counter resets and 32 is
            // passed to the held subscription's c.
            long produced = this.produced + n;
            if (produced >= limit) {
                this.produced = 0L;
                ((eh.c_2) this.get()).c(produced);
            } else {
                this.produced = produced;
            }
        }
    }
}
