/*
 * Keeps only selected Benefit rows when the apply action filters the adapter's items. Other row
 * types and unselected benefits return false, so BenefitCodeMapper's cast is reached only for
 * Benefit rows.
 */
package eventfilter;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SelectedBenefitPredicate extends Lambda implements Function1 {
    public final static SelectedBenefitPredicate INSTANCE = new SelectedBenefitPredicate();

    public SelectedBenefitPredicate() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        ListItem listItem = (ListItem) obj;
        Intrinsics.checkNotNullParameter(listItem, "it");
        return (listItem instanceof ListItem.Benefit) && ((ListItem.Benefit) listItem).selected;
    }
}
