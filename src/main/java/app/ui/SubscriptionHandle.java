package app.ui;

public final class SubscriptionHandle implements Subscription {

    public final jc.b_2 disposable;

    public SubscriptionHandle(jc.b_2 disposable) {
        this.disposable = disposable;
    }

    @Override
    public void dispose() {
        // Delegates to the wrapped disposable. The handle holds no other state.
        disposable.g();
    }
}
