/*
 * Binds a titled, horizontally scrolling row of hot replay videos whose cards can autoplay muted
 * at the same time. bind takes the module data, sets up the HorizontalPlayableRecyclerView and
 * gives it a HotReplayAdapter. The adapter inflates HotReplayItemViewHolder cards and fills in
 * their text, images and URLs. Playback is driven from outside: onLivePlay starts the row, and
 * onLiveStop, onDisappeared and the owner's pause or destroy events stop it. Each card implements
 * Playable and keeps its own player between start and stop, switching its thumbnail from the state
 * callback s.
 */
package com.si.simembers.ui.main.viewholder;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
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
import com.bumptech.glide.RequestBuilder;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.si.simembers.R;
import com.si.simembers.databinding.ViewLiveHotReplayBinding;
import com.si.simembers.databinding.ViewLiveHotReplayItemBinding;
import com.si.simembers.model.live.HotReplay;
import com.si.simembers.ui.main.ModuleData;
import com.si.simembers.views.HorizontalPlayableRecyclerView;

import app.home.ui.BaseLiveViewHolder;
import app.home.ui.HotReplayClickListener;
import app.home.ui.PriceTextBinder;
import app.home.ui.SpacingItemDecoration;
import app.home.CacheDataSourceFactory;
import app.home.ui.DimmedImageTarget;
import app.ui2.PlayableRecyclerListener;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class LiveHotReplayViewHolder extends BaseLiveViewHolder {
    public LiveHotReplayViewHolder(ViewLiveHotReplayBinding binding, LifecycleOwner lifecycleOwner) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        this.binding = binding;
        // Installed once per holder in the constructor; bind only replaces the layout manager and
        // adapter, never this listener.
        binding.recyclerView.setRecyclerListener(new PlayableRecyclerListener(binding.recyclerView));

        // The observer is on the owner's lifecycle only while the row is attached, so a discarded
        // holder is not kept reachable.
        LifecycleEventObserver observer = new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                Intrinsics.checkNotNullParameter(source, "source");
                Intrinsics.checkNotNullParameter(event, "event");
                // Pause and destroy both stop every card in the row. Other events, resume
                // included, start nothing, so playback comes back only through onLivePlay.
                switch (event) {
                    case ON_PAUSE:
                    case ON_DESTROY:
                        binding.recyclerView.stopPlayback();
                    default:
                        break;
                }
            }
        };
        observeWhileAttached(lifecycleOwner, observer);
    }

    public final ViewLiveHotReplayBinding binding;

    @Override
    public void bind(Object data, int position) {
        Intrinsics.checkNotNullParameter(data, "data");
        // Data of any other type is ignored, and the row keeps whatever it showed from its last
        // bind.
        ModuleData.LiveHotReplayData rawData = data instanceof ModuleData.LiveHotReplayData ? (ModuleData.LiveHotReplayData) data : null;
        if (rawData != null) {
            HotReplay replay = rawData.getHotReplay();
            ViewLiveHotReplayBinding binding = this.binding;
            binding.title.setText(replay.getTitle());
            HorizontalPlayableRecyclerView recyclerView = binding.recyclerView;
            recyclerView.setNestedScrollingEnabled(false);

            recyclerView.setAutoplayEnabled(true);
            // A new factory is made on every bind and passed to the adapter, which hands this same
            // instance to every card holder it creates.
            CacheDataSourceFactory config = new CacheDataSourceFactory();
            recyclerView.setAutoplayMode(HorizontalPlayableRecyclerView.AutoplayMode.MULTIPLE_SIMULTANEOUSLY);
            // A new layout manager and adapter are set on every bind, so the cards are rebuilt
            // from the new list rather than updated in place.
            recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false));
            List<HotReplay.HotReplayItem> items = replay.getList();
            recyclerView.setAdapter(new HotReplayAdapter(items, config));

            // bind runs again each time this holder is reused, so the decoration is added only on
            // the first bind; without the check the spacing would stack up. Sizes are dp values
            // multiplied by the system density and truncated: at density 1.5 each edge is 36 px
            // and the gap between cards is 12 px.
            if (recyclerView.getItemDecorationCount() == 0) {
                final int left = (int) (24 * Resources.getSystem().getDisplayMetrics().density);
                final int right = (int) (24 * Resources.getSystem().getDisplayMetrics().density);
                int spacing = (int) (8 * Resources.getSystem().getDisplayMetrics().density);
                recyclerView.addItemDecoration(new SpacingItemDecoration(spacing, left, right, 1));
            }
        }
    }

    @Override
    public void onDisappeared() {
        super.onDisappeared();
        // After the base class handling, every card in the row is stopped as well.
        binding.recyclerView.stopPlayback();
    }

    @Override
    public void onLivePlay() {
        binding.recyclerView.startPlayback();
    }

    @Override
    public void onLiveStop() {
        binding.recyclerView.stopPlayback();
    }

    /**
     * Adapter over the replay list of one bind; a null list gives zero cards.
     */
    public final class HotReplayAdapter extends RecyclerView.Adapter {
        public HotReplayAdapter(List<HotReplay.HotReplayItem> items, CacheDataSourceFactory config) {
            this.items = items;
            this.config = config;
        }

        public final List<HotReplay.HotReplayItem> items;
        public final CacheDataSourceFactory config;

        @Override
        public int getItemCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            Intrinsics.checkNotNullParameter(viewHolder, "holder");
            HotReplayItemViewHolder holder = (HotReplayItemViewHolder) viewHolder;

            // getOrNull yields null for a position past the end of the list, and every value below
            // then falls back to null text, a null image model, or 0 for numbers.
            HotReplay.HotReplayItem item = items == null ? null : CollectionsKt.getOrNull(items, position);
            ViewLiveHotReplayItemBinding binding = holder.binding;

            // The URLs are rewritten on every bind, so a recycled card never keeps the previous
            // item's links; playUrl is what start reads through i().
            holder.linkUrl = item == null ? null : item.getLinkUrl();

            binding.videoTime.setText(item == null ? null : item.getDuration());
            Glide.with(holder.itemView.getContext()).load(item == null ? null : item.getCoverUrl()).placeholder(R.drawable.placeholder_2x3).into(binding.thumbnail);

            holder.playUrl = item == null ? null : item.getPlayUrl();

            // The product image loads into a DimmedImageTarget wrapped around prdImg, not straight
            // into the view.
            RequestBuilder<Drawable> constantBuilder = Glide.with(holder.itemView.getContext()).load(item == null ? null : item.getGoodsInfo() == null ? null : item.getGoodsInfo().getImgPath()).placeholder(R.drawable.placeholder_1x1);
            constantBuilder.into(new DimmedImageTarget(holder.itemView.getContext(), binding.prdImg));

            binding.prdNm.setText(item == null ? null : item.getGoodsInfo() == null ? null : item.getGoodsInfo().getGoodsNm());
            PriceTextBinder.setPriceText(item == null ? 0 : item.getGoodsInfo() == null ? 0 : item.getGoodsInfo().getCustSalePrc(), binding.price);

            // The product group shows only when goodsDispYn is exactly "Y" and the goods info has
            // a non-empty image path or name. For example, "Y" with an empty image path and the
            // name "Shirt" is VISIBLE, while "N", or missing goods info, is GONE.
            binding.prdGroup.setVisibility("Y".equals(item == null ? null : item.getGoodsDispYn()) && (!TextUtils.isEmpty(item == null ? null : item.getGoodsInfo() == null ? null : item.getGoodsInfo().getImgPath()) || !TextUtils.isEmpty(item == null ? null : item.getGoodsInfo() == null ? null : item.getGoodsInfo().getGoodsNm())) ? View.VISIBLE : View.GONE);
            holder.goodsLinkUrl = item == null ? null : item.getGoodsInfo() == null ? null : item.getGoodsInfo().getLinkUrl();
            binding.replayTitle.setText(item == null ? null : item.getTitle());
            // The view count goes through the same price text binder as the product price, and
            // falls back to 0 when the item is missing.
            PriceTextBinder.setPriceText(item == null ? 0 : item.getViewCnt(), binding.viewCount);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            // Every card holder receives this adapter's config, which is the factory the row
            // created in bind.
            return new HotReplayItemViewHolder(
                    ViewLiveHotReplayItemBinding.inflate(
                            LayoutInflater.from(parent.getContext()),
                            parent,
                            false
                    ),
                    parent,
                    config
            );
        }

    }

    public final class HotReplayItemViewHolder extends RecyclerView.ViewHolder implements HorizontalPlayableRecyclerView.Playable {
        /** The layout's player view (the binding keeps no field for it) and the player while it plays. */
        public final PlayerView playerView;
        public SimpleExoPlayer player;

        public HotReplayItemViewHolder(ViewLiveHotReplayItemBinding binding, ViewGroup parent, CacheDataSourceFactory arviConfig) {
            super(binding.getRoot());
            // With the controller off, the card shows the video without playback controls.
            this.playerView = binding.getRoot().findViewById(R.id.player_view);
            playerView.setUseController(false);
            Intrinsics.checkNotNullParameter(arviConfig, "arviConfig");
            this.binding = binding;
            this.config = arviConfig;

            // The whole card and the product group get separate listeners over this holder, told
            // apart by the second argument: 0 for the card, 1 for the product group.
            itemView.setOnClickListener(new HotReplayClickListener(this, 0));
            binding.prdGroup.setOnClickListener(new HotReplayClickListener(this, 1));
        }

        public final CacheDataSourceFactory config;
        public final ViewLiveHotReplayItemBinding binding;

        /**
         * Filled in by the adapter on every bind; null when the item or its goods info is missing.
         */
        public String linkUrl;
        public String playUrl;
        public String goodsLinkUrl;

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
