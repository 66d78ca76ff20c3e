/*
 * RecyclerView adapter that draws each select-module item as a tab. Each tab shows its title, uses
 * swapped colours when selected, hides the divider on the first tab, and on click sends its type
 * through LiveEventBus. The list is kept by reference, so whoever changes it must also notify the
 * adapter.
 */
package app.home;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.si.simembers.databinding.ViewStickyTabItemBinding;
import com.si.simembers.ui.main.ModuleData;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class StickyTabAdapter extends RecyclerView.Adapter<StickyTabAdapter.StickyTabViewHolder> {
    public final List<ModuleData.SelectModuleData.SelectModuleItem> items;

    public StickyTabAdapter(List<ModuleData.SelectModuleData.SelectModuleItem> list) {
        super();
        Intrinsics.checkNotNullParameter(list, "items");
        items = list;
    }

    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(StickyTabViewHolder holder, int i) {
        StickyTabViewHolder tabHolder = holder;
        Intrinsics.checkNotNullParameter(tabHolder, "holder");
        ModuleData.SelectModuleData.SelectModuleItem selectModuleItem = items.get(i);
        Intrinsics.checkNotNullParameter(selectModuleItem, "data");
        ViewStickyTabItemBinding viewStickyTabItemBinding = tabHolder.binding;
        TextView tabName = viewStickyTabItemBinding.tabName;
        tabName.setText(selectModuleItem.title);
        // A selected tab gets white text on a dark background; the others get dark text on light
        // grey.
        tabName.setTextColor(Color.parseColor(selectModuleItem.selected ? "#ffffff" : "#131922"));
        viewStickyTabItemBinding.rootLayout.setBackgroundColor(Color.parseColor(selectModuleItem.selected ? "#131922" : "#f8f8f8"));
        // 8 and 0 are View.GONE and View.VISIBLE, so only the tab at adapter position 0 has no
        // leading divider.
        viewStickyTabItemBinding.divider.setVisibility(tabHolder.getBindingAdapterPosition() == 0 ? 8 : 0);
        // Each bind installs a new listener that captures this position's item, so a recycled
        // holder always sends the type of the item it currently shows.
        tabHolder.itemView.setOnClickListener(v -> app.ui.events.LiveEventBus.sendTab(selectModuleItem.type, true));
    }

    @Override
    public StickyTabViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToParent is false because RecyclerView adds the item view to the parent itself.
        ViewStickyTabItemBinding inflate = ViewStickyTabItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        return new StickyTabViewHolder(inflate);
    }

    public final class StickyTabViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        public final ViewStickyTabItemBinding binding;

        public StickyTabViewHolder(ViewStickyTabItemBinding viewStickyTabItemBinding) {
            super(viewStickyTabItemBinding.rootView);
            this.binding = viewStickyTabItemBinding;
        }
    }
}
