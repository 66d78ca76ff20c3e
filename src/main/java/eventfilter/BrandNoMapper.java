/*
 * Turns a list item into its brand number for the comma-joined brand list. The unchecked cast
 * means it runs only after SelectedBrandPredicate has kept just Brand items.
 */
package eventfilter;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BrandNoMapper extends Lambda implements Function1 {
    public final static BrandNoMapper INSTANCE = new BrandNoMapper();

    public BrandNoMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        ListItem listItem = (ListItem) obj;
        Intrinsics.checkNotNullParameter(listItem, "data");
        return ((ListItem.Brand) listItem).brandNo;
    }
}
