/*
 * A DiffUtil item callback for CardQuickMenu entries: two entries are the same item when both
 * their text and their image path are equal, and have the same contents when the whole objects are
 * equal.
 */
package app.home.ui;

import androidx.recyclerview.widget.DiffUtil;

import com.si.simembers.model.home.CardQuickMenu;

public final class QuickMenuDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public boolean areContentsTheSame(Object o, Object o1) {
        CardQuickMenu oldMenu = (CardQuickMenu) o;
        CardQuickMenu newMenu = (CardQuickMenu) o1;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(oldMenu, "oldItem");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newMenu, "newItem");
        return kotlin.jvm.internal.Intrinsics.areEqual(oldMenu, newMenu);
    }

    @Override
    public boolean areItemsTheSame(Object o, Object o1) {
        CardQuickMenu oldMenu = (CardQuickMenu) o;
        CardQuickMenu newMenu = (CardQuickMenu) o1;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(oldMenu, "oldItem");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newMenu, "newItem");
        // areEqual accepts nulls, so two entries that both lack text and image count as the same
        // item.
        return kotlin.jvm.internal.Intrinsics.areEqual(oldMenu.getTxt(), newMenu.getTxt()) && kotlin.jvm.internal.Intrinsics.areEqual(oldMenu.getImgPath(), newMenu.getImgPath());
    }
}
