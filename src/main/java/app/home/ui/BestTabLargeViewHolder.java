/*
 * Binds a two-product row of a best-tab module. bind checks that the data is BestTabLarge2PrdData,
 * then uses the first and second list items to show or hide the left and right cards. Each shown
 * card goes to bindProduct with its own like-text handler. bindProduct sizes the image, loads it
 * through Glide with a dim overlay, fills the brand, name, price, discount and rank views, and
 * wires the card and pick-button clicks. logPositionClick posts a PickEvent for a bound position
 * and primary index.
 */
package app.home.ui;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.logging.Logger;
import app.ui.PriceFormat;
import app.ui.UiUtilsKt;
import app.ui.events.LiveEventBus;
import app.ui.events.PickEvent;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.si.simembers.R;
import com.si.simembers.databinding.ViewBestTabLarge2PrdItemBinding;
import com.si.simembers.databinding.ViewBestTabPrdLargeItemBinding;
import com.si.simembers.model.best.BestPrdItem;
import com.si.simembers.ui.main.ModuleData;

import java.util.List;

public final class BestTabLargeViewHolder extends BaseLiveViewHolder {
    public final ViewBestTabLarge2PrdItemBinding binding;

    public BestTabLargeViewHolder(ViewBestTabLarge2PrdItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @Override
    public void bind(Object data, int position) {
        ModuleData.BestTabLarge2PrdData prdData = data instanceof ModuleData.BestTabLarge2PrdData
                ? (ModuleData.BestTabLarge2PrdData) data : null;
        // Any other data type returns early and leaves the views as the previous bind set them.
        if (prdData == null) {
            return;
        }
        List<BestPrdItem> goods = prdData.getList();

       //left
        String imgLeftPath = null;

        if(goods != null) {
            BestPrdItem bestPrdItem = kotlin.collections.CollectionsKt.getOrNull(goods, 0);

            if(bestPrdItem!= null) {
                imgLeftPath = bestPrdItem.getImgPath();
            }
        }

        // A card is shown only when its item exists and has a non-empty image path. For example, a
        // one-item list leaves the right card INVISIBLE, which keeps its space in the layout.
        Boolean isImgLeftNull = (imgLeftPath == null || imgLeftPath.length() == 0);

        if(isImgLeftNull) {
            binding.leftPrd.getRoot().setVisibility(View.INVISIBLE);
        }
        else {
            binding.leftPrd.getRoot().setVisibility(View.VISIBLE);

            // The left card gets ItemTextClickAction and the right card ItemTextAltClickAction, so
            // like actions from each side go to separate handler objects built on this holder.
            BestTabLargeViewHolder.this.bindProduct(
                    binding.leftPrd,
                    goods == null ? null : kotlin.collections.CollectionsKt.getOrNull(goods, 0),
                    new ItemTextClickAction(this)
            );
        }

        // right
        String imgRightPath = null;

        if(goods != null) {
            BestPrdItem bestPrdItem = kotlin.collections.CollectionsKt.getOrNull(goods, 1);

            if(bestPrdItem!= null) {
                imgRightPath = bestPrdItem.getImgPath();
            }
        }

        Boolean isImgRightNull = (imgRightPath == null || imgRightPath.length() == 0);

        if(isImgRightNull) {
            binding.rightPrd.getRoot().setVisibility(View.INVISIBLE);
        }
        else {
            binding.rightPrd.getRoot().setVisibility(View.VISIBLE);

            BestTabLargeViewHolder.this.bindProduct(
                    binding.rightPrd,
                    goods == null ? null : kotlin.collections.CollectionsKt.getOrNull(goods, 1),
                    new ItemTextAltClickAction(this)
            );
        }
    }

    public final void bindProduct(
            ViewBestTabPrdLargeItemBinding binding,
            BestPrdItem good,
            kotlin.jvm.functions.Function1<? super String, kotlin.Unit> likeActionTextHandler
    ) {
        ImageView prdImg = binding.prdImg;
        // A fixed 152 by 228 dp size gives a 2:3 ratio, the same shape as the placeholder_2x3
        // drawable shown while loading.
        UiUtilsKt.setSizeDp(prdImg, 152, 228);


        RequestManager glide = Glide.with(itemView.getContext());
        RequestBuilder bumptechGlide = (RequestBuilder)
                glide.load((good != null) ? good.getImgPath() : null)
                        .placeholder(R.drawable.placeholder_2x3);
        // Same overlay logic as BestTabImageTarget: the dim foreground is applied only to a
        // non-null drawable, with the colour taken from this holder's item view.
        bumptechGlide.into(
                new com.bumptech.glide.request.target.ImageViewTarget<Drawable>(binding.prdImg) {
                    @Override
                    protected void setResource(Drawable resource) {
                        Drawable drawable = (Drawable) resource;
                        // dim the loaded image; nothing to dim without one
                        ((ImageView) view)
                                .setForeground(drawable != null
                                ? new ColorDrawable(BestTabLargeViewHolder.this.itemView.getContext()
                                .getColor(R.color.good_item_dim)) : null);
                        ((ImageView) view).setImageDrawable(drawable);
                    }
                });
        binding.brandNm.setText(good != null ? good.getBrandNm() : null);
        binding.prdNm.setText(good != null ? good.getGoodsNm() : null);
        TextView priceView = binding.price;
        PriceFormat priceFormat = PriceFormat.instance;
        // A missing item is priced as 0.
        PriceTextBinder.setPriceText(good != null ? good.getCustSalePrc() : 0, priceView);
        Integer dcRate = good != null ? good.getDcRate() : null;
        // Only a positive discount rate shows the badge; zero or negative hides it with GONE so it
        // takes no space.
        if (dcRate.intValue() > 0)  {
            binding.dcRate.setVisibility(View.VISIBLE);
            binding.dcRate.setText(String.valueOf(PriceFormat.formatPercent(good != null ? Integer.valueOf(good.getDcRate()) : null)));
        } else {
            binding.dcRate.setVisibility(View.GONE);
        }

        // The rank badge hides only when an item is present and does not use rank. Rank 1 gets the
        // ic_rank_1 background and every other rank gets ic_rank_2.
        if ((good != null) && !good.isUsedRank()) {
            binding.rankContainer.setVisibility(View.GONE);
        } else {
            binding.rankContainer.setVisibility(View.VISIBLE);
            binding.rankContainer.setBackgroundResource(((good != null) && good.getRank() == 1) ? R.drawable.ic_rank_1 : R.drawable.ic_rank_2);
            binding.rank.setText((good != null ? Integer.valueOf(good.getRank()) : null).toString());
        }

        binding.getRoot().setOnClickListener(new ProductClickListener(good, 0));
        // The pick icon is on or off from the item's like flag, and its listener carries this
        // side's like-text handler.
        binding.pick.setImageResource(((good != null) && good.getLikeYn()) ? R.drawable.ic_thin_pick_on : R.drawable.ic_thin_pick_off);
        binding.pick.setOnClickListener(new GoodsClickListener(likeActionTextHandler,
                good,
                0));
    }

    public static final void logPositionClick(BestTabLargeViewHolder holder, int bindPosition, int indexPrimary, String goodsNm) {
        // The secondary index is fixed at -1 in both the log line and the PickEvent.
        Logger.log("bindPosition: " + bindPosition + " indexPrimary: " + indexPrimary + " indexSecondary: -1");
        LiveEventBus event = LiveEventBus.INSTANCE;

        // A null goods name is sent as an empty string.
        PickEvent pickEvent = new PickEvent(bindPosition, indexPrimary, -1, "10", goodsNm != null ? goodsNm : "");

        event.postPick(pickEvent);
    }
}
