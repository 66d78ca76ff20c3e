package app.ui;

/** A subscription to EventSubscriber's events; cancel (or dispose) stops the delivery. */
public interface Subscription {
    void dispose();

    default void cancel() {
        dispose();
    }
}
