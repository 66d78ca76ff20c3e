/*
 * Holds one display category: a name, a number and a mutable selection flag. Equality, hashing and
 * the text form are all built from those three fields. Both strings must be non-null, in the
 * constructor and in copy.
 */
package eventfilter;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import util.HashCodes;

public final class DispCtg {
    public final String categoryName;

    public final String categoryNo;

    /**
     * Mutable and part of equals and hashCode, so toggling it on an instance stored in a
     * hash-based set, or used as a map key, leaves it filed under its old hash.
     */
    public boolean selected;

    public DispCtg(String categoryName, String categoryNo, boolean selected) {
        Intrinsics.checkNotNullParameter(categoryName, "dispCtgNm");
        Intrinsics.checkNotNullParameter(categoryNo, "dispCtgNo");
        this.categoryName = categoryName;
        this.categoryNo = categoryNo;
        this.selected = selected;
    }

    /**
     * Bits of i pick what is taken from dispCtg: 1 the name, 2 the number, 4 the flag; the
     * others take the values passed. For example, i = 7 yields an object equal to dispCtg.
     */
    public static DispCtg copy(DispCtg dispCtg, String categoryName, String categoryNo, boolean selected, int i) {
        if ((i & 1) != 0) {
            categoryName = dispCtg.categoryName;
        }
        if ((i & 2) != 0) {
            categoryNo = dispCtg.categoryNo;
        }
        if ((i & 4) != 0) {
            selected = dispCtg.selected;
        }
        // Runs after any fields were read, so with i = 0, where none are, a null dispCtg is still
        // rejected here.
        Objects.requireNonNull(dispCtg);
        Intrinsics.checkNotNullParameter(categoryName, "dispCtgNm");
        Intrinsics.checkNotNullParameter(categoryNo, "dispCtgNo");
        return new DispCtg(categoryName, categoryNo, selected);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DispCtg)) {
            return false;
        }
        DispCtg dispCtg = (DispCtg) obj;
        if (!Intrinsics.areEqual(this.categoryName, dispCtg.categoryName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.categoryNo, dispCtg.categoryNo)) {
            return false;
        }
        return this.selected == dispCtg.selected;
    }

    @Override
    public int hashCode() {
        // Starts from the name's hash times 31 and folds in the number through HashCodes.combine.
        // The name is dereferenced directly, which the constructor's non-null check allows.
        int hash = HashCodes.combine(this.categoryNo, this.categoryName.hashCode() * 31, 31);
        boolean selected = this.selected;
        // Adds 1 for a selected category and 0 otherwise, so two categories that differ only in
        // the flag hash one apart.
        return hash + (selected ? 1 : selected ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("DispCtg(dispCtgNm=");
        sb.append(this.categoryName);
        sb.append(", dispCtgNo=");
        sb.append(this.categoryNo);
        sb.append(", isSelected=");
        return sb.append(this.selected).append(')').toString();
    }
}
