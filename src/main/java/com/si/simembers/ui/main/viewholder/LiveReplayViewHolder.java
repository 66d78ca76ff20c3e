/*
 * Shows a horizontal strip of replay videos: bind fills a HorizontalPlayableRecyclerView with a
 * ReplayAdapter over the replay's items, and the strip autoplays several item videos at once. Each
 * ReplayItemViewHolder owns at most one muted SimpleExoPlayer, created in start() and released in
 * stop(). Player state flows from startItemPlayer's listener into s(), which shows or hides the
 * thumbnail. Playback starts through onLivePlay and stops on ON_PAUSE, ON_DESTROY, onDisappeared
 * and onLiveStop. A CacheDataSourceFactory made in each bind is shared by the item holders that
 * bind's adapter creates.
 */
package com.si.simembers.ui.main.viewholder;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.logging.Logger;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.si.simembers.R;
import com.si.simembers.databinding.ViewLiveReplayBinding;
import com.si.simembers.databinding.ViewLiveReplayItemBinding;
import com.si.simembers.model.live.GoodsInfo;
import com.si.simembers.model.live.Replay;
import com.si.simembers.ui.main.ModuleData;
import com.si.simembers.views.HorizontalPlayableRecyclerView;

import kotlin.collections.CollectionsKt;

import java.util.List;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.ui.PlayerView;

import app.home.CacheDataSourceFactory;
import app.ui2.PlayableRecyclerListener;

import app.home.ui.BaseLiveViewHolder;
import app.home.ui.DimmedImageTarget;
import app.home.ui.ItemClickListener;
import app.home.ui.LiveReplayClickListener;
import app.home.ui.PriceTextBinder;
import app.home.ui.SpacingItemDecoration;

public final class LiveReplayViewHolder extends BaseLiveViewHolder {

    public final ViewLiveReplayBinding binding;

    public String linkUrl;

    public static final int INITIAL_VALUE = 0;

    /** Play states handed to the item holders' s(int): the video is stopped, or it is playing. */
    public static final int STATE_STOPPED = 2;
    public static final int STATE_PLAYING = 5;

