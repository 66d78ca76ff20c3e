/*
 * Shows the card quick menu as a grid of icon-and-title items. The constructor installs an empty
 * QuickMenuAdapter through setupMenuList. bind copies the module's entries into a mutable list,
 * then either hands them to the existing adapter when they differ or, if no QuickMenuAdapter is
 * attached, builds one through setupMenuList. The adapter keeps its own items list and sizes
 * itself from it. Item holders keep the entry's link URL and pass themselves to ItemClickListener.
 */
package app.home.ui;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.si.simembers.R;
import com.si.simembers.databinding.ViewMainCardQuickMenuBinding;
import com.si.simembers.databinding.ViewMainCardQuickMenuItemBinding;
import com.si.simembers.model.home.CardQuickMenu;
import com.si.simembers.ui.main.ModuleData;

import java.util.List;

public final class QuickMenuViewHolder extends BaseLiveViewHolder {
    public final ViewMainCardQuickMenuBinding binding;

    public QuickMenuViewHolder(ViewMainCardQuickMenuBinding binding) {
        super(binding.rootView);
        this.binding = binding;
        RecyclerView menuList = binding.menuList;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(menuList, "binding.menuList");
        setupMenuList(menuList, null);
    }

    @Override
    public void bind(Object data, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "data");
        List list = kotlin.collections.CollectionsKt.toMutableList(((ModuleData.CardQuickMenuModule) data).getCardQuickMenu().getData());
        RecyclerView.Adapter adapter = this.binding.menuList.getAdapter();
        // unit serves as a flag: it stays null only when no QuickMenuAdapter is attached, and that
        // is what selects the setup path below.
        kotlin.Unit unit = null;
        QuickMenuAdapter quickMenuAdapter = adapter instanceof QuickMenuAdapter ? (QuickMenuAdapter) adapter : null;
        if (quickMenuAdapter != null) {
            // Items are taken over whenever they differ from the ones the adapter holds
            if (!list.equals(quickMenuAdapter.items)) {
                quickMenuAdapter.items = list;
                quickMenuAdapter.notifyDataSetChanged();
            }
            unit = kotlin.Unit.INSTANCE;
        }
        if (unit == null) {
            RecyclerView menuList = this.binding.menuList;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(menuList, "binding.menuList");
            setupMenuList(menuList, list);
        }
    }

    public final void setupMenuList(RecyclerView view, List<CardQuickMenu> items) {
        QuickMenuAdapter quickMenuAdapter = new QuickMenuAdapter();
        // Null or empty items leave the adapter's list null, so getItemCount reports 0 and the
        // grid starts empty.
        if (items != null && !items.isEmpty()) {
            quickMenuAdapter.items = items;
            quickMenuAdapter.notifyDataSetChanged();
        }
        view.setAdapter(quickMenuAdapter);
        // The decoration is added only once per RecyclerView, because setupMenuList can run again
        // from bind.
        if (view.getItemDecorationCount() == 0) {
            float f = 4;
            // Mode 0 is a 2x2 grid: at density 2.0 (bottom 16, sides 8) item 0 gets right 8, item
            // 1 left 8, item 2 right 8 and top 16, and item 3 left 8 and top 16; later items get
            // no offsets.
            view.addItemDecoration(new SpacingItemDecoration((int) (8 * Resources.getSystem().getDisplayMetrics().density),
                    (int) (Resources.getSystem().getDisplayMetrics().density * f),
                    (int) (f * Resources.getSystem().getDisplayMetrics().density), 0));
        }
        // With nested scrolling off, the grid does not take part in the parent's nested scrolling.
        view.setNestedScrollingEnabled(false);
    }

    public final class QuickMenuAdapter extends androidx.recyclerview.widget.ListAdapter {
        /**
         * getItemCount and onBindViewHolder read this list, not the ListAdapter's submitted list;
         * it stays null until entries are given.
         */
        public List<CardQuickMenu> items;

        public QuickMenuAdapter() {
            super(new QuickMenuDiffCallback());
        }

        @Override
        public int getItemCount() {
            List<CardQuickMenu> list = this.items;
            if (list == null) {
                return 0;
            }
            return list.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            QuickMenuItemViewHolder holder = (QuickMenuItemViewHolder) viewHolder;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
            List<CardQuickMenu> list = this.items;
            // getOrNull yields null for an index past the end; the lines below then clear the
            // link, load a null image model and show an empty title instead of failing.
            CardQuickMenu menu = list == null ? null : kotlin.collections.CollectionsKt.getOrNull(list, i);
            ViewMainCardQuickMenuItemBinding itemBinding = holder.binding;
            holder.linkUrl = menu == null ? null : menu.getLinkUrl();
            ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(itemBinding.image).load(menu != null ? menu.getImgPath() : null)
                    .placeholder(R.drawable.placeholder_1x1)).into(itemBinding.image);
            // The tint is applied again on every bind, using the item's own context.
            itemBinding.image.setColorFilter(itemBinding.rootView.getContext().getColor(R.color.black_opacity_80));
            TextView textView = itemBinding.title;
            String txt = menu == null ? null : menu.getTxt();
            if (txt == null) {
                txt = "";
            }
            textView.setText(txt);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
            ViewMainCardQuickMenuItemBinding inflate = ViewMainCardQuickMenuItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n               \u2026  false\n                )");
            return new QuickMenuItemViewHolder(inflate);
        }

        public final class QuickMenuItemViewHolder extends RecyclerView.ViewHolder {
            public static final int VIEW_TYPE = 0;
            public String linkUrl;
            public final ViewMainCardQuickMenuItemBinding binding;

            public QuickMenuItemViewHolder(ViewMainCardQuickMenuItemBinding binding) {
                super(binding.rootView);
                this.binding = binding;
                this.itemView.setOnClickListener(new ItemClickListener(this));
            }
        }
    }
}
