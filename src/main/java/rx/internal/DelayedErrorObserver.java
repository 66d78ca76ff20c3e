package rx.internal;

import hc.i_2;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds back completion or error and delivers it downstream from run, on the scheduler's thread.
 */
public final class DelayedErrorObserver extends AtomicReference<jc.b_2> implements hc.b_2, jc.b_2, Runnable {
    private static final long serialVersionUID = 8571289934935992137L;
    public final hc.b_2 downstream;
    public Throwable error;
    public final i_2 scheduler;

    public DelayedErrorObserver(hc.b_2 downstream, i_2 scheduler) {
        this.downstream = downstream;
        this.scheduler = scheduler;
    }

    @Override
    public void a(Throwable th) {
        // The error is stored before scheduling so that run sees it.
        this.error = th;
        lc.b_2.c(this, this.scheduler.b(this));
    }

    @Override
    public void b() {
        lc.b_2.c(this, this.scheduler.b(this));
    }

    @Override
    public void d(jc.b_2 disposable) {
        if (lc.b_2.d(this, disposable)) {
            this.downstream.d(this);
        }
    }

    @Override
    public void g() {
        lc.b_2.a(this);
    }

    @Override
    public void run() {
        Throwable th = this.error;
        // A null error means completion; the field is cleared before forwarding.
        if (th != null) {
            this.error = null;
            this.downstream.a(th);
            return;
        }
        this.downstream.b();
    }
}
