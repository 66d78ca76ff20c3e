/*
 * A CompletableObserver that re-delivers the upstream terminal signal on a Scheduler. onError or
 * onComplete schedules this object as a Runnable, and run then forwards the error or completion to
 * downstream on the scheduler's thread. The object is itself the Disposable handed downstream. Its
 * atomic reference first holds the upstream disposable and later the scheduled task, so disposing
 * cancels whichever is current.
 */
package rx.internal;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class DelayedErrorObserver extends AtomicReference<Disposable> implements CompletableObserver, Disposable, Runnable {
    private static final long serialVersionUID = 8571289934935992137L;
    public final CompletableObserver downstream;
    public Throwable error;
    public final Scheduler scheduler;

    public DelayedErrorObserver(CompletableObserver downstream, Scheduler scheduler) {
        this.downstream = downstream;
        this.scheduler = scheduler;
    }

    @Override
    public void onError(Throwable th) {
        // The error is stored before scheduling so that run can read it when the task executes.
        this.error = th;
        // replace swaps in the scheduled task without disposing the upstream, which has already
        // terminated.
        DisposableHelper.replace(this, this.scheduler.scheduleDirect(this));
    }

    @Override
    public void onComplete() {
        DisposableHelper.replace(this, this.scheduler.scheduleDirect(this));
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // setOnce accepts only the first disposable. A later one is disposed and reported instead
        // of overwriting it, so downstream is told of the subscription only once.
        if (DisposableHelper.setOnce(this, disposable)) {
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return DisposableHelper.isDisposed(get());
    }

    @Override
    public void run() {
        Throwable th = this.error;
        if (th != null) {
            // The field is cleared before delivery, so the error is not kept after it has been
            // passed on.
            this.error = null;
            this.downstream.onError(th);
            return;
        }
        this.downstream.onComplete();
    }
}
