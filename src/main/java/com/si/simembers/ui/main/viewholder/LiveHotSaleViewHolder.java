/*
 * Binds a titled, horizontally scrolling row of hot sale videos, with a progress indicator and up
 * to two goods on each card. bind sets the layout manager, a HotSaleAdapter and the indicator
 * size. A snap helper is created lazily and attached in onAppeared, and its scroll listener
 * reports positions that move the indicator. onDisappeared stops playback and detaches the helper,
 * and the owner's pause or destroy events also stop playback. Each HotSaleItemViewHolder keeps its
 * own muted player between start and stop.
 */
package com.si.simembers.ui.main.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.si.simembers.R;
import com.si.simembers.databinding.ViewLiveHotSaleBinding;
import com.si.simembers.databinding.ViewLiveHotSaleItemBinding;
import com.si.simembers.model.live.GoodsInfo;
import com.si.simembers.model.live.HotSale;
import com.si.simembers.ui.main.ModuleData;
import com.si.simembers.views.HorizontalPlayableRecyclerView;
import com.si.simembers.views.SivProgressIndicator;

import app.home.CacheDataSourceFactory;
import app.home.ui.BaseLiveViewHolder;
import app.home.ui.DimmedImageTarget;
import app.ui2.PlayableRecyclerListener;
import app.home.ui.HotSaleClickListener;
import app.home.ui.PriceTextBinder;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ui2.SnapDistanceHelper;
import app.ui2.SnapScrollListener;

import app.ui.PriceFormat;

