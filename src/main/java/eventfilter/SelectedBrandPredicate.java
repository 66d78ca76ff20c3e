/*
 * Keeps only selected Brand rows for the apply action's brand filter. Other row types and
 * unselected brands give false, which lets BrandNoMapper cast each remaining row to Brand.
 */
package eventfilter;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SelectedBrandPredicate extends Lambda implements Function1 {
    public final static SelectedBrandPredicate INSTANCE = new SelectedBrandPredicate();

    public SelectedBrandPredicate() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        ListItem listItem = (ListItem) obj;
        Intrinsics.checkNotNullParameter(listItem, "it");
        return (listItem instanceof ListItem.Brand) && ((ListItem.Brand) listItem).selected;
    }
}
