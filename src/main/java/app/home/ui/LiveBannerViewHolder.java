/*
 * Binds the live notice banner: a ViewPager2 of goods cards with a page offset transformer and a
 * progress indicator. bind sets a new GoodsPagerAdapter on the pager, swaps the page change
 * callback so only one is registered and sizes and shows the indicator from the goods list. The
 * adapter binds each card's link URL, image, brand, name, price and discount badge. Its image load
 * uses LiveBannerGoodsImageTarget.
 */
package app.home.ui;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.PriceFormat;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.si.simembers.R;
import com.si.simembers.databinding.ViewLiveNoticeBannerGoodsListBinding;
import com.si.simembers.databinding.ViewLiveNoticeBannerGoodsListItemBinding;
import com.si.simembers.model.live.GoodsInfo;
import com.si.simembers.ui.main.ModuleData;
import com.si.simembers.views.SivProgressIndicator;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class LiveBannerViewHolder extends BaseLiveViewHolder {
    /**
     * Same value as GiftHashTagViewHolder.viewType.
     */
    public static final int viewType = 0;
    public final ViewLiveNoticeBannerGoodsListBinding binding;
    /**
     * Kept so the next bind can unregister it. Without it, each rebind of a reused holder would
     * add another callback to the same pager.
     */
    private ViewPager2.OnPageChangeCallback pageChangeCallback;

    public final class GoodsItemViewHolder extends RecyclerView.ViewHolder {
        public final ViewLiveNoticeBannerGoodsListItemBinding binding;
        /**
         * Set on every bind. It is null when the position has no goods.
         */
        public String linkUrl;

        public GoodsItemViewHolder(ViewLiveNoticeBannerGoodsListItemBinding _binding) {
            super(_binding.rootView);
            this.binding = _binding;
            // One click listener per card holder, set at creation.
            this.itemView.setOnClickListener(new ItemClickListener(this));
        }
    }

    public final class GoodsPagerAdapter extends RecyclerView.Adapter {
        /**
         * May be null, in which case the pager shows no pages.
         */
        public final List<GoodsInfo> goodsList;

        public GoodsPagerAdapter(List<GoodsInfo> list) {
            this.goodsList = list;
        }

        @Override
        public int getItemCount() {
            List<GoodsInfo> list = this.goodsList;
            if (list == null) {
                return 0;
            }
            return list.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            GoodsItemViewHolder goodsItemViewHolder = (GoodsItemViewHolder) viewHolder;
            Intrinsics.checkNotNullParameter(goodsItemViewHolder, "holder");
            List<GoodsInfo> list = this.goodsList;
            GoodsInfo goodsInfo = null;
            if (list != null) {
                // getOrNull returns null for an out-of-range position instead of throwing.
                goodsInfo = (GoodsInfo) CollectionsKt.getOrNull(list, i);
            }
            ViewLiveNoticeBannerGoodsListItemBinding viewLiveNoticeBannerGoodsListItemBinding = goodsItemViewHolder.binding;
            goodsItemViewHolder.linkUrl = goodsInfo == null ? null : goodsInfo.getLinkUrl();
            // The placeholder shows until loading finishes. The result goes to a custom target
            // rather than straight into the ImageView.
            RequestBuilder requestBuilder = (RequestBuilder) Glide.with(goodsItemViewHolder.itemView.getContext()).load(goodsInfo == null ? null : goodsInfo.getImgPath()).placeholder(R.drawable.placeholder_2x3);
            ImageView imageView = viewLiveNoticeBannerGoodsListItemBinding.image;
            LiveBannerGoodsImageTarget dimmedImageTarget = new LiveBannerGoodsImageTarget(goodsItemViewHolder, imageView);
            requestBuilder.into(dimmedImageTarget);
            viewLiveNoticeBannerGoodsListItemBinding.brandName.setText(goodsInfo == null ? null : goodsInfo.getBrandNm());
            viewLiveNoticeBannerGoodsListItemBinding.productName.setText(goodsInfo == null ? null : goodsInfo.getGoodsNm());
            TextView textView = viewLiveNoticeBannerGoodsListItemBinding.price;
            PriceFormat priceFormat = PriceFormat.instance;
            // Without goods the price is bound as 0.
            PriceTextBinder.setPriceText(goodsInfo == null ? 0 : goodsInfo.getCustSalePrc(), textView);
            Integer dcRate = goodsInfo == null ? null : goodsInfo.getDcRate();
            // Requires a non-null discount rate. checkNotNull throws a NullPointerException when
            // goodsInfo or its rate is null.
            Intrinsics.checkNotNull(dcRate);
            // A rate above 0 shows the badge with PriceFormat.formatPercent's text, and 0 or below
            // hides it.
            if (dcRate.intValue() > 0) {
                viewLiveNoticeBannerGoodsListItemBinding.dcRate.setVisibility(View.VISIBLE);
                viewLiveNoticeBannerGoodsListItemBinding.dcRate.setText(String.valueOf(PriceFormat.formatPercent(goodsInfo != null ? Integer.valueOf(goodsInfo.getDcRate()) : null)));
            } else {
                viewLiveNoticeBannerGoodsListItemBinding.dcRate.setVisibility(View.GONE);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            Intrinsics.checkNotNullParameter(viewGroup, "parent");
            LiveBannerViewHolder liveBannerViewHolder = LiveBannerViewHolder.this;
            ViewLiveNoticeBannerGoodsListItemBinding inflate = ViewLiveNoticeBannerGoodsListItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n               \u2026      false\n            )");
            // GoodsItemViewHolder is an inner class, so it is created through the outer holder
            // instance.
            return liveBannerViewHolder.new GoodsItemViewHolder(inflate);
        }
    }

    public LiveBannerViewHolder(ViewLiveNoticeBannerGoodsListBinding viewLiveNoticeBannerGoodsListBinding) {
        super(viewLiveNoticeBannerGoodsListBinding.rootView);
        this.binding = viewLiveNoticeBannerGoodsListBinding;
    }

    @Override
    public void bind(Object obj, int i) {
        Intrinsics.checkNotNullParameter(obj, "data");
        ModuleData.LiveNoticeBannerGoodsListData liveNoticeBannerGoodsListData = obj instanceof ModuleData.LiveNoticeBannerGoodsListData ? (ModuleData.LiveNoticeBannerGoodsListData) obj : null;
        if (liveNoticeBannerGoodsListData != null) {
            List<GoodsInfo> list = liveNoticeBannerGoodsListData.getGoodsInfo();
            ViewPager2 viewPager2 = this.binding.viewPager;
            // Each bind replaces the adapter, so the pager rebuilds its pages from the new list.
            viewPager2.setAdapter(new GoodsPagerAdapter(list));
            // Keeps up to two pages on each side of the current one laid out.
            viewPager2.setOffscreenPageLimit(2);
            // Converts 44 dp to pixels with the system display density. For example, a density of
            // 3.0 gives 132 px.
            viewPager2.setPageTransformer(new OffsetPageTransformer((int) (44 * Resources.getSystem().getDisplayMetrics().density), 1));
            if (this.pageChangeCallback != null) {
                viewPager2.unregisterOnPageChangeCallback(this.pageChangeCallback);
            }
            this.pageChangeCallback = new BannerPageChangeListener(this);
            // The new callback holds this holder and updates its indicator on each page selection.
            viewPager2.registerOnPageChangeCallback(this.pageChangeCallback);
            SivProgressIndicator sivProgressIndicator = this.binding.indicator;
            // Unlike the adapter, this needs a non-null goods list and throws on null.
            sivProgressIndicator.setItemSize(list.size());
            // The indicator shows only with two or more goods. With one or none it is GONE, and
            // BannerPageChangeListener leaves it alone.
            sivProgressIndicator.setVisibility(list.size() > 1 ? 0 : 8);
        }
    }
}
