/*
 * Binds the first three products of a BestTabSmall3PrdData into left, center and right slots. bind
 * decides for each slot whether it is shown, then hands the product and a slot-specific callback
 * to bindProduct. bindProduct fills the image, texts, price, discount, rank and pick state, and
 * wires the pick button's GoodsClickListener to that callback. logBindPosition is a static helper
 * that logs a position and publishes it as a PickEvent.
 */
package app.home.ui;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import app.logging.Logger;
import app.ui.PriceFormat;
import app.ui.UiUtilsKt;
import app.ui.events.LiveEventBus;
import app.ui.events.PickEvent;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.si.simembers.R;
import com.si.simembers.databinding.ViewBestTabPrdSmallItemBinding;
import com.si.simembers.databinding.ViewBestTabSmall3PrdItemBinding;
import com.si.simembers.model.best.BestPrdItem;
import com.si.simembers.ui.main.ModuleData;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ThreeProductViewHolder extends BaseLiveViewHolder {
    public final ViewBestTabSmall3PrdItemBinding binding;

    public ThreeProductViewHolder(ViewBestTabSmall3PrdItemBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullExpressionValue(binding.getRoot(), "binding.root");
        this.binding = binding;
    }

    @Override
    public void bind(Object data, int position) {
        Intrinsics.checkNotNullParameter(data, "data");
        ModuleData.BestTabSmall3PrdData bestTabSmall3PrdData = null;
        if(data instanceof ModuleData.BestTabSmall3PrdData) {
            bestTabSmall3PrdData = (ModuleData.BestTabSmall3PrdData)data;
        }
        // A slot is shown only when its product exists and has a non-empty image path. Otherwise
        // the slot becomes INVISIBLE, which keeps its layout space so the other slots stay in
        // place, and a null list hides all three.
        if(bestTabSmall3PrdData != null) {
            List products = bestTabSmall3PrdData.getList();
            BestPrdItem rightItem = null;
            // For example, with two products the left and center slots show and the right one is
            // hidden.
            String leftImgPath = products == null || (((BestPrdItem)CollectionsKt.getOrNull(products, 0))) == null ? null : ((BestPrdItem)CollectionsKt.getOrNull(products, 0)).getImgPath();
            if(leftImgPath == null) {
                leftImgPath = "";
            }
            if(leftImgPath.length() == 0) {
                this.binding.leftPrd.getRoot().setVisibility(View.INVISIBLE);
            }
            else {
                this.binding.leftPrd.getRoot().setVisibility(View.VISIBLE);
                ViewBestTabPrdSmallItemBinding leftPrd = this.binding.leftPrd;
                Intrinsics.checkNotNullExpressionValue(leftPrd, "binding.leftPrd");
                this.bindProduct(leftPrd, products == null ? null : ((BestPrdItem)CollectionsKt.getOrNull(products, 0)), new TabTitleCallback(this));
            }
            String centerImgPath = products == null || (((BestPrdItem)CollectionsKt.getOrNull(products, 1))) == null ? null : ((BestPrdItem)CollectionsKt.getOrNull(products, 1)).getImgPath();
            if(centerImgPath == null) {
                centerImgPath = "";
            }
            if(centerImgPath.length() == 0) {
                this.binding.centerPrd.getRoot().setVisibility(View.INVISIBLE);
            }
            else {
                this.binding.centerPrd.getRoot().setVisibility(View.VISIBLE);
                ViewBestTabPrdSmallItemBinding centerPrd = this.binding.centerPrd;
                Intrinsics.checkNotNullExpressionValue(centerPrd, "binding.centerPrd");
                this.bindProduct(centerPrd, products == null ? null : ((BestPrdItem)CollectionsKt.getOrNull(products, 1)), new ItemTextCallback(this));
            }
            String rightImgPath = products == null || (((BestPrdItem)CollectionsKt.getOrNull(products, 2))) == null ? null : ((BestPrdItem)CollectionsKt.getOrNull(products, 2)).getImgPath();
            if(rightImgPath == null) {
                rightImgPath = "";
            }
            if(rightImgPath.length() == 0) {
                this.binding.rightPrd.getRoot().setVisibility(View.INVISIBLE);
                // This return skips only the right slot's binding, since it is the last slot
                // handled.
                return;
            }
            this.binding.rightPrd.getRoot().setVisibility(View.VISIBLE);
            ViewBestTabPrdSmallItemBinding rightPrd = this.binding.rightPrd;
            Intrinsics.checkNotNullExpressionValue(rightPrd, "binding.rightPrd");
            if(products != null) {
                rightItem = (BestPrdItem)CollectionsKt.getOrNull(products, 2);
            }
            this.bindProduct(rightPrd, rightItem, new ModuleLinkHandler(this));
        }
    }

    /**
     * Accepts a null item: texts become null, the price is 0, the discount and rank are hidden,
     * and the pick icon shows off.
     */
    public final void bindProduct(ViewBestTabPrdSmallItemBinding itemBinding, BestPrdItem item, Function1<? super String, Unit> linkHandlerCallback) {
        // Fixes the image size to 100 by 151 before every load, so recycled slots keep the same
        // frame.
        UiUtilsKt.setSizeDp(itemBinding.prdImg, 100, 151);
        // The placeholder shows until the load finishes, and the anonymous target then dims the
        // loaded image with good_item_dim; a null drawable clears the dim.
        Glide.with(this.itemView.getContext()).load((item == null ? null : item.getImgPath())).placeholder(R.drawable.placeholder_2x3).into(new ImageViewTarget<Drawable>(itemBinding.prdImg) {
            @Override  // com.bumptech.glide.request.target.ImageViewTarget
            public void setResource(Drawable drawable) {
                ((ImageView)this.view).setForeground((drawable == null ? null : new ColorDrawable(ThreeProductViewHolder.this.itemView.getContext().getColor(R.color.good_item_dim))));
                ((ImageView)this.view).setImageDrawable(drawable);
            }
        });
        itemBinding.brandNm.setText((item == null ? null : item.getBrandNm()));
        itemBinding.prdNm.setText((item == null ? null : item.getGoodsNm()));
        PriceTextBinder.setPriceText((item == null ? 0 : item.getCustSalePrc()), itemBinding.price);
        // The discount label appears only for a positive rate, formatted by
        // PriceFormat.formatPercent; a zero or negative rate hides it with GONE, which frees its
        // space.
        if(item != null && item.getDcRate() > 0) {
            itemBinding.dcRate.setVisibility(View.VISIBLE);
            itemBinding.dcRate.setText(String.valueOf(PriceFormat.formatPercent(item.getDcRate())));
        }
        else {
            itemBinding.dcRate.setVisibility(View.GONE);
        }
        boolean hideRank = item == null || !item.isUsedRank();
        if(hideRank) {
            itemBinding.rankContainer.setVisibility(View.GONE);
        }
        else {
            itemBinding.rankContainer.setVisibility(View.VISIBLE);
            // Rank 1 gets the ic_rank_1 badge and any other rank gets ic_rank_2; for example, rank
            // 3 shows "3" on the ic_rank_2 badge.
            itemBinding.rankContainer.setBackgroundResource((item == null || item.getRank() != 1 ? R.drawable.ic_rank_2 : R.drawable.ic_rank_1));
            itemBinding.rank.setText(String.valueOf((item == null ? null : item.getRank())));
        }
        itemBinding.getRoot().setOnClickListener(new ProductClickListener(item, 1));
        // The pick icon follows getLikeYn, and a tap on it goes through GoodsClickListener with
        // this slot's callback.
        itemBinding.pick.setImageResource((item != null && item.getLikeYn() ? R.drawable.ic_thin_pick_on : R.drawable.ic_thin_pick_off));
        itemBinding.pick.setOnClickListener(new GoodsClickListener(linkHandlerCallback, item, 1));
    }

    public static final void logBindPosition(ThreeProductViewHolder holder, int index, int position, String moduleNo) {
        // The secondary index is always -1, and a null moduleNo is sent as an empty string.
        Logger.log("bindPosition: " + index + " indexPrimary: " + position + " indexSecondary: -1");
        LiveEventBus.INSTANCE.postPick(new PickEvent(index, position, -1, "10", (moduleNo == null ? "" : moduleNo)));
    }

    public static final int defaultValue = 0;
}
