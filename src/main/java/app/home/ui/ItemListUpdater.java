/*
 * Callback that receives the tab list with the new selection. It publishes the list through a
 * shared reference, records the category at its position as the holder's selected category and
 * posts that category on LiveEventBus.
 */
package app.home.ui;

import app.ui.events.LiveEventBus;
import eventfilter.DispCtg;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import java.util.List;

// Stores the updated list and publishes the item at the selected position.
public final class ItemListUpdater extends Lambda implements Function1 {
    public final EventCategoryTabViewHolder adapter;
    public final int position;
    /**
     * The same Ref object given to SelectedItemUpdater. Writing its element lets everything
     * holding that Ref read the latest list.
     */
    public final Ref.ObjectRef<List<DispCtg>> listCallback;

    @Override
    public Object invoke(Object obj) {
        List<DispCtg> list2 = (List<DispCtg>) obj;
        this.listCallback.element = list2;
        // A null list or an out-of-range position yields null, and that null is still stored as
        // the selected category and posted. For example, a list of 3 with position 5 posts null.
        DispCtg dispCtg = list2 == null ? null : (DispCtg) CollectionsKt.getOrNull(list2, this.position);
        EventCategoryTabViewHolder eventCategoryTabViewHolder = this.adapter;
        eventCategoryTabViewHolder.selectedCategory = dispCtg;
        LiveEventBus.INSTANCE.postNotifyFlag(dispCtg, false);
        return Unit.INSTANCE;
    }

    public ItemListUpdater(Ref.ObjectRef<List<DispCtg>> objectRef, int i, EventCategoryTabViewHolder eventCategoryTabViewHolder) {
        super(1);
        this.listCallback = objectRef;
        this.position = i;
        this.adapter = eventCategoryTabViewHolder;
    }
}
