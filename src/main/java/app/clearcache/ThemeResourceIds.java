/*
 * Two fixed integer arrays of three entries each, shared as constants.
 */
package app.clearcache;

public final class ThemeResourceIds {
    public static final int[] primaryAttrIds = {2130968903, 2130968904, 2130968907};
    public static final int[] secondaryAttrIds = {2130968646, 2130969026, 2130969270};
}
