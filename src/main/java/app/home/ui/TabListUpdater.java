/*
 * Applies the tab list produced after a click: it stores the list in the shared reference, records
 * the tab at the clicked index as the holder's selectedTab and posts that tab to LiveEventBus with
 * the flag false.
 */
package app.home.ui;

import eventfilter.DispCtg;

import app.ui.events.LiveEventBus;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import java.util.List;

public final class TabListUpdater extends Lambda implements Function1 {
    public final Ref.ObjectRef<List<DispCtg>> tabListRef;
    public final int index;
    public final CategoryTabViewHolder tabHolder;

    @Override  // kotlin.jvm.functions.Function1
    public Object invoke(Object result) {
        DispCtg selected;
        List list = (List)result;
        this.tabListRef.element = list;
        if(list == null) {
            selected = null;
        }
        else {
            // A null list, or an index past its end, yields null, and that null is still stored as
            // selectedTab and posted.
            selected = (DispCtg)CollectionsKt.getOrNull(list, this.index);
        }
        this.tabHolder.selectedTab = selected;
        LiveEventBus.INSTANCE.postNotifyFlag(selected, false);
        return Unit.INSTANCE;
    }

    public TabListUpdater(Ref.ObjectRef<List<DispCtg>> tabListRef, int index, CategoryTabViewHolder tabHolder) {
        super(1);
        this.tabListRef = tabListRef;
        this.index = index;
        this.tabHolder = tabHolder;
    }
}
