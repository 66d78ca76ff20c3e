/*
 * Lightweight values for reactive-stream signals. The single COMPLETE constant marks completion,
 * ErrorSignal carries a Throwable and SubscriptionSignal carries a Subscription. Each toString
 * uses a NotificationLite prefix.
 */
package app.reactive;

import java.io.Serializable;

import org.reactivestreams.Subscription;

public enum Signal {
    COMPLETE;

    public final String toString() {
        return "NotificationLite.Complete";
    }

    public static final class ErrorSignal implements Serializable {
        private static final long serialVersionUID = -8759979445933046293L;

        public final Throwable error;

        public ErrorSignal(Throwable error) {
            this.error = error;
        }

        /**
         * Equal when both wrap the same or an equal Throwable, and also when both wrap null.
         */
        public final boolean equals(Object o) {
            if (o instanceof ErrorSignal) {
                ErrorSignal errorSignal = (ErrorSignal) o;
                Throwable throwable = this.error;
                Throwable throwable2 = errorSignal.error;
                if (throwable == throwable2 || (throwable != null && throwable.equals(throwable2))) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Delegates to the wrapped error, so signals that compare equal hash alike.
         */
        public final int hashCode() {
            return this.error.hashCode();
        }

        public final String toString() {
            return new StringBuilder("NotificationLite.Error[").append(this.error).append("]").toString();
        }
    }

    /**
     * Defines no equals or hashCode, so two instances compare by identity even when they wrap the
     * same Subscription.
     */
    public static final class SubscriptionSignal implements Serializable {
        private static final long serialVersionUID = -1322257508628817540L;
        public final Subscription subscription;

        public SubscriptionSignal(Subscription subscription) {
            this.subscription = subscription;
        }

        public final String toString() {
            return new StringBuilder("NotificationLite.Subscription[").append(this.subscription).append("]").toString();
        }
    }
}
