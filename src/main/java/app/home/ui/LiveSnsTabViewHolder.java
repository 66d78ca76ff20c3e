/*
 * Binds the live SNS tab menu. Each bind with LiveMenuData installs a new
 * LiveMenuGridLayoutManager, built from the menu count, and a new SnsTabAdapter over the menu
 * list. Each cell shows the tab image, a dim overlay when the tab is not selected, and a title
 * colored by selection. Cell clicks go to a ClickActionListener holding the tab, the adapter and
 * the position.
 */
package app.home.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.si.simembers.databinding.ViewLiveSnsTabBinding;
import com.si.simembers.databinding.ViewLiveSnsTabItemBinding;
import com.si.simembers.model.live.SnsTab;
import com.si.simembers.ui.main.ModuleData;
import com.si.simembers.ui.main.viewholder.LiveMenuGridLayoutManager;

import java.util.List;

import app.ui.UiUtilsKt;

public final class LiveSnsTabViewHolder extends BaseLiveViewHolder {
    public final ViewLiveSnsTabBinding binding;
    public LiveSnsTabViewHolder(@NonNull ViewLiveSnsTabBinding binding) {
        super(binding.rootView);
        this.binding = binding;
    }

    @Override
    public void bind(Object data, int position) {
        // Data of any other type leaves the current menu in place.
        ModuleData.LiveMenuData liveMenuData = data instanceof ModuleData.LiveMenuData ? (ModuleData.LiveMenuData) data : null;
        if (liveMenuData != null) {
            List<SnsTab> tabList = liveMenuData.getMenuList();
            ViewLiveSnsTabBinding tabBinding = this.binding;

            RecyclerView recyclerView = tabBinding.menuList;
            int menuCount = tabList.size();
            Context ctx = itemView.getContext();
            // The layout manager receives the menu count, so a new one is built on each bind to
            // match the current list size.
            LiveMenuGridLayoutManager layoutManager = new LiveMenuGridLayoutManager(menuCount, ctx);
            recyclerView.setLayoutManager(layoutManager);
            // A fresh adapter is set on every bind, so all cells are recreated from the new list.
            // Selection is shown only through each SnsTab's isSelected flag.
            recyclerView.setAdapter(new SnsTabAdapter(tabList));
        }
    }

    public static final class SnsTabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * The list is kept as passed in, not copied. getItemCount and onBindViewHolder read it
         * directly.
         */
        public final List<SnsTab> tabs;

        public SnsTabAdapter(List<SnsTab> tabs) {
            super();
            this.tabs = tabs;

        }

        @Override
        public int getItemCount() {
            return tabs.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            SnsTab snsTab = tabs.get(position);
            SnsTabItemViewHolder snsTabItemViewHolder = (SnsTabItemViewHolder) holder;
            ViewLiveSnsTabItemBinding binding = snsTabItemViewHolder.binding;

            // The image path comes from the tab's title object. A null title loads null.
            Glide.with(binding.image).load(snsTab.getTitle() == null ? null : snsTab.getTitle().getImgPath()).into(binding.image);
            // Unselected tabs get the dim overlay, and the selected tab shows its image undimmed.
            binding.dim.setVisibility(snsTab.isSelected() ? View.GONE : View.VISIBLE);

            // A null title object or a null title text both fall back to an empty string.
            String titleVal = snsTab.getTitle()==null?"" :snsTab.getTitle().getTitle()==null?"": snsTab.getTitle().getTitle();
            int textColor = Color.parseColor(
                    snsTab.isSelected()?
                            "#131922" : "#a0a0a0"
            );
            // The title is passed as both the full text and the highlighted text, with a dark
            // color when the tab is selected and grey otherwise.
            binding.name.setText(UiUtilsKt.highlightText(titleVal, titleVal, textColor, true));
            // A new listener is attached on each bind with the position of that bind.
            snsTabItemViewHolder.itemView.setOnClickListener(new ClickActionListener(snsTab, this, position));
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ViewLiveSnsTabItemBinding binding = ViewLiveSnsTabItemBinding.inflate(
                    LayoutInflater.from(parent.getContext()),
                    parent,
                    false
            );
            return new SnsTabItemViewHolder(binding);
        }

        public final class SnsTabItemViewHolder extends RecyclerView.ViewHolder {
            public final ViewLiveSnsTabItemBinding binding;
            public SnsTabItemViewHolder(ViewLiveSnsTabItemBinding binding) {
                super(binding.rootView);
                this.binding = binding;
            }
        }
    }
}
