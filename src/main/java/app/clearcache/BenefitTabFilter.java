/*
 * Kotlin one-argument predicate over TabItem objects, shared as INSTANCE, that accepts an item
 * only when its tab type is set and is not Benefit.
 */
package app.clearcache;

import com.si.simembers.model.TabItem;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class BenefitTabFilter extends Lambda implements Function1 {
    public static final BenefitTabFilter INSTANCE = new BenefitTabFilter();

    @Override
    public Object invoke(Object o) {
        TabItem item = (TabItem) o;
        return item.getTabType() != null && item.getTabType() != TabItem.TabType.Benefit;
    }

    public BenefitTabFilter() {
        super(1);
    }
}
