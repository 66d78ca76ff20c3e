/*
 * Binds the VTV module into a horizontal HorizontalPlayableRecyclerView. Each video's VtvViewType
 * ordinal picks its tile: PlayViewHolder, ImageViewHolder or MoreViewHolder. bind marks the video
 * at index 0 of the module list PLAY and the others IMAGE, and moves a MORE entry to the end.
 * Playback is started and stopped through the recycler view: onLivePlay and a lifecycle resume
 * start it; pause, onDisappeared, onResetPlayView and recycling stop it. The in-list preview and
 * playVideo share one SimpleExoPlayer from AppStateHolder.instance.sessionInfo, so a
 * PlayViewHolder watches that player and lets go of it when another URL is loaded. The lifecycle
 * observer is only registered while the row is attached.
 */
package com.si.simembers.ui.main.viewholder;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.braze.ui.inappmessage.views.ViewClickDispatcher;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.si.simembers.databinding.ViewVtvGoodsItemBinding;
import com.si.simembers.databinding.ViewVtvImageBinding;
import com.si.simembers.databinding.ViewVtvItemBinding;
import com.si.simembers.databinding.ViewVtvModuleBinding;
import com.si.simembers.databinding.ViewVtvMoreBinding;
import com.si.simembers.model.home.Vtv;
import com.si.simembers.model.home.VtvViewType;
import com.si.simembers.ui.main.ModuleData;
import com.si.simembers.views.HorizontalPlayableRecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.home.AppStateHolder;
import app.home.CacheDataSourceFactory;
import app.home.ui.BaseLiveViewHolder;
import app.home.ui.ClickHandler;
import app.ui.PriceFormat;

/**
 * VTV row: title, "more" button and a horizontal list of videos. The first video plays its muted
 * preview in the list (PLAY), the others show a still (IMAGE), and a "more" tile ends the list
 * when the module has more. Tapping a video plays it full screen through the shared player.
 */
public final class VtvViewHolder extends BaseLiveViewHolder {
    public static final int DEFAULT_STATE = 0;
    public final ViewVtvModuleBinding binding;
    public final LifecycleOwner lifecycleOwner;
    /** Where the "more" button and tile lead. */
    public String moreUrl;
    /**
     * One adapter per row; each bind swaps its list rather than the adapter.
     */
    private final VtvAdapter adapter = new VtvAdapter();
    private final LifecycleEventObserver lifecycleObserver;
    /** True while the observer is being added and gets the lifecycle's current state replayed. */
    private boolean addingObserver;

