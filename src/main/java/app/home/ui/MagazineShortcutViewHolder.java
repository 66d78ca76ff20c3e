/*
 * Shows up to ten magazine quick-menu shortcuts, laid out by a MagazineQuickMenuLayoutManager.
 * Each bind trims the data to its first ten entries and installs a new layout manager and a new
 * MagazineShortcutAdapter. It adds the holder's own spacing decoration only if the list has none
 * yet. Item holders fix the icon card and the label at 60 dp when they are created. On bind they
 * store the link URL, load the image with Glide and set the label text.
 */
package app.home.ui;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.UiUtilsKt;
import com.si.simembers.R;
import com.si.simembers.databinding.ViewMagazineQuickMenuItemBinding;
import com.si.simembers.databinding.ViewMagazineShortcutModuleBinding;
import com.si.simembers.model.magazine.MagazineResponse;
import com.si.simembers.ui.main.ModuleData;
import com.si.simembers.ui.main.viewholder.MagazineQuickMenuLayoutManager;

import java.util.List;

public final class MagazineShortcutViewHolder extends BaseLiveViewHolder {
    /**
     * Both sizes are fixed from the system density when the class loads; at density 3.0,
     * ITEM_ICON_PX is 60 and ITEM_SPACING_PX is 72.
     */
    public static final int ITEM_ICON_PX = ((int) (20 * Resources.getSystem().getDisplayMetrics().density));
    public static final int ITEM_SPACING_PX = ((int) (24 * Resources.getSystem().getDisplayMetrics().density));
    public final ViewMagazineShortcutModuleBinding binding;
    /**
     * In mode 1, ITEM_ICON_PX is the gap between items: at density 3.0 the first item gets left 72
     * and right 30, inner items get 30 on each side, and the last item gets 30 and 72.
     */
    public final SpacingItemDecoration decoration = new SpacingItemDecoration(ITEM_ICON_PX, ITEM_SPACING_PX, ITEM_SPACING_PX, 1);

    public static final class MagazineShortcutAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final List<MagazineResponse.QuickMenu> items;

        public final class MagazineShortcutItemViewHolder extends RecyclerView.ViewHolder {
            public static final int VIEW_TYPE = 0;
            public String linkUrl;
            public final ViewMagazineQuickMenuItemBinding binding;

            public MagazineShortcutItemViewHolder(ViewMagazineQuickMenuItemBinding binding) {
                super(binding.rootView);
                this.binding = binding;
                CardView cardView = binding.imageWrap;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(cardView, "imageWrap");
                UiUtilsKt.setSizeDp(cardView, 60, 60);
                View name = binding.name;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(name, "name");
                // The label gets the same 60 dp width as the card.
                int width = (int) UiUtilsKt.dpToPx(60);
                ViewGroup.LayoutParams layoutParams = name.getLayoutParams();
                // Without layout params the width is left as it is; inflating against the parent
                // normally supplies them.
                if (layoutParams != null) {
                    layoutParams.width = width;
                    name.setLayoutParams(layoutParams);
                }
                binding.rootView.setOnClickListener(new ItemClickListener(this));
            }
        }

        public MagazineShortcutAdapter(List<MagazineResponse.QuickMenu> list) {
            // A null list fails here, at construction, rather than later in getItemCount.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "quickMenuList");
            this.items = list;
        }

        @Override
        public int getItemCount() {
            return this.items.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
            ViewMagazineQuickMenuItemBinding inflate = ViewMagazineQuickMenuItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n               \u2026  false\n                )");
            return new MagazineShortcutItemViewHolder(inflate);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
            MagazineShortcutItemViewHolder itemHolder = (MagazineShortcutItemViewHolder) holder;
            MagazineResponse.QuickMenu menu = this.items.get(i);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(menu, "quickMenu");
            itemHolder.linkUrl = menu.getLinkUrl();
            ViewMagazineQuickMenuItemBinding itemBinding = itemHolder.binding;
            ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(itemBinding.image).load(menu.getImgPath()).placeholder(R.drawable.placeholder_1x1))
                    .into(itemBinding.image);
            itemBinding.name.setText(menu.getTxt());
        }
    }

    public MagazineShortcutViewHolder(ViewMagazineShortcutModuleBinding binding) {
        super(binding.rootView);
        this.binding = binding;
    }

    @Override
    public void bind(Object data, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "data");
        // take(10) returns every entry when there are ten or fewer, so a short list is shown
        // whole.
        List take = kotlin.collections.CollectionsKt.take(((ModuleData.MagazineShortcutData) data).getQuickMenuList(), 10);
        RecyclerView recyclerView = this.binding.recyclerView;
        Context context = this.itemView.getContext();
        recyclerView.setLayoutManager(new MagazineQuickMenuLayoutManager(context));
        // Checking the count stops a rebind from adding the decoration a second time, which would
        // apply its offsets twice.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(this.decoration);
        }
        // A new adapter on each bind redraws the whole row from the trimmed list.
        recyclerView.setAdapter(new MagazineShortcutAdapter(take));
    }
}
