/*
 * A Kotlin one-argument callback that receives an updated tab list. It writes the list to
 * whichever of the holder's popularResponse and giftResponse are non-null: a mutable copy to the
 * first, a read-only copy to the second. Then it posts the tab at tabIndex on LiveEventBus
 * together with the holder's tabExpanded flag.
 */
package app.home.ui;

import com.si.simembers.model.best.Tab;

import java.util.List;

import app.ui.events.LiveEventBus;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PopularTabsListener
        extends Lambda<Unit>
        implements Function1<List<? extends Tab>, Unit> {

    public final PopularCategoryTabViewHolder holder;

    public final int tabIndex;

    public PopularTabsListener(PopularCategoryTabViewHolder holder,
                        int tabIndex) {
        super(1);
        this.holder = holder;
        this.tabIndex = tabIndex;
    }

    @Override
    public Unit invoke(List<? extends Tab> list) {
        if (this.holder.popularResponse != null) {
            this.holder.popularResponse.setTabList(list == null ? null : CollectionsKt.toMutableList(list));
        }
        if (this.holder.giftResponse != null) {
            this.holder.giftResponse.setDispCtg(list == null ? null : CollectionsKt.toList(list));
        }
        // The post happens even when both responses are null. A null list, or a tabIndex past the
        // end, sends null as the tab.
        LiveEventBus.INSTANCE.postTabFlag(list == null ? null : CollectionsKt.getOrNull(list, this.tabIndex),
                this.holder.tabExpanded);
        return Unit.INSTANCE;
    }
}
