/*
 * Shows a titled, horizontally scrolling row of recommended magazines. bind reads the
 * MagazineRecommendData, sets the title and builds a fresh RecommendedMagazineAdapter from the
 * recommended list on every call. Each item holder stores its magazine's link URL, loads the image
 * with Glide and fills in the category and the text. The layout manager and the spacing decoration
 * are installed once, in the constructor, so rebinding never stacks offsets.
 */
package app.home.ui;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.si.simembers.R;
import com.si.simembers.databinding.ViewMagazineRecommendationModuleBinding;
import com.si.simembers.databinding.ViewMagazineRecommendedItemBinding;
import com.si.simembers.model.magazine.MagazineResponse;
import com.si.simembers.ui.main.ModuleData;

import java.util.List;

public final class MagazineRecommendationViewHolder extends BaseLiveViewHolder {
    /**
     * Both pixel sizes are computed once from the system display density, when the class loads; at
     * density 2.0, PADDING_PX is 48 and SPACING_PX is 16.
     */
    public static final int PADDING_PX = ((int) (24 * Resources.getSystem().getDisplayMetrics().density));
    public static final int SPACING_PX = ((int) (8 * Resources.getSystem().getDisplayMetrics().density));
    public final ViewMagazineRecommendationModuleBinding binding;

    public static final class RecommendedMagazineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final List<MagazineResponse.Magazine> items;

        public final class RecommendedItemViewHolder extends RecyclerView.ViewHolder {
            public static final int VIEW_TYPE = 0;
            /**
             * Overwritten on each bind with the link of the magazine now shown; the holder hands
             * itself to ItemClickListener.
             */
            public String linkUrl;
            public final ViewMagazineRecommendedItemBinding binding;

            public RecommendedItemViewHolder(ViewMagazineRecommendedItemBinding binding) {
                super(binding.rootView);
                this.binding = binding;
                binding.rootView.setOnClickListener(new ItemClickListener(this));
            }
        }

        public RecommendedMagazineAdapter(List<MagazineResponse.Magazine> list) {
            this.items = list;
        }

        @Override
        public int getItemCount() {
            return this.items.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
            // attachToParent is false because RecyclerView attaches the item view itself.
            ViewMagazineRecommendedItemBinding inflate = ViewMagazineRecommendedItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n               \u2026  false\n                )");
            return new RecommendedItemViewHolder(inflate);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
            RecommendedItemViewHolder itemHolder = (RecommendedItemViewHolder) holder;
            MagazineResponse.Magazine magazine = this.items.get(i);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(magazine, "recommended");
            itemHolder.linkUrl = magazine.getLinkUrl();
            ViewMagazineRecommendedItemBinding itemBinding = itemHolder.binding;
            ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(itemBinding.image).load(magazine.getImgPath())
                    .placeholder(R.drawable.placeholder_1x1)).into(itemBinding.image);
            TextView category = itemBinding.name;
            category.setText(magazine.getMgzCtgNm());
            String mgzCtgNm = magazine.getMgzCtgNm();
            // Category is GONE (8) when null or when kotlin.text.StringsKt.isBlank holds, and VISIBLE (0) otherwise.
            category.setVisibility(mgzCtgNm != null && !kotlin.text.StringsKt.isBlank(mgzCtgNm) ? 0 : 8);
            itemBinding.txt.setText(magazine.getTxt());
        }
    }

    public MagazineRecommendationViewHolder(ViewMagazineRecommendationModuleBinding binding) {
        super(binding.rootView);
        this.binding = binding;
        RecyclerView recyclerView = binding.recyclerView;
        this.itemView.getContext();
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, and the layout is not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(this.itemView.getContext(), 0, false));
        // Mode 1 puts half of SPACING_PX on each inner side and PADDING_PX on the outer ends: at
        // density 2.0 the first item gets left 48 and right 8, middle items get 8 on each side,
        // and the last item gets 8 and 48.
        recyclerView.addItemDecoration(new SpacingItemDecoration(SPACING_PX, PADDING_PX, PADDING_PX, 1));
    }

    @Override
    public void bind(Object data, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "data");
        MagazineResponse.Recommended recommended = ((ModuleData.MagazineRecommendData) data).getRecommended();
        ViewMagazineRecommendationModuleBinding moduleBinding = this.binding;
        TextView textView = moduleBinding.title;
        textView.setText(recommended.getTitle());
        String title = recommended.getTitle();
        // Unlike the category, the title is hidden only when it is null or empty, so a title made
        // of spaces stays visible.
        textView.setVisibility(title != null && title.length() != 0 ? 0 : 8);
        RecyclerView recyclerView = moduleBinding.recyclerView;
        List<MagazineResponse.Magazine> list = recommended.getList();
        // A null list removes the adapter, which empties the row instead of leaving magazines from
        // a previous bind on screen.
        recyclerView.setAdapter(list == null ? null : new RecommendedMagazineAdapter(list));
    }
}
