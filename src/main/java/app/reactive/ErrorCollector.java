/*
 * Accumulates errors in a lock-free atomic reference until ExceptionHelper.TERMINATED is stored.
 * addThrowable merges each new error with what is already held. terminate hands out the collected
 * errors and blocks any further adds.
 */
package app.reactive;

import io.reactivex.exceptions.CompositeException;

import io.reactivex.internal.util.ExceptionHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class ErrorCollector extends AtomicReference<Throwable> {

    private static final long serialVersionUID = 3949248817947090603L;

    /**
     * CAS loop. The first error is stored as is; later ones wrap the current value and the new
     * error in a CompositeException. A lost race recomputes next from the fresh value. Returns
     * false once terminated.
     */
    public boolean addThrowable(Throwable error) {
        Throwable current;
        Throwable terminated;
        Throwable next;
        do {
            current = get();
            terminated = ExceptionHelper.TERMINATED;
            if (current == terminated) {
                return false;
            }
            if (current == null) {
                next = error;
            } else {
                next = new io.reactivex.exceptions.CompositeException(current, error);
            }
        } while (!compareAndSet(current, next));
        return true;
    }

    /**
     * Returns the collected error, or null if none, and leaves TERMINATED in place. A repeated
     * call returns the TERMINATED sentinel itself.
     */
    public Throwable terminate() {
        Throwable current = get();
        Throwable terminated = ExceptionHelper.TERMINATED;
        if (current != terminated) {
            current = getAndSet(terminated);
        }
        return current;
    }
}
