/*
 * Handles a click on a category tab, receiving the clicked adapter position as its argument. It
 * copies the shared tab list, moves the selected flag from the previously flagged tab to the
 * clicked one, and passes the copy to a TabListUpdater. It then resubmits the copy to the strip's
 * adapter and scrolls to the clicked tab.
 */
package app.home.ui;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import eventfilter.DispCtg;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TabSelectListener extends Lambda implements Function1 {
    public final CategoryTabViewHolder holder;
    public final Ref.ObjectRef<List<DispCtg>> tabListRef;

    public TabSelectListener(CategoryTabViewHolder holder, Ref.ObjectRef<List<DispCtg>> tabListRef) {
        super(1);
        this.holder = holder;
        this.tabListRef = tabListRef;
    }

    @Override  // kotlin.jvm.functions.Function1
    public Object invoke(Object result) {
        int position = ((Number)result).intValue();
        CategoryTabViewHolder holder = this.holder;
        Ref.ObjectRef<List<DispCtg>> tabListRef = this.tabListRef;
        Iterable tabs = tabListRef.element;
        TabListUpdater tabListUpdater = new TabListUpdater(tabListRef, position, holder);
        ListAdapter tabAdapter = null;
        ArrayList copiedTabs;
        if(tabs == null) {
            copiedTabs = null;
        }
        else {
            // Builds a new list from DispCtg.copy of every tab; the flags below change only
            // entries of this new list.
            copiedTabs = new ArrayList(CollectionsKt.collectionSizeOrDefault(tabs, 10));
            for(Object tab : tabs) {
                copiedTabs.add(DispCtg.copy(((DispCtg)tab), null, null, false, 7));
            }
        }
        // Index of the currently flagged tab, or -1 when no tab is flagged or there is no list.
        int selectedIndex;
        if(copiedTabs != null) {
            Iterator iterator = copiedTabs.iterator();
            selectedIndex = 0;
            while(true) {
                if(!iterator.hasNext()) {
                    selectedIndex = -1;
                    break;
                }
                if(((DispCtg)iterator.next()).selected) {
                    break;
                }
                ++selectedIndex;
            }
        }
        else {
            selectedIndex = -1;
        }
        // Example: with tabs [A selected, B, C], a click on 2 gives selectedIndex 0, so A is
        // cleared, C is set and the updater stores the new list and selection. A click on the
        // already selected tab, or any click while no tab is flagged, changes no flag and skips
        // the updater.
        if(selectedIndex != -1 && selectedIndex != position) {
            DispCtg previous = copiedTabs == null ? null : ((DispCtg)CollectionsKt.getOrNull(copiedTabs, selectedIndex));
            if(previous != null) {
                previous.selected = false;
            }
            DispCtg next = copiedTabs == null ? null : ((DispCtg)CollectionsKt.getOrNull(copiedTabs, position));
            if(next != null) {
                next.selected = true;
            }
            tabListUpdater.invoke(copiedTabs);
        }
        RecyclerView recyclerView = holder.binding.recyclerView;
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if(adapter instanceof CategoryTabViewHolder.CategoryTabAdapter) {
            tabAdapter = (CategoryTabViewHolder.CategoryTabAdapter)adapter;
        }
        if(tabAdapter != null) {
            // The copied list is submitted even when no flag changed, and the strip scrolls to the
            // clicked position in every case.
            tabAdapter.submitList(copiedTabs);
        }
        recyclerView.smoothScrollToPosition(position);
        return Unit.INSTANCE;
    }
}
