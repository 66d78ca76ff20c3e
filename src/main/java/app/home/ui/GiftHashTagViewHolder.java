/*
 * Binds the gift best hash tag module. It shows the response's title and lays the tags out as
 * wrapping chips through a Flexbox layout manager and a ListAdapter. A tag click travels through
 * IndexedClickListener to the adapter's onTagSelected function, which is built here from this
 * holder, the response and the module callback. setTagSelected rebuilds the tag list with one tag
 * marked selected, resubmits it to the current adapter and passes it to a callback. Every bind
 * replaces the layout manager and the adapter.
 */
package app.home.ui;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.si.simembers.databinding.ViewBestGiftHashTagTabBinding;
import com.si.simembers.databinding.ViewBestPopularCategoryTabExpandedItemBinding;
import com.si.simembers.model.best.GiftBestResponse;
import com.si.simembers.ui.main.ModuleData;
import com.si.simembers.ui.main.viewholder.FlexboxRowLayoutManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class GiftHashTagViewHolder extends BaseLiveViewHolder {
    /**
     * Same value as LiveBannerViewHolder.viewType.
     */
    public static final int viewType = 0;
    public final ViewBestGiftHashTagTabBinding binding;

    /**
     * Chip adapter. It diffs tags by name for identity and by full equality for contents, so a
     * change to the selected flag rebinds the matching row rather than replacing it.
     */
    public final class HashTagAdapter extends ListAdapter {
        /**
         * Receives the adapter position of the clicked chip.
         */
        public final Function1<Integer, Unit> onTagSelected;

        public final class HashTagItemViewHolder extends RecyclerView.ViewHolder {
            public final ViewBestPopularCategoryTabExpandedItemBinding binding;

            public HashTagItemViewHolder(ViewBestPopularCategoryTabExpandedItemBinding viewBestPopularCategoryTabExpandedItemBinding) {
                super(viewBestPopularCategoryTabExpandedItemBinding.rootView);
                this.binding = viewBestPopularCategoryTabExpandedItemBinding;
            }
        }

        public HashTagAdapter(Function1<? super Integer, Unit> function1) {
            super(new DiffUtil.ItemCallback() {
                @Override
                public boolean areContentsTheSame(Object obj, Object obj2) {
                    GiftBestResponse.HasTag hasTag = (GiftBestResponse.HasTag) obj;
                    GiftBestResponse.HasTag hasTag2 = (GiftBestResponse.HasTag) obj2;
                    Intrinsics.checkNotNullParameter(hasTag, "oldItem");
                    Intrinsics.checkNotNullParameter(hasTag2, "newItem");
                    // Full equality includes the selected flag, so a tag whose selection flipped
                    // counts as changed and is rebound.
                    return Intrinsics.areEqual(hasTag, hasTag2);
                }

                @Override
                public boolean areItemsTheSame(Object obj, Object obj2) {
                    GiftBestResponse.HasTag hasTag = (GiftBestResponse.HasTag) obj;
                    GiftBestResponse.HasTag hasTag2 = (GiftBestResponse.HasTag) obj2;
                    Intrinsics.checkNotNullParameter(hasTag, "oldItem");
                    Intrinsics.checkNotNullParameter(hasTag2, "newItem");
                    // Two tags with the same name count as the same item, even when their other
                    // fields differ.
                    return Intrinsics.areEqual(hasTag.getHashTagNm(), hasTag2.getHashTagNm());
                }
            });
            // Unchecked cast from the wildcard type. It does not wrap the function.
            this.onTagSelected = (Function1<Integer, Unit>) function1;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            HashTagItemViewHolder hashTagItemViewHolder = (HashTagItemViewHolder) viewHolder;
            Intrinsics.checkNotNullParameter(hashTagItemViewHolder, "holder");
            // get(i) throws if i is outside the current list. A null element is tolerated below:
            // it binds no text and an unselected stroke.
            GiftBestResponse.HasTag hasTag = (GiftBestResponse.HasTag) getCurrentList().get(i);
            hashTagItemViewHolder.binding.txt.setText(hasTag == null ? null : hasTag.getHashTagNm());
            // A selected tag gets the dark stroke "#131922" and any other tag, including null,
            // gets the light "#e0e0e0".
            hashTagItemViewHolder.binding.tabContainer.setStrokeColor(Color.parseColor((hasTag == null ? false : hasTag.isSelected()) ? "#131922" : "#e0e0e0"));
            // A new listener is made on each bind and captures the position i at bind time. Type 0
            // in IndexedClickListener routes it to onTagSelected.
            hashTagItemViewHolder.itemView.setOnClickListener(new IndexedClickListener(this, i));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            Intrinsics.checkNotNullParameter(viewGroup, "parent");
            // attachToParent is false because RecyclerView attaches the item view itself.
            ViewBestPopularCategoryTabExpandedItemBinding inflate = ViewBestPopularCategoryTabExpandedItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f\u2026.context), parent, false)");
            return new HashTagItemViewHolder(inflate);
        }
    }

    public GiftHashTagViewHolder(ViewBestGiftHashTagTabBinding viewBestGiftHashTagTabBinding) {
        super(viewBestGiftHashTagTabBinding.rootView);
        this.binding = viewBestGiftHashTagTabBinding;
    }

    @Override
    public void bind(Object obj, int i) {
        Object obj2 = obj;
        Intrinsics.checkNotNullParameter(obj2, "data");
        // Data of another type is ignored, and the row keeps whatever it showed before.
        ModuleData.BestGiftHashTagTabData bestGiftHashTagTabData = obj2 instanceof ModuleData.BestGiftHashTagTabData ? (ModuleData.BestGiftHashTagTabData) obj2 : null;
        if (bestGiftHashTagTabData != null) {
            GiftBestResponse giftBestResponse = bestGiftHashTagTabData.getData();
            Function1<Integer, Unit> function1 = bestGiftHashTagTabData.getCallback();
            ViewBestGiftHashTagTabBinding viewBestGiftHashTagTabBinding = this.binding;
            viewBestGiftHashTagTabBinding.title.setText(giftBestResponse.getHashTagTitle());
            RecyclerView recyclerView = viewBestGiftHashTagTabBinding.recyclerView;
            // With Flexbox constants, wrap 1 is WRAP, direction 0 is ROW and justify 0 is
            // FLEX_START. Chips run left to right and wrap onto new lines.
            FlexboxLayoutManager flexboxLayoutManager = new FlexboxRowLayoutManager(this.itemView.getContext());
            flexboxLayoutManager.setFlexWrap(1);
            flexboxLayoutManager.setFlexDirection(0);
            flexboxLayoutManager.setJustifyContent(0);
            recyclerView.setLayoutManager(flexboxLayoutManager);
            // The fresh adapter starts from the response's own tag list, so any selection only
            // submitted through setTagSelected is lost unless the callback stored it on the
            // response.
            ListAdapter hashTagAdapter = new HashTagAdapter(new GiftTagSelectListener(this, giftBestResponse, function1));
            hashTagAdapter.submitList(giftBestResponse.getHasTag());
            recyclerView.setAdapter(hashTagAdapter);
        }
    }

    /**
     * Marks the tag at index selected on copies of the tags, shows the copies, then hands them to
     * the callback (which stores them on the response and loads that tag's products).
     */
    public final void setTagSelected(java.util.List<GiftBestResponse.HasTag> tags, Function1<? super java.util.List<GiftBestResponse.HasTag>, Unit> callback, int index) {
        // A null list does nothing. Neither the adapter nor the callback is called.
        if (tags == null) {
            return;
        }
        java.util.ArrayList<GiftBestResponse.HasTag> copies = new java.util.ArrayList<>();
        for (int i = 0; i < tags.size(); i++) {
            // Copies leave the old list's items unchanged, so DiffUtil can see selection changes
            // between the old and new lists. For tags [A, B, C] and index 1, the copies are A
            // false, B true, C false. An out-of-range index leaves every tag unselected.
            GiftBestResponse.HasTag copy = tags.get(i).copy();
            copy.setSelected(i == index);
            copies.add(copy);
        }
        RecyclerView.Adapter adapter = this.binding.recyclerView.getAdapter();
        // The list is resubmitted only if the RecyclerView still holds a ListAdapter. The callback
        // runs either way.
        if (adapter instanceof ListAdapter) {
            ((ListAdapter) adapter).submitList(copies);
        }
        callback.invoke(copies);
    }
}