    /**
     * Plays an item's video muted in a player of its own, read through the shared cache; the
     * player's playing state goes to onState as STATE_PLAYING or STATE_STOPPED.
     */
    public static SimpleExoPlayer startItemPlayer(PlayerView playerView, CacheDataSourceFactory cache, String url, boolean repeat, java.util.function.IntConsumer onState) {
        // Media is fetched through the given cache factory, so every player built with the same
        // factory reads through that one cache.
        SimpleExoPlayer player = new SimpleExoPlayer.Builder(playerView.getContext()).setMediaSourceFactory(new DefaultMediaSourceFactory(cache)).build();
        // isPlaying also turns false while buffering or paused, so the thumbnail comes back
        // whenever playback halts, not only at the end.
        player.addListener(new Player.Listener() {
            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                onState.accept(isPlaying ? STATE_PLAYING : STATE_STOPPED);
            }
        });
        playerView.setPlayer(player);
        player.setMediaItem(MediaItem.fromUri(url));
        // REPEAT_MODE_ONE loops the single item; item holders always pass true through r().
        player.setRepeatMode(repeat ? Player.REPEAT_MODE_ONE : Player.REPEAT_MODE_OFF);
        player.setVolume(0.0F);
        // Setting playWhenReady before prepare() makes playback begin as soon as enough media is
        // buffered.
        player.setPlayWhenReady(true);
        player.prepare();
        return player;
    }

    /** Lets go of an item's player. */
    public static void releaseItemPlayer(PlayerView playerView, SimpleExoPlayer player) {
        // The view is detached before release so it never keeps a released player.
        playerView.setPlayer(null);
        player.release();
    }

    public LiveReplayViewHolder(ViewLiveReplayBinding binding, LifecycleOwner lifecycleOwner) {
        super(binding.getRoot());
        this.binding = binding;
        binding.more.setOnClickListener(new ItemClickListener(this));
        binding.recyclerView.setRecyclerListener(new PlayableRecyclerListener(binding.recyclerView));
        LifecycleEventObserver observer = new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                // ON_RESUME is not handled, so after a pause playback starts again only when
                // onLivePlay is called.
                switch (event) {
                    case ON_PAUSE:
                    case ON_DESTROY:
                        binding.recyclerView.stopPlayback();
                        break;
                    default:
                        break;
                }
            }
        };
        observeWhileAttached(lifecycleOwner, observer);
    }

    @Override
    public void bind(Object data, int position) {
        // Input that is not ReplayData leaves the holder unchanged.
        ModuleData.ReplayData moduleData = (data instanceof ModuleData.ReplayData) ? (ModuleData.ReplayData) data : null;
        if (moduleData != null) {
            Replay item = moduleData.getReplay();

            ViewLiveReplayBinding itemViewBinding = this.binding;
            this.linkUrl = item.getLinkUrl();

            HorizontalPlayableRecyclerView recyclerView = itemViewBinding.recyclerView;
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAutoplayEnabled(true);

            // A new cache factory is made on every bind; holders from earlier adapters keep the
            // factory they were built with.
            CacheDataSourceFactory arviConfig = new CacheDataSourceFactory();
            recyclerView.setAutoplayMode(HorizontalPlayableRecyclerView.AutoplayMode.MULTIPLE_SIMULTANEOUSLY);
            // 0 is RecyclerView.HORIZONTAL, not reversed.
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 0, false));
            // Each bind installs a new adapter, so item holders and their factory are rebuilt for
            // the new data.
            recyclerView.setAdapter(new ReplayAdapter(item.getList(), arviConfig));
            // Adding the decoration only when none exists keeps rebinds from stacking spacing; on
            // a density of 3 the values are 24, 72 and 72 pixels.
            if (recyclerView.getItemDecorationCount() == 0) {
                recyclerView.addItemDecoration(new SpacingItemDecoration((int) (8 * Resources.getSystem().getDisplayMetrics().density),
                    (int) (24 * Resources.getSystem().getDisplayMetrics().density),
                    (int) (24 * Resources.getSystem().getDisplayMetrics().density),
                    1));
            }
        }
    }

    @Override
    public void onDisappeared() {
        super.onDisappeared();
        binding.recyclerView.stopPlayback();
    }

    @Override
    public void onLivePlay() {
        binding.recyclerView.startPlayback();
    }

    @Override
    public void onLiveStop() {
        Logger.log("onLiveStop >> " + this);
        binding.recyclerView.stopPlayback();
    }

    public final class ReplayAdapter extends RecyclerView.Adapter {

        public final List<Replay.Item> items;
        public final CacheDataSourceFactory arviConfig;

        public ReplayAdapter(List<Replay.Item> items, CacheDataSourceFactory arviConfig) {
            this.items = items;
            this.arviConfig = arviConfig;
        }

        @Override
        public int getItemCount() {
            // A null list shows an empty strip.
            return items == null ? 0 : items.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ReplayItemViewHolder replayItemViewHolder = (ReplayItemViewHolder) holder;
            // getOrNull returns null for an out-of-range position, and each field below then falls
            // back to null or 0.
            Replay.Item item = items == null ? null : CollectionsKt.getOrNull(items, position);
            GoodsInfo goodsInfo;
            ViewLiveReplayItemBinding itemViewBinding = replayItemViewHolder.binding;
            replayItemViewHolder.linkUrl = item == null ? null : item.getLinkUrl();
            itemViewBinding.videoTime.setText(item == null ? null : item.getDuration());

            ((RequestBuilder) Glide.with(replayItemViewHolder.itemView.getContext()).load(item == null ? null : item.getCoverUrl()).placeholder(R.drawable.placeholder_2x3)).into(itemViewBinding.thumbnail);

            // Read through i(), which turns null into "", and start() does nothing for an empty
            // URL.
            replayItemViewHolder.playUrl = item == null ? null : item.getPlayUrl();

            RequestBuilder goodsImage = (RequestBuilder) Glide.with(replayItemViewHolder.itemView.getContext())
                        .load(item == null || (goodsInfo = item.getGoodsInfo()) == null ? null : goodsInfo.getImgPath())
                                    .placeholder(R.drawable.placeholder_1x1);
            // The product image goes through DimmedImageTarget instead of straight into the
            // ImageView.
            goodsImage.into(new DimmedImageTarget(replayItemViewHolder.itemView.getContext(), itemViewBinding.productImage));

            itemViewBinding.productName.setText(item == null || (goodsInfo = item.getGoodsInfo()) == null ? null : goodsInfo.getGoodsNm());

            // A missing item or missing goods info passes a price of 0.
            PriceTextBinder.setPriceText(item == null ? 0 : (item.getGoodsInfo() == null ? 0 : item.getGoodsInfo().getCustSalePrc()), itemViewBinding.price);

            // The product row shows when it is enabled and has an image or a name.
            int productVisibility = 8;
            // 8 is View.GONE and 0 is View.VISIBLE; for example, "Y" with an empty image path and
            // a name "A" shows the row, while any value other than "Y" hides it.
            if ("Y".equals(item == null ? null : item.getGoodsDispYn())) {
                String imgPath = item == null || (goodsInfo = item.getGoodsInfo()) == null ? null : goodsInfo.getImgPath();
                if (imgPath == null || imgPath.length() == 0) {
                    String goodsNm = item == null || (goodsInfo = item.getGoodsInfo()) == null ? null : goodsInfo.getGoodsNm();
                    if (goodsNm != null && goodsNm.length() != 0) {
                        productVisibility = 0;
                    }
                } else {
                    productVisibility = 0;
                }
            }
            itemViewBinding.productGroup.setVisibility(productVisibility);

            replayItemViewHolder.goodsLinkUrl = item == null || (goodsInfo = item.getGoodsInfo()) == null ? null : goodsInfo.getLinkUrl();

            itemViewBinding.replayTitle.setText(item == null ? null : item.getTitle());

            // The view count is formatted with the same price-text binder.
            PriceTextBinder.setPriceText(item == null ? 0 : item.getViewCnt(), itemViewBinding.viewCount);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated without attaching to the parent, since RecyclerView attaches item views
            // itself.
            return new ReplayItemViewHolder(
                    ViewLiveReplayItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false),
                    parent,
                    arviConfig
            );
        }
    }

    /**
     * Implements Playable for the strip: start() and stop() manage this holder's own player, and
     * s() maps player states onto the thumbnail.
     */
    public final class ReplayItemViewHolder extends RecyclerView.ViewHolder implements HorizontalPlayableRecyclerView.Playable {

        public final CacheDataSourceFactory arviConfig;

        public final ViewLiveReplayItemBinding binding;

        public String playUrl;

        public String linkUrl;

        public String goodsLinkUrl;

        /** The layout's player view (the binding keeps no field for it) and the player while it plays. */
        public final PlayerView playerView;
        public SimpleExoPlayer player;

        public ReplayItemViewHolder(ViewLiveReplayItemBinding binding, ViewGroup parent, CacheDataSourceFactory arviConfig) {
            super(binding.getRoot());
            this.playerView = binding.getRoot().findViewById(R.id.player_view);
            // Hides the playback controls, so the item shows only video.
            playerView.setUseController(false);
            this.binding = binding;
            this.arviConfig = arviConfig;

            // The whole item and the product row get separate listeners, told apart by the int
            // argument.
            this.itemView.setOnClickListener(new LiveReplayClickListener(this, 0));
            binding.productGroup.setOnClickListener(new LiveReplayClickListener(this, 1));
        }

        /** Plays the replay muted in its own player, read through the shared cache. */
        @Override
        public void start() {
            // Returns when a player already exists, so repeated start() calls never build a second
            // one, or when there is no URL.
            if (player != null || i().isEmpty()) {
                return;
            }
            // this::s serves as the IntConsumer, so state changes land in s() of this holder.
            player = LiveReplayViewHolder.startItemPlayer(playerView, arviConfig, i(), r(), this::s);
        }

        /** Lets go of the player and shows the thumbnail again. */
        @Override
        public void stop() {
            if (player == null) {
                return;
            }
            LiveReplayViewHolder.releaseItemPlayer(playerView, player);
            // Clearing the reference lets the next start() build a fresh player.
            player = null;
            // Shows the thumbnail at once after the player is released.
            s(STATE_STOPPED);
        }

        /**
         * Does nothing while no player exists.
         */
        public void u(float volume) {
            if (player != null) {
                player.setVolume(volume);
            }
        }

        /**
         * Always true, so every replay video loops.
         */
        public boolean r() {
            return true;
        }

        public void s(int playState) {
            // Mapped by STATE_STOPPED and STATE_PLAYING above. States 2, 3,
            // 4 and 6 show the thumbnail, 5 hides it, and any other state leaves it as it is.
            switch (playState) {
                case 2:
                case 3:
                case 4:
                case 6:
                    binding.thumbnail.setVisibility(View.VISIBLE);
                    // Every handled state sets the volume to 0, keeping the video muted whatever
                    // the state.
                    u(0.0F);
                    break;
                case 5:
                    binding.thumbnail.setVisibility(View.GONE);
                    u(0.0F);
                    break;
                default:
                    break;
            }
        }

        /**
         * Never returns null; a missing URL becomes "".
         */
        public String i() {
            return playUrl == null ? "" : playUrl;
        }

        public CacheDataSourceFactory h() {
            return arviConfig;
        }
    }
}
