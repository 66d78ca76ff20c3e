/*
 * Immutable value pairing a list position with an expanded flag, with equality and hashing over
 * both fields.
 */
package app.home;

public final class FooterAction {
    public final boolean isExpand;
    public final int position;

    public FooterAction(int position, boolean isExpand) {
        this.position = position;
        this.isExpand = isExpand;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FooterAction)) {
            return false;
        }
        FooterAction cast = (FooterAction) obj;
        if (position != cast.position || isExpand != cast.isExpand) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Example: position 3 gives 93 when collapsed and 94 when expanded, so equal instances
        // always hash alike.
        int result = position * 31;
        return result + (isExpand ? 1 : 0);
    }

    public String toString() {
        return "FooterAction(position=" + position + ", isExpand=" + isExpand + ')';
    }
}
