/*
 * Subscription that stops event delivery by disposing the Disposable it wraps, such as the one
 * EventSubscriber.subscribe creates.
 */
package app.ui;

public final class SubscriptionHandle implements Subscription {

    public final io.reactivex.disposables.Disposable disposable;

    public SubscriptionHandle(io.reactivex.disposables.Disposable disposable) {
        this.disposable = disposable;
    }

    @Override
    public void dispose() {
        disposable.dispose();
    }
}
