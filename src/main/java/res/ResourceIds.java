/*
 * An attribute id array for styleable lookups. Its order fixes each attribute's index: minWidth is
 * 0, minHeight is 1, and the app attributes follow.
 */
package res;

public final class ResourceIds {
    /**
     * Styleable attributes: two framework attributes followed by app attributes.
     */
    public static final int[] ATTRS = {
            android.R.attr.minWidth,
            android.R.attr.minHeight,
            2130968725,
            2130968726,
            2130968727,
            2130968729,
            2130968730,
            2130968731,
            2130968856,
            2130968857,
            2130968859,
            2130968860,
            2130968862
    };
}
