/*
 * Value object for a refresh request naming a tab type and whether the refresh is whole, with
 * equality and hashing over both fields.
 */
package app.clearcache;

import com.si.simembers.model.TabItem;

public final class RequestRefresh {
    public final boolean isWhole;
    public final TabItem.TabType tabType;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RequestRefresh)) {
            return false;
        }
        final RequestRefresh requestRefresh = (RequestRefresh) o;
        return this.isWhole == requestRefresh.isWhole && this.tabType == requestRefresh.tabType;
    }

    @Override
    public final int hashCode() {
        // Example: isWhole true gives 31 plus the tab type's hash; a null tabType makes this
        // throw, though equals accepts it.
        return (this.isWhole ? 1 : 0) * 31 + this.tabType.hashCode();
    }

    @Override
    public final String toString() {
        final StringBuilder builder = new StringBuilder("RequestRefresh(isWhole=");
        builder.append(this.isWhole);
        builder.append(", tabType=");
        builder.append(this.tabType);
        builder.append(')');
        return builder.toString();
    }

    // Bit 0 of mask makes isWhole fall back to false.
    public RequestRefresh(final boolean isWhole, final TabItem.TabType tabType, final int mask) {
        // Mask 1 or 3 forces false whatever was passed; mask 0 or 2 keeps the argument.
        this.isWhole = (mask & 1) != 0 ? false : isWhole;
        this.tabType = tabType;
    }
}
