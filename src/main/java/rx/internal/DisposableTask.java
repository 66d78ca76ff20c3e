/*
 * A Runnable that is also a Disposable. Its atomic reference can hold a disposable, so cancelling
 * this task also disposes whatever is stored there.
 */
package rx.internal;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Runnable that calls onComplete on the wrapped task each time it runs.
 */
public final class DisposableTask extends AtomicReference<Disposable> implements Disposable, Runnable {
    private static final long serialVersionUID = 3167244060586201109L;
    public final CompletableObserver task;

    public DisposableTask(CompletableObserver task) {
        this.task = task;
    }

    @Override
    public void dispose() {
        // This marks the reference as disposed and disposes the disposable held there, if any.
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return DisposableHelper.isDisposed(get());
    }

    @Override
    public void run() {
        this.task.onComplete();
    }
}
