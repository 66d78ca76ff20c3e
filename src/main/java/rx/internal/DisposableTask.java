package rx.internal;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Runnable that calls b on the wrapped task each time it runs.
 */
public final class DisposableTask extends AtomicReference<jc.b_2> implements jc.b_2, Runnable {
    private static final long serialVersionUID = 3167244060586201109L;
    public final hc.b_2 task;

    public DisposableTask(hc.b_2 task) {
        this.task = task;
    }

    @Override
    public void g() {
        lc.b_2.a(this);
    }

    @Override
    public void run() {
        this.task.b();
    }
}
