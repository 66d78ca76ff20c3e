/*
 * Value object pairing a toast message with a duration, compared and hashed over both fields.
 */
package app.clearcache;

import kotlin.jvm.internal.Intrinsics;

public final class ShowToast {
    public final String msg;
    public final long duration;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ShowToast)) {
            return false;
        }
        final ShowToast showToast = (ShowToast) o;
        // areEqual tolerates a null msg here, but hashCode below does not.
        return Intrinsics.areEqual(this.msg, showToast.msg) && this.duration == showToast.duration;
    }

    @Override
    public final int hashCode() {
        int n = this.msg.hashCode() * 31;
        // Folds the 64-bit duration into an int as Long.hashCode does: for 2000 the high half is
        // zero, so 2000 is added to msg's hash times 31.
        n += (int) (this.duration ^ this.duration >>> 32);
        return n;
    }

    @Override
    public final String toString() {
        final StringBuilder builder = new StringBuilder("ShowToast(msg=");
        builder.append(this.msg);
        builder.append(", duration=");
        builder.append(this.duration);
        builder.append(')');
        return builder.toString();
    }

    public ShowToast(final String msg, final long duration) {
        this.msg = msg;
        this.duration = duration;
    }
}
