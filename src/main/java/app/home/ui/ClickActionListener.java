/*
 * Turns a click into one of two actions, chosen by kind. For a highlight product (kind 0) it works
 * out which tab page of the holder's wrap-around pager is showing, calls scrollPager with the
 * current position, and posts a PickEvent. That event carries the bind position, the tab index,
 * the item index and the product's goods number. For an SNS tab (any other kind) it moves the
 * adapter's selection to the clicked tab and refreshes only the rows that changed. It then
 * publishes the menu type and the tab on the menu LiveData, unless the bus reports a debounce.
 */
package app.home.ui;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import app.logging.Logger;
import app.ui.UiUtilsKt;
import app.ui.events.ConsumableEvent;
import app.ui.events.LiveEventBus;
import app.ui.events.PickEvent;
import com.si.simembers.model.Product;
import com.si.simembers.model.live.SnsTab;
import com.si.simembers.ui.main.ModuleData;
import com.si.simembers.ui.main.viewholder.HighlightViewHolder;

import java.util.Collection;
import java.util.Iterator;

// kind 0: highlight product click, kind 1: SNS tab selection
public final class ClickActionListener implements View.OnClickListener {
    /**
     * Set by the constructor that was used; onClick treats 0 as a highlight click and every other
     * value as an SNS tab click, and casts first and second to match.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final int index;

    /**
     * SNS tab form: first is the tab, second is its adapter, and index is the tab's position in
     * that adapter.
     */
    public ClickActionListener(SnsTab first, LiveSnsTabViewHolder.SnsTabAdapter second, int index) {
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.index = index;
    }

    /**
     * Highlight form: first is the holder, second is the clicked product, and index is the
     * product's position inside the current tab.
     */
    public ClickActionListener(HighlightViewHolder first, int index, Product second) {
        this.kind = 0;
        this.first = first;
        this.index = index;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        int primaryIndex;
        switch (this.kind) {
            case 0:
                HighlightViewHolder highlightViewHolder = (HighlightViewHolder) this.first;
                int secondaryIndex = this.index;
                Product product = (Product) this.second;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(highlightViewHolder, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(product, "$data");
                int bindPosition = highlightViewHolder.position;
                int currentPage = highlightViewHolder.currentPosition;
                // Pages 0 and tabCount + 1 act as wrap-around copies: with tabCount 3, page 0 maps
                // to tab 2, page 4 maps to tab 0, and page 2 maps to (2 - 1) % 3 = 1.
                if (currentPage == 0) {
                    primaryIndex = highlightViewHolder.tabCount - 1;
                } else {
                    int tabCount = highlightViewHolder.tabCount;
                    primaryIndex = currentPage == tabCount + 1 ? 0 : (currentPage - 1) % tabCount;
                }
                Logger.log("bindPosition: " + bindPosition + " indexPrimary: " + primaryIndex + " indexSecondary: " + secondaryIndex);
                // primaryIndex is -1 when, for example, the pager is on page 0 and tabCount is 0;
                // in that case nothing is scrolled or posted.
                if (primaryIndex != -1) {
                    ViewPager2 viewPager2 = highlightViewHolder.binding.viewPager;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(viewPager2, "binding.viewPager");
                    UiUtilsKt.scrollPager(viewPager2, highlightViewHolder.currentPosition, false);
                    String goodsNo = product.getGoodsNo();
                    // A null goods number is sent as an empty string, so the event never carries
                    // null there.
                    LiveEventBus.INSTANCE.postPickEvent(new PickEvent(bindPosition, primaryIndex, secondaryIndex, "10", goodsNo == null ? "" : goodsNo));
                    return;
                }
                return;
            default:
                SnsTab snsTab = (SnsTab) this.first;
                LiveSnsTabViewHolder.SnsTabAdapter snsTabAdapter = (LiveSnsTabViewHolder.SnsTabAdapter) this.second;
                int tabIndex = this.index;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(snsTab, "$menu");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(snsTabAdapter, "this$0");
                Collection list = snsTab.getList();
                // Tabs with no entries, and the tab that is already selected, ignore the click, so
                // reselecting a tab posts no event.
                if ((list == null || list.isEmpty()) || snsTab.isSelected()) {
                    return;
                }
                // Scans for the first selected tab; selectedIndex ends as -1 when no tab is
                // selected, for example on the very first selection.
                Iterator<SnsTab> it = snsTabAdapter.tabs.iterator();
                int selectedIndex = 0;
                while (true) {
                    if (it.hasNext()) {
                        if (it.next().isSelected()) {
                            break;
                        }
                        selectedIndex++;
                    } else {
                        selectedIndex = -1;
                        break;
                    }
                }
                // The old selection is cleared before the clicked tab is marked, so the two tabs
                // swap the selected flag.
                if (selectedIndex != -1) {
                    snsTabAdapter.tabs.get(selectedIndex).setSelected(false);
                }
                snsTabAdapter.tabs.get(tabIndex).setSelected(true);
                if (selectedIndex != -1) {
                    snsTabAdapter.notifyItemChanged(selectedIndex);
                }
                // Only the previous and the clicked positions are notified, so the other rows are
                // not rebound.
                snsTabAdapter.notifyItemChanged(tabIndex);
                LiveEventBus liveEventBus = LiveEventBus.INSTANCE;
                ModuleData.LiveMenuData.MenuType type = snsTab.getType();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(type, "menuType");
                // During a debounce the selection still changes on screen, but no menu event is
                // emitted.
                if (!liveEventBus.isDebounced()) {
                    LiveEventBus.menuEvents.setValue(new ConsumableEvent<>(new kotlin.Pair<>(type, snsTab)));
                    return;
                }
                return;
        }
    }
}
