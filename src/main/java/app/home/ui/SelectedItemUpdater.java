/*
 * Tap handler for the event category tabs. Given a tapped index, it copies every category, finds
 * the first one marked selected and, if the tap is on a different index, moves the flag there. It
 * then calls ItemListUpdater to publish the list and post the selection. Finally it resubmits the
 * copied list to the holder's CategoryTabAdapter, whether or not the selection changed.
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

// Moves the selection to the tapped position on fresh copies of the items and resubmits them.
public final class SelectedItemUpdater extends Lambda implements Function1 {
    public final EventCategoryTabViewHolder adapterHolder;
    public final List<DispCtg> items;
    /**
     * The same Ref later handed to ItemListUpdater, which writes the updated list into it.
     */
    public final Ref.ObjectRef<List<DispCtg>> listCallback;

    @Override
    public Object invoke(Object obj) {
        // The argument is the tapped position, boxed as a Number.
        int intValue = ((Number) obj).intValue();
        EventCategoryTabViewHolder eventCategoryTabViewHolder = this.adapterHolder;
        Iterable<DispCtg> items = this.items;
        ItemListUpdater itemListUpdater = new ItemListUpdater(this.listCallback, intValue, eventCategoryTabViewHolder);
        ListAdapter listAdapter = null;
        ArrayList<DispCtg> updatedList;
        if (items == null) {
            updatedList = null;
        } else {
            // The initial capacity is the number of items, or 10 when the Iterable is not a
            // Collection.
            updatedList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, 10));
            for (DispCtg dispCtg : items) {
                updatedList.add(DispCtg.copy(dispCtg, null, null, false, 7));
            }
        }
        int selectedIndex;
        // The labelled break keeps selectedIndex at the first selected copy. Falling out of the
        // block gives -1 when nothing is selected or the list is null. For example, [false, true,
        // false] gives 1.
        search: {
            if (updatedList != null) {
                Iterator<DispCtg> iterator = updatedList.iterator();
                selectedIndex = 0;
                while (iterator.hasNext()) {
                    if (iterator.next().selected) {
                        break search;
                    }
                    selectedIndex++;
                }
            }
            selectedIndex = -1;
        }
        // Nothing changes and nothing is posted when no item is selected or the tapped item is
        // already selected. So if no tab starts selected, a tap never selects one. For example,
        // with 1 selected, tapping 2 clears 1, sets 2 and posts item 2.
        if (selectedIndex != -1 && selectedIndex != intValue) {
            DispCtg previous = updatedList == null ? null : (DispCtg) CollectionsKt.getOrNull(updatedList, selectedIndex);
            if (previous != null) {
                previous.selected = false;
            }
            // An out-of-range tap still clears the old selection. ItemListUpdater then finds no
            // item there, so a null category is stored and posted.
            DispCtg current = updatedList == null ? null : (DispCtg) CollectionsKt.getOrNull(updatedList, intValue);
            if (current != null) {
                current.selected = true;
            }
            itemListUpdater.invoke(updatedList);
        }
        RecyclerView.Adapter adapter = eventCategoryTabViewHolder.binding.recyclerView.getAdapter();
        if (adapter instanceof EventCategoryTabViewHolder.CategoryTabAdapter) {
            listAdapter = (EventCategoryTabViewHolder.CategoryTabAdapter) adapter;
        }
        if (listAdapter != null) {
            // Fresh copies are submitted even when the selection did not change. A null list
            // clears the tabs.
            listAdapter.submitList(updatedList);
        }
        return Unit.INSTANCE;
    }

    public SelectedItemUpdater(EventCategoryTabViewHolder eventCategoryTabViewHolder, List<DispCtg> list, Ref.ObjectRef<List<DispCtg>> objectRef) {
        super(1);
        this.adapterHolder = eventCategoryTabViewHolder;
        this.items = list;
        this.listCallback = objectRef;
    }
}