public final class LiveHotSaleViewHolder extends BaseLiveViewHolder {
    public LiveHotSaleViewHolder(ViewLiveHotSaleBinding binding, LifecycleOwner lifecycleOwner) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        this.binding = binding;
        // Installed once per holder in the constructor; bind only replaces the layout manager and
        // adapter, never this listener.
        binding.viewPager.setRecyclerListener(new PlayableRecyclerListener(binding.viewPager));
        LifecycleEventObserver observer = new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                Intrinsics.checkNotNullParameter(source, "source");
                Intrinsics.checkNotNullParameter(event, "event");
                // Pause and destroy both stop every card. Other events start nothing, so playback
                // comes back only through onLivePlay.
                switch (event) {
                    case ON_PAUSE:
                    case ON_DESTROY:
                        binding.viewPager.stopPlayback();
                    default:
                        break;
                }
            }
        };
        observeWhileAttached(lifecycleOwner, observer);
    }

    public final ViewLiveHotSaleBinding binding;
    /**
     * Callback of indicatorScrollListener. It receives a position as a Number and moves the
     * indicator there, but only while the indicator is visible, which bind allows only for lists
     * of more than one item. It returns Unit, as a Kotlin function value must.
     */
    private class IndicatorUpdater extends Lambda implements Function1 {
        IndicatorUpdater() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            int position = ((Number) o).intValue();
            SivProgressIndicator indicator = binding.indicator;
            Intrinsics.checkNotNullExpressionValue(indicator, "");
            if (indicator.getVisibility() == View.VISIBLE) {
                indicator.setIndicator(position);
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Created on the first getSnapHelper call, and that call happens while this holder is
     * constructed, because the field below passes the helper to its scroll listener. The same
     * helper is then reused for every attach and detach.
     */
    public final Lazy snapHelperLazy = LazyKt.lazy(SnapHelperFactory.INSTANCE);
    public final SnapDistanceHelper getSnapHelper() {
        return (SnapDistanceHelper) snapHelperLazy.getValue();
    }

    /**
     * Built once at construction, so bind can remove and re-add this exact instance.
     */
    public final SnapScrollListener indicatorScrollListener = new SnapScrollListener(getSnapHelper(), 0, true, new IndicatorUpdater());

    @Override
    public void onAppeared() {
        super.onAppeared();
        // A null fling listener is taken to mean the helper is not attached. onDisappeared clears
        // both, so the next appearance attaches the helper again.
        if (binding.viewPager.getOnFlingListener() == null) {
            SnapDistanceHelper snapHelper = getSnapHelper();
            snapHelper.attachToRecyclerView(binding.viewPager);
        }
    }

    @Override
    public void bind(Object data, int position) {
        Intrinsics.checkNotNullParameter(data, "data");
        ModuleData.LiveHotSaleData rawData = data instanceof ModuleData.LiveHotSaleData ? (ModuleData.LiveHotSaleData) data : null;
        if (rawData != null) {
            HotSale hotSale = rawData.getHotSale();
            ViewLiveHotSaleBinding binding = this.binding;
            binding.titleLive.setText(hotSale.getTitle());
            final RecyclerView recyclerView = binding.viewPager;

            // A new factory is made on every bind and given to the adapter, and through it to
            // every card holder.
            CacheDataSourceFactory config = new CacheDataSourceFactory();

            recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false));
            List<HotSale.SaleItem> list = hotSale.getList();
            recyclerView.setAdapter(new HotSaleAdapter(list, config));
            // Removing before adding keeps exactly one registration of the listener, however many
            // times the holder is rebound.
            recyclerView.removeOnScrollListener(indicatorScrollListener);
            recyclerView.addOnScrollListener(indicatorScrollListener);
            SivProgressIndicator indicator = binding.indicator;
            // The indicator gets one step per sale item and is hidden for zero or one item: a list
            // of 3 shows three steps and stays visible, while a list of 1, or a null list, is
            // GONE.
            indicator.setItemSize(hotSale.getList() == null ? 0 : hotSale.getList().size());
            indicator.setVisibility((hotSale.getList() == null ? 0 : hotSale.getList().size()) <= 1 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onDisappeared() {
        super.onDisappeared();
        binding.viewPager.stopPlayback();
        // Detaching the helper and clearing the fling listener lets onAppeared attach it again
        // next time.
        getSnapHelper().attachToRecyclerView(null);
        binding.viewPager.setOnFlingListener(null);
    }

    @Override
    public void onLivePlay() {
        binding.viewPager.startPlayback();
    }

    @Override
    public void onLiveStop() {
        binding.viewPager.stopPlayback();
    }

    /**
     * Adapter over the sale list of one bind; a null list gives zero cards.
     */
    public final class HotSaleAdapter extends RecyclerView.Adapter {
        public HotSaleAdapter(List<HotSale.SaleItem> items, CacheDataSourceFactory config) {
            this.items = items;
            this.config = config;
        }

        public final List<HotSale.SaleItem> items;
        public final CacheDataSourceFactory config;

        @Override
        public int getItemCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            Intrinsics.checkNotNullParameter(viewHolder, "holder");
            HotSaleItemViewHolder holder = (HotSaleItemViewHolder) viewHolder;

            // getOrNull yields null for a position past the end of the list, and every value below
            // then falls back to null text, a null image model, or 0 for numbers.
            HotSale.SaleItem item = items == null ? null : CollectionsKt.getOrNull(items, position);
            ViewLiveHotSaleItemBinding binding = holder.binding;

            // The URLs are rewritten on every bind, so a recycled card never keeps the previous
            // item's links; playUrl is what start reads through i().
            holder.linkUrl = item == null ? null : item.getLinkUrl();

            holder.playUrl = item == null ? null : item.getPlayUrl();

            Glide.with(holder.itemView.getContext()).load(item == null ? null : item.getCoverUrl()).placeholder(R.drawable.placeholder_2x3).into(binding.thumbnail);

            binding.videoTime.setText(item == null ? null : item.getDuration());

            // The brand comes from the first goods only; a null or empty goods list leaves it
            // null.
            binding.brandNm.setText(item == null ? null : item.getGoodsList() == null ? null : CollectionsKt.getOrNull(item.getGoodsList(), 0) == null ? null : CollectionsKt.getOrNull(item.getGoodsList(), 0).getBrandNm());
            binding.liveTitle.setText(item == null ? null : item.getTitle());
            PriceTextBinder.setPriceText(item == null ? 0 : item.getViewCnt(), binding.viewCount);


            // The first goods, at index 0, fills the views ending in 1. A missing entry gives null
            // text, a null image model and a price of 0.
            final GoodsInfo itemOne = item == null ? null : item.getGoodsList() == null ? null : CollectionsKt.getOrNull(item.getGoodsList(), 0);
            Glide.with(holder.itemView.getContext()).load(itemOne == null ? null : itemOne.getImgPath()).placeholder(R.drawable.placeholder_1x1).into(new DimmedImageTarget(holder.itemView.getContext(), binding.prdImg1));
            binding.prdNm1.setText(itemOne == null ? null : itemOne.getGoodsNm());
            PriceTextBinder.setPriceText(itemOne == null ? 0 : itemOne.getCustSalePrc(), binding.price1);

            // The discount badge shows only for a positive rate, formatted by
            // PriceFormat.formatPercent, and a rate of 0 hides it. These badge views are set only
            // when the goods exists.
            if (itemOne != null) {
                if (itemOne.getDcRate() > 0) {
                    binding.dcRate1.setVisibility(View.VISIBLE);
                    binding.dcRate1.setText(String.valueOf(PriceFormat.formatPercent(Integer.valueOf(itemOne.getDcRate()))));
                } else {
                    binding.dcRate1.setVisibility(View.GONE);
                }
            }
            holder.firstGoodsLinkUrl = itemOne == null ? null : itemOne.getLinkUrl();
            // The first goods container shows only when goodsDispYn is exactly "Y" and that goods
            // has a non-empty image path or name.
            binding.prd1Container.setVisibility("Y".equals(item == null ? null : item.getGoodsDispYn()) && (!TextUtils.isEmpty(item == null ? null : item.getGoodsList() == null ? null : CollectionsKt.getOrNull(item.getGoodsList(), 0) == null ? null : CollectionsKt.getOrNull(item.getGoodsList(), 0).getImgPath()) || !TextUtils.isEmpty(item == null ? null : item.getGoodsList() == null ? null : CollectionsKt.getOrNull(item.getGoodsList(), 0) == null ? null : CollectionsKt.getOrNull(item.getGoodsList(), 0).getGoodsNm())) ? View.VISIBLE : View.GONE);

            // The second goods, at index 1, is handled the same way. A goods list with one entry
            // makes it null, so its container below is hidden.
            final GoodsInfo itemTwo = item == null ? null : item.getGoodsList() == null ? null : CollectionsKt.getOrNull(item.getGoodsList(), 1);
            Glide.with(holder.itemView.getContext()).load(itemTwo == null ? null : itemTwo.getImgPath()).placeholder(R.drawable.placeholder_1x1).into(new DimmedImageTarget(holder.itemView.getContext(), binding.prdImg2));
            binding.prdNm2.setText(itemTwo == null ? null : itemTwo.getGoodsNm());
            PriceTextBinder.setPriceText(itemTwo == null ? 0 : itemTwo.getCustSalePrc(), binding.price2);

            if (itemTwo != null) {
                if (itemTwo.getDcRate() > 0) {
                    binding.dcRate2.setVisibility(View.VISIBLE);
                    binding.dcRate2.setText(String.valueOf(PriceFormat.formatPercent(Integer.valueOf(itemTwo.getDcRate()))));
                } else {
                    binding.dcRate2.setVisibility(View.GONE);
                }
            }
            holder.secondGoodsLinkUrl = itemTwo == null ? null : itemTwo.getLinkUrl();
            binding.prd2Container.setVisibility("Y".equals(item == null ? null : item.getGoodsDispYn()) && (!TextUtils.isEmpty(item == null ? null : item.getGoodsList() == null ? null : CollectionsKt.getOrNull(item.getGoodsList(), 1) == null ? null : CollectionsKt.getOrNull(item.getGoodsList(), 1).getImgPath()) || !TextUtils.isEmpty(item == null ? null : item.getGoodsList() == null ? null : CollectionsKt.getOrNull(item.getGoodsList(), 1) == null ? null : CollectionsKt.getOrNull(item.getGoodsList(), 1).getGoodsNm())) ? View.VISIBLE : View.GONE);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            // Every card holder receives this adapter's config, which is the factory the row
            // created in bind.
            return new HotSaleItemViewHolder(
                    ViewLiveHotSaleItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false),
                    parent,
                    config
            );
        }
    }

    public final class HotSaleItemViewHolder extends RecyclerView.ViewHolder implements HorizontalPlayableRecyclerView.Playable {
        public final CacheDataSourceFactory config;
        public final ViewLiveHotSaleItemBinding binding;

        /** The layout's player view (the binding keeps no field for it) and the player while it plays. */
        public final PlayerView playerView;
        public SimpleExoPlayer player;

        public HotSaleItemViewHolder(ViewLiveHotSaleItemBinding binding, ViewGroup parent, CacheDataSourceFactory arviConfig) {
            super(binding.getRoot());
            // With the controller off, the card shows the video without playback controls.
            this.playerView = binding.getRoot().findViewById(R.id.player_view);
            playerView.setUseController(false);
            Intrinsics.checkNotNullParameter(arviConfig, "arviConfig");
            this.binding = binding;
            this.config = arviConfig;

            // The card, the first goods and the second goods get separate listeners over this
            // holder, numbered 0, 1 and 2.
            itemView.setOnClickListener(new HotSaleClickListener(this, 0));
            binding.prd1Container.setOnClickListener(new HotSaleClickListener(this, 1));
            binding.prd2Container.setOnClickListener(new HotSaleClickListener(this, 2));
        }

        /**
         * Filled in by the adapter on every bind; null when the item or that goods entry is
         * missing.
         */
        public String linkUrl;
        public String firstGoodsLinkUrl;
        public String secondGoodsLinkUrl;

        public String playUrl;

        public CacheDataSourceFactory h() {
            return config;
        }

        /** Plays the video muted in its own player, read through the shared cache. */
        @Override
        public void start() {
            // A second start while playing is ignored, and an item whose play URL is null or empty
            // never gets a player; s is passed in as the state callback.
            if (player != null || i().isEmpty()) {
                return;
            }
            player = LiveReplayViewHolder.startItemPlayer(playerView, config, i(), r(), this::s);
        }

        /** Lets go of the player and shows the thumbnail again. */
        @Override
        public void stop() {
            if (player == null) {
                return;
            }
            LiveReplayViewHolder.releaseItemPlayer(playerView, player);
            // player is cleared before s runs, so the u(0) inside s finds no player and does
            // nothing.
            player = null;
            s(LiveReplayViewHolder.STATE_STOPPED);
        }

        /**
         * Does nothing when no player is held, so s can still run after stop has cleared the
         * player.
         */
        public void u(float volume) {
            if (player != null) {
                player.setVolume(volume);
            }
        }

        /**
         * Always true; passed to startItemPlayer on each start.
         */
        public boolean r() {
            return true;
        }

        public String i() {
            return playUrl == null ? "" : playUrl;
        }

        /**
         * Every handled state also sets the volume to 0, which keeps the card muted; any other
         * state changes neither the thumbnail nor the volume.
         */
        public void s(int state) {
            // the thumbnail is hidden only in state 5 and shown again in states 2-4 and 6
            switch (state) {
                case 2:
                case 3:
                case 4:
                    binding.thumbnail.setVisibility(View.VISIBLE);
                    u(0);
                    break;
                case 5:
                    binding.thumbnail.setVisibility(View.GONE);
                    u(0);
                    break;
                case 6:
                    binding.thumbnail.setVisibility(View.VISIBLE);
                    u(0);
                    break;
                default:
                    break;
            }
        }
    }
}