    public VtvViewHolder(ViewVtvModuleBinding binding, LifecycleOwner lifecycleOwner) {
        super(binding.getRoot());
        this.binding = binding;
        this.lifecycleOwner = lifecycleOwner;
        HorizontalPlayableRecyclerView recyclerView = binding.recyclerView;
        // The scroll listener's cast to LinearLayoutManager relies on this layout manager.
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        recyclerView.setAutoplayEnabled(true);
        recyclerView.setAutoplayMode(HorizontalPlayableRecyclerView.AutoplayMode.ONE_AT_A_TIME);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // findFirstVisibleItemPosition gives -1 (NO_POSITION) when nothing is laid out,
                // hence the check.
                int first = ((LinearLayoutManager) rv.getLayoutManager()).findFirstVisibleItemPosition();
                if (first >= 0) {
                    binding.indicator.setIndicator(first);
                }
            }
        });
        binding.more.setOnClickListener(new ClickHandler(this));
        lifecycleObserver = (source, event) -> {
            // Lifecycle.addObserver replays the events up to the current state, e.g. ON_RESUME for
            // a resumed screen. Without this flag, each attach would start playback; playback
            // instead waits for onLivePlay.
            if (addingObserver) {
                return;
            }
            if (event == Lifecycle.Event.ON_PAUSE) {
                binding.recyclerView.stopPlayback();
            } else if (event == Lifecycle.Event.ON_RESUME && itemView.isAttachedToWindow()) {
                binding.recyclerView.startPlayback();
            }
        };
        itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                addingObserver = true;
                // addObserver delivers the replay before it returns, so the flag is true for
                // exactly those events.
                lifecycleOwner.getLifecycle().addObserver(lifecycleObserver);
                addingObserver = false;
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // A detached row ignores pause and resume until it is attached again.
                lifecycleOwner.getLifecycle().removeObserver(lifecycleObserver);
            }
        });
    }

    /** Read by the "more" tile's click. */
    public String getMoreLinkUrl() {
        return moreUrl;
    }

    @Override
    public void bind(Object data, int position) {
        if (!(data instanceof ModuleData.VtvModule)) {
            return;
        }
        Vtv vtv = ((ModuleData.VtvModule) data).getVtv();
        // moreUrl is reset on each bind, so it can become null if the module has none.
        moreUrl = vtv.getMoreUrl();
        binding.title.setText(vtv.getTitle());
        binding.more.setVisibility(vtv.isExistMore() ? View.VISIBLE : View.GONE);
        // setViewType writes into the module's own Video objects; only the list order is new.
        List<Vtv.Video> videos = new ArrayList<>();
        Vtv.Video more = null;
        if (vtv.getList() != null) {
            for (int i = 0; i < vtv.getList().size(); i++) {
                Vtv.Video video = vtv.getList().get(i);
                // The observer appends the "more" tile when the module has more: it comes last
                if (video.getViewType() == VtvViewType.MORE) {
                    more = video;
                } else {
                    video.setViewType(i == 0 ? VtvViewType.PLAY : VtvViewType.IMAGE);
                    videos.add(video);
                }
            }
        }
        // The indicator is sized before the MORE tile is appended, so it counts videos only; it is
        // hidden for 0 or 1 video.
        binding.indicator.setItemSize(videos.size());
        binding.indicator.setVisibility(videos.size() > 1 ? View.VISIBLE : View.GONE);
        binding.indicator.setIndicator(0);
        if (more != null) {
            videos.add(more);
        }
        adapter.videos = videos;
        adapter.goodsDisplayed = vtv.isGoodsDisplayed();
        // A full rebind redraws every tile, including goods visibility from goodsDisplayed.
        adapter.notifyDataSetChanged();
    }

    /** Home sends live_play_on once the row is mostly in view and the list rests. */
    @Override
    public void onLivePlay() {
        super.onLivePlay();
        // post runs startPlayback on a later turn of the main thread, not inside this callback.
        binding.recyclerView.post(binding.recyclerView::startPlayback);
    }

    @Override
    public void onDisappeared() {
        super.onDisappeared();
        binding.recyclerView.stopPlayback();
    }

    @Override
    public void onResetPlayView() {
        super.onResetPlayView();
        binding.recyclerView.stopPlayback();
    }

    /** Loads url into the shared player, which the full-screen player then shows. */
    public static void playVideo(VtvViewHolder holder, String url) {
        // Stops the in-list preview before the shared player is reloaded with the full video.
        holder.binding.recyclerView.stopPlayback();
        SimpleExoPlayer player = AppStateHolder.instance.sessionInfo;
        // Without a shared player, the tap plays nothing.
        if (player == null) {
            return;
        }
        player.setMediaSource(new ProgressiveMediaSource.Factory(new CacheDataSourceFactory())
                .createMediaSource(MediaItem.fromUri(Uri.parse(url))));
        // The full video is muted when AppStateHolder.instance.isFirst is set and at full volume
        // otherwise.
        player.setVolume(AppStateHolder.instance.isFirst ? 0.0F : 1.0F);
        // The single item loops until another source replaces it.
        player.setRepeatMode(Player.REPEAT_MODE_ONE);
        player.prepare();
        player.setPlayWhenReady(true);
    }

    static void bindGoods(ViewVtvGoodsItemBinding goods, Vtv.Video video, boolean goodsDisplayed) {
        // Only the first goods entry is shown; a null or empty list counts as no goods.
        Vtv.Video.GoodsList item = video.getGoodsList() == null || video.getGoodsList().isEmpty() ? null : video.getGoodsList().get(0);
        // A hidden goods box keeps whatever it last showed, since nothing else is reset.
        if (!goodsDisplayed || item == null) {
            goods.getRoot().setVisibility(View.GONE);
            return;
        }
        goods.getRoot().setVisibility(View.VISIBLE);
        Glide.with(goods.prdImg.getContext()).load(item.getImgPath()).into(goods.prdImg);
        goods.prdName.setText(item.getGoodsNm());
        goods.prdPrice.setText(PriceFormat.formatPrice(item.getCustSalePrc()));
        // The discount is hidden at 0 or below, but its text is still set.
        goods.dcRate.setVisibility(item.getDcRate() > 0 ? View.VISIBLE : View.GONE);
        goods.dcRate.setText(PriceFormat.formatPercent(item.getDcRate()));
    }

    /** A video of the list: the full-screen tap plays videoUrl; index counts from 0. */
    public static class VideoViewHolder extends RecyclerView.ViewHolder {
        public String videoUrl;
        public int index;

        public VideoViewHolder(View itemView) {
            super(itemView);
        }
    }

    /** The first video, which plays in the list. */
    public static class MainVideoViewHolder extends VideoViewHolder {
        public MainVideoViewHolder(View itemView) {
            super(itemView);
        }
    }

    /** A still of a video: the still plays it full screen, the rest opens linkUrl. */
    public static final class ImageViewHolder extends VideoViewHolder {
        public static final int DEFAULT_STATE = 0;
        public final ViewVtvImageBinding binding;
        public String linkUrl;
        /**
         * Set to the same adapter position as index.
         */
        public int position;

        public ImageViewHolder(ViewVtvImageBinding binding, VtvViewHolder holder) {
            super(binding.getRoot());
            this.binding = binding;
            binding.thumbnail.setOnClickListener(new ViewClickDispatcher(this, holder));
            itemView.setOnClickListener(new ClickHandler(this));
        }
    }

    /** The first video playing its muted preview in the shared player while fully visible. */
    public static final class PlayViewHolder extends MainVideoViewHolder implements HorizontalPlayableRecyclerView.Playable {
        public static final int DEFAULT_STATE = 0;
        public final ViewVtvItemBinding binding;
        public String linkUrl;
        public String previewUrl;
        /** Another row (the hot video) loads the shared player: this tile no longer holds it and shows its still. */
        private final Player.EventListener playerTaken = new Player.EventListener() {
            @Override
            public void onMediaItemTransition(MediaItem mediaItem, int reason) {
                // Fires when the shared player switches items, e.g. when playVideo loads a full
                // video. A null item, or any uri other than previewUrl, means another caller took
                // the player. String.valueOf turns a null uri into "null", which never matches.
                if (mediaItem == null || !String.valueOf(mediaItem.playbackProperties.uri).equals(previewUrl)) {
                    // Removing the listener stops later switches from reaching this tile again.
                    binding.playerView.getPlayer().removeListener(this);
                    binding.playerView.setPlayer(null);
                    binding.thumbnail.setVisibility(View.VISIBLE);
                }
            }
        };

        public PlayViewHolder(ViewVtvItemBinding binding, VtvViewHolder holder) {
            super(binding.getRoot());
            this.binding = binding;
            binding.thumbnailLayout.setOnClickListener(new ViewClickDispatcher(this, holder));
            itemView.setOnClickListener(new ClickHandler(this));
        }

        @Override
        public void start() {
            SimpleExoPlayer player = AppStateHolder.instance.sessionInfo;
            // With no player or no preview URL, the tile keeps its still.
            if (player == null || previewUrl == null || previewUrl.isEmpty()) {
                return;
            }
            // The view is attached first, so it shows the player once playback starts.
            binding.playerView.setPlayer(player);
            player.setMediaSource(new ProgressiveMediaSource.Factory(new CacheDataSourceFactory())
                    .createMediaSource(MediaItem.fromUri(Uri.parse(previewUrl))));
            // The in-list preview is always muted, unlike playVideo.
            player.setVolume(0.0F);
            player.setRepeatMode(Player.REPEAT_MODE_ONE);
            player.prepare();
            player.setPlayWhenReady(true);
            // playerTaken compares against previewUrl, so this tile's own item never makes it let
            // go.
            player.addListener(playerTaken);
            // Hiding the still uncovers the PlayerView.
            binding.thumbnail.setVisibility(View.GONE);
        }

        @Override
        public void stop() {
            // The player comes from the view, so stop leaves the shared player alone if start
            // never attached it or playerTaken already released it.
            Player player = binding.playerView.getPlayer();
            if (player != null) {
                player.removeListener(playerTaken);
                // The shared player is paused, not released, because other tiles and playVideo
                // reuse it.
                player.setPlayWhenReady(false);
                binding.playerView.setPlayer(null);
            }
            binding.thumbnail.setVisibility(View.VISIBLE);
        }
    }

    /** The "more" tile at the end of the list. */
    public static final class MoreViewHolder extends RecyclerView.ViewHolder {
        public MoreViewHolder(ViewVtvMoreBinding binding, VtvViewHolder holder) {
            super(binding.getRoot());
            itemView.setOnClickListener(new ViewClickDispatcher(holder, this));
        }
    }

    final class VtvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        List<Vtv.Video> videos = new ArrayList<>();
        boolean goodsDisplayed;

        @Override
        public int getItemViewType(int position) {
            // The view type is the ordinal: IMAGE 0, PLAY 1, MORE 2. onCreateViewHolder maps it
            // back, and any other value gets an ImageViewHolder.
            return videos.get(position).getViewType().ordinal();
        }

        @Override
        public int getItemCount() {
            return videos.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (viewType == VtvViewType.PLAY.ordinal()) {
                return new PlayViewHolder(ViewVtvItemBinding.inflate(inflater, parent, false), VtvViewHolder.this);
            } else if (viewType == VtvViewType.MORE.ordinal()) {
                return new MoreViewHolder(ViewVtvMoreBinding.inflate(inflater, parent, false), VtvViewHolder.this);
            }
            return new ImageViewHolder(ViewVtvImageBinding.inflate(inflater, parent, false), VtvViewHolder.this);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Vtv.Video video = videos.get(position);
            // A MoreViewHolder needs no per-item binding.
            if (holder instanceof ImageViewHolder) {
                ImageViewHolder image = (ImageViewHolder) holder;
                image.videoUrl = video.getVideoUrl();
                image.linkUrl = video.getLinkUrl();
                image.index = position;
                image.position = position;
                Glide.with(holder.itemView.getContext()).load(video.getThumbnailUrl()).into(image.binding.thumbnail);
                image.binding.title.setText(video.getTitle());
                image.binding.subTitle.setText(video.getSubTitle());
                bindGoods(image.binding.goods, video, goodsDisplayed);
            } else if (holder instanceof PlayViewHolder) {
                PlayViewHolder play = (PlayViewHolder) holder;
                // previewUrl feeds the muted in-list preview; videoUrl is what the full-screen tap
                // plays.
                play.videoUrl = video.getVideoUrl();
                play.previewUrl = video.getPreviewUrl();
                play.linkUrl = video.getLinkUrl();
                play.index = position;
                Glide.with(holder.itemView.getContext()).load(video.getThumbnailUrl()).into(play.binding.thumbnail);
                play.binding.title.setText(video.getTitle());
                play.binding.subTitle.setText(video.getSubTitle());
                bindGoods(play.binding.goods, video, goodsDisplayed);
            }
        }

        @Override
        public void onViewRecycled(RecyclerView.ViewHolder holder) {
            // A recycled PlayViewHolder stops, so a reused view cannot keep the shared player
            // attached.
            if (holder instanceof PlayViewHolder) {
                ((PlayViewHolder) holder).stop();
            }
        }
    }
}
