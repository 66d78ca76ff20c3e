/*
 * Turns a list item into its benefit tag code for the comma-joined benefit list. The cast is
 * unchecked, so it is applied only after SelectedBenefitPredicate has kept just Benefit items.
 */
package eventfilter;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BenefitCodeMapper extends Lambda implements Function1 {
    public final static BenefitCodeMapper INSTANCE = new BenefitCodeMapper();

    public BenefitCodeMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        ListItem listItem = (ListItem) obj;
        Intrinsics.checkNotNullParameter(listItem, "data");
        return ((ListItem.Benefit) listItem).beneTagCode;
    }
}
