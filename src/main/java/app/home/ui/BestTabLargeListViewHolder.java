/*
 * Shows one home-feed row made of a title and a horizontally scrolling list of gift products. The
 * constructor installs an empty adapter at once, and each bind then sets the title and diffs the
 * module's product list into that adapter. The nested ListAdapter sends a change in only the like
 * flag as a Boolean payload, so such an update redraws just the pick icon. Tapping a card's pick
 * icon posts a PickEvent on LiveEventBus with the row's and the card's positions. Tapping
 * elsewhere on a card opens the product's stored link in a web activity.
 */
package app.home.ui;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.si.simembers.R;
import com.si.simembers.databinding.ViewBestTabLargeListWithTitleItemBinding;
import com.si.simembers.databinding.ViewBestTabPrdLargeItemBinding;
import com.si.simembers.model.best.GiftBestResponse.GiftBest;
import com.si.simembers.ui.main.ModuleData;
import app.ui.PriceFormat;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class BestTabLargeListViewHolder extends BaseLiveViewHolder {
    public final ViewBestTabLargeListWithTitleItemBinding binding;
    /**
     * Set at each bind to the holder's binding-adapter position, not to the position argument
     * passed to bind.
     */
    public int position;

    /**
     * Sets up the inner list before any data arrives, so it already has a layout manager, an empty
     * adapter and spacing, and bind only has to submit a list.
     */
    public BestTabLargeListViewHolder(ViewBestTabLargeListWithTitleItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        RecyclerView recyclerView = binding.recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerView");
        setupRecyclerView(recyclerView, null);
    }

    @Override
    public void bind(@NotNull Object data, int position) {
        Unit unit;
        Intrinsics.checkNotNullParameter(data, "data");
        // Data of any other type is ignored, and the row keeps showing whatever it displayed last.
        ModuleData.BestTabLargeListWithTitleData module = data instanceof ModuleData.BestTabLargeListWithTitleData ? (ModuleData.BestTabLargeListWithTitleData) data : null;
        if (module != null) {
            this.position = getBindingAdapterPosition();
            String title = module.getTitle();
            List<GiftBest> list = module.getGiftBest();
            binding.title.setText(title);
            // The constructor normally leaves a BestTabAdapter here, so the new list is diffed
            // into it; a fresh adapter is built around the list only if the current adapter is
            // missing or of another type.
            RecyclerView.Adapter<?> adapter = binding.recyclerView.getAdapter();
            BestTabAdapter bestTabAdapter = adapter instanceof BestTabAdapter ? (BestTabAdapter) adapter : null;
            if (bestTabAdapter == null) {
                unit = null;
            } else {
                bestTabAdapter.submitList(list);
                unit = Unit.INSTANCE;
            }
            if (unit == null) {
                RecyclerView recyclerView = binding.recyclerView;
                Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerView");
                setupRecyclerView(recyclerView, list);
            }
        }
    }

    /**
     * Each call replaces the layout manager and the adapter. A null or empty list leaves the new
     * adapter empty instead of being submitted.
     */
    public final void setupRecyclerView(RecyclerView recyclerView, List<GiftBest> list) {
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        BestTabAdapter adapter = new BestTabAdapter();
        boolean z = false;
        if (list == null || list.isEmpty()) {
            z = true;
        }
        if (!z) {
            adapter.submitList(list);
        }
        recyclerView.setAdapter(adapter);
        // The decoration is added only while none exists, so repeated setup calls do not stack
        // spacing. Sizes are converted from dp using the system display density: at density 2.0, 8
        // dp gives 16 px and 24 dp gives 48 px, with the int cast truncating any fraction.
        if (recyclerView.getItemDecorationCount() == 0) {
            Resources resources = Resources.getSystem();
            Intrinsics.checkNotNullExpressionValue(resources, "getSystem()");
            int dpToPx = (int) (8 * resources.getDisplayMetrics().density);
            Resources resources2 = Resources.getSystem();
            Intrinsics.checkNotNullExpressionValue(resources2, "getSystem()");
            int dpToPx2 = (int) (24 * resources2.getDisplayMetrics().density);
            Resources resources3 = Resources.getSystem();
            Intrinsics.checkNotNullExpressionValue(resources3, "getSystem()");
            recyclerView.addItemDecoration(new SpacingItemDecoration(dpToPx, dpToPx2, (int) (24 * resources3.getDisplayMetrics().density), 1));
        }
    }

    /**
     * Diffs successive product lists through ListAdapter and binds each product into a large card.
     * Because it is an inner class, its getBindingAdapterPosition calls resolve to the outer row
     * holder.
     */
    public final class BestTabAdapter extends ListAdapter<GiftBest, BestTabProductViewHolder> {

        public BestTabAdapter() {
            super(new DiffUtil.ItemCallback<GiftBest>() {
                @Override
                public boolean areItemsTheSame(@NonNull GiftBest oldItem, @NonNull GiftBest newItem) {
                    Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                    Intrinsics.checkNotNullParameter(newItem, "newItem");
                    return Intrinsics.areEqual(oldItem, newItem);
                }

                @Override
                public boolean areContentsTheSame(@NonNull GiftBest oldItem, @NonNull GiftBest newItem) {
                    Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                    Intrinsics.checkNotNullParameter(newItem, "newItem");
                    return Intrinsics.areEqual(oldItem.getGoodsNo(), newItem.getGoodsNo());
                }

                // The new like flag is sent as a Boolean payload so only the pick icon is redrawn,
                // when no other shown field changed. Null asks for a full rebind.
                @Override
                public Object getChangePayload(@NonNull GiftBest oldItem, @NonNull GiftBest newItem) {
                    Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                    Intrinsics.checkNotNullParameter(newItem, "newItem");
                    // Example: likeYn is false in the old item and true in the new one, while
                    // link, image, brand, name, price and discount are unchanged, so the payload
                    // is true. If the price also changed, the result is null.
                    if (oldItem.getLikeYn() != newItem.getLikeYn()
                            && Intrinsics.areEqual(oldItem.getLinkUrl(), newItem.getLinkUrl())
                            && Intrinsics.areEqual(oldItem.getImgPath(), newItem.getImgPath())
                            && Intrinsics.areEqual(oldItem.getBrandNm(), newItem.getBrandNm())
                            && Intrinsics.areEqual(oldItem.getGoodsNm(), newItem.getGoodsNm())
                            && oldItem.getCustSalePrc() == newItem.getCustSalePrc()
                            && oldItem.getDcRate() == newItem.getDcRate()) {
                        return newItem.getLikeYn();
                    }
                    return null;
                }
            });
        }

        @NonNull
        @Override
        public BestTabProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The card is inflated without attaching it to the parent, because RecyclerView
            // attaches the returned holder's view itself.
            ViewBestTabPrdLargeItemBinding binding = ViewBestTabPrdLargeItemBinding.inflate(
                    LayoutInflater.from(parent.getContext()),
                    parent,
                    false
            );
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n               …      false\n            )");
            return new BestTabProductViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull BestTabProductViewHolder holder, int position) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            // getOrNull returns null for a position outside the current list instead of throwing.
            // The link, image and texts below then become null, the price 0 and the pick icon off.
            GiftBest item = CollectionsKt.getOrNull(getCurrentList(), position);

            ViewBestTabPrdLargeItemBinding binding = holder.binding;
            // Stored on the holder because the click listener, which is set once at creation,
            // reads it at click time; rebinding a recycled holder therefore sends its click to the
            // new product.
            holder.linkUrl = item == null ? null : item.getLinkUrl();
            // Glide shows the placeholder drawable until the image loads, then delivers the image
            // to BestTabImageTarget along with this holder and its image view.
            Glide.with(holder.itemView.getContext())
                    .load(item == null ? null : item.getImgPath())
                    .placeholder(R.drawable.placeholder_2x3)
                    .into(new BestTabImageTarget(holder, binding.prdImg));
            binding.brandNm.setText(item == null ? null : item.getBrandNm());
            binding.prdNm.setText(item == null ? null : item.getGoodsNm());
            PriceTextBinder.setPriceText(item == null ? 0 : item.getCustSalePrc(), binding.price);

            // The discount badge shows only for a positive rate and is hidden otherwise, so a
            // recycled card never keeps an earlier product's badge.
            if ((item == null ? null : item.getDcRate()) > 0) {
                binding.dcRate.setVisibility(View.VISIBLE);
                binding.dcRate.setText(String.valueOf(PriceFormat.instance.formatPercent(item == null ? null : item.getDcRate())));
            } else {
                binding.dcRate.setVisibility(View.GONE);
            }
            // Always hidden here, including on recycled cards.
            binding.rankContainer.setVisibility(View.GONE);

            // A missing item counts as not liked.
            boolean like = item != null && item.getLikeYn();
            holder.binding.pick.setImageResource(like ? R.drawable.ic_thin_pick_on : R.drawable.ic_thin_pick_off);
            // The event carries the outer row's position and this card's position, both read at
            // tap time rather than when bound. It also carries the goods number, or an empty
            // string when the item or its number is null.
            binding.pick.setOnClickListener(v -> app.ui.events.LiveEventBus.INSTANCE.postPick(new app.ui.events.PickEvent(getBindingAdapterPosition(), holder.getBindingAdapterPosition(), -1, "10", item == null || item.getGoodsNo() == null ? "" : item.getGoodsNo())));
        }

        @Override
        public void onBindViewHolder(@NonNull BestTabProductViewHolder holder, int position, @NonNull List<Object> payloads) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            Intrinsics.checkNotNullParameter(payloads, "payloads");
            if (payloads.isEmpty()) {
                super.onBindViewHolder(holder, position, payloads);
            } else {
                ArrayList<Unit> results = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(payloads, 10));
                for (Object p : payloads) {
                    // A Boolean payload from getChangePayload only swaps the pick icon and leaves
                    // the image, texts and click handlers as they are. When several payloads are
                    // merged, each one is applied in turn, so the last flag wins.
                    if (p instanceof Boolean) {
                        boolean like = ((Boolean) p).booleanValue();
                        ViewBestTabPrdLargeItemBinding binding = holder.binding;
                        binding.pick.setImageResource(like ? R.drawable.ic_thin_pick_on : R.drawable.ic_thin_pick_off);
                    } else {
                        // Any other payload falls back to a full rebind through super.
                        super.onBindViewHolder(holder, position, payloads);
                    }
                    results.add(Unit.INSTANCE);
                }
            }
        }
    }

    /**
     * One card in the horizontal list. It holds its binding and the link of the product it
     * currently shows.
     */
    public final class BestTabProductViewHolder extends RecyclerView.ViewHolder {
        public static final int UNSET_POSITION = 0;
        public String linkUrl;
        public final ViewBestTabPrdLargeItemBinding binding;

        public BestTabProductViewHolder(ViewBestTabPrdLargeItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(BestTabLargeListViewHolder.this, "this$0");
            this.binding = binding;
            // The listener reads linkUrl when tapped, not when created, so it always opens the
            // link of the latest bound product; a holder not yet bound passes a null link.
            itemView.setOnClickListener(v -> WebLinksKt.launchWebActivity(v.getContext(), linkUrl, false));
        }
    }
}
