/*
 * Immutable value describing a pick: three integer positions plus a pick code and a pick number,
 * with field-by-field equality. LiveEventBus.postPick sends it on the pick channel unless its pick
 * number is empty.
 */
package app.ui.events;

import java.util.Objects;

public final class PickEvent {

    public final int bindPosition;
    public final int indexPrimary;
    public final int indexSecondary;
    public final String pickCode;
    public final String pickNumber;

    public PickEvent(int bind, int primary, int secondary, String code, String num) {
        this.bindPosition = bind;
        this.indexPrimary = primary;
        this.indexSecondary = secondary;
        this.pickCode = code;
        this.pickNumber = num;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PickEvent)) return false;

        PickEvent that = (PickEvent) other;
        if (this.bindPosition != that.bindPosition) return false;
        if (this.indexPrimary != that.indexPrimary) return false;
        if (this.indexSecondary != that.indexSecondary) return false;
        if (!Objects.equals(this.pickCode, that.pickCode)) return false;
        if (!Objects.equals(this.pickNumber, that.pickNumber)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in the order equals checks them, with multiplier 31. For example,
        // bindPosition 0, indexPrimary 1 and indexSecondary 2 give 31*1+2 = 33 before the strings
        // are mixed in.
        int h = bindPosition;
        h = (31 * h) + indexPrimary;
        h = (31 * h) + indexSecondary;
        h = (31 * h) + pickCode.hashCode();
        h = (31 * h) + pickNumber.hashCode();
        return h;
    }

    @Override
    public String toString() {
        // The string fields print under the short labels pickCd and pickNo.
        return new StringBuilder()
                .append("PickEvent(bindPosition=")
                .append(bindPosition)
                .append(", indexPrimary=")
                .append(indexPrimary)
                .append(", indexSecondary=")
                .append(indexSecondary)
                .append(", pickCd=")
                .append(pickCode)
                .append(", pickNo=").append(pickNumber).append(')').toString();
    }
}
