/*
 * Binds a live broadcast card from a TodayNoti: a cover image, a thumbnail, brand, title and an
 * optional stream URL. Playback uses one shared SimpleExoPlayer held in AppStateHolder. onLivePlay
 * attaches it to this card's player view and starts a muted, looping stream, and releasePlayer
 * detaches it and shows the cover again. Lifecycle pause or destroy, onDisappeared and onLiveStop
 * all trigger release, and isPlayerActive limits it to one full teardown per bind or play. The
 * Glide and player listeners adjust the resize mode, loading view and cover from load and playback
 * events.
 */
package com.si.simembers.ui.main.viewholder;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.net.Uri;
import android.widget.RelativeLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManagerProvider;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.si.simembers.R;
import com.si.simembers.databinding.ViewLiveBroadcastBinding;
import com.si.simembers.model.live.TodayNoti;
import com.si.simembers.ui.main.ModuleData;

import app.home.AppStateHolder;
import app.home.CacheDataSourceFactory;
import app.home.ui.BaseLiveViewHolder;
import app.home.ui.ItemClickListener;
import app.logging.Logger;
import app.ui.UiUtilsKt;

import java.util.Objects;




public final class LiveBroadCastViewHolder extends BaseLiveViewHolder {

    public static final int DEFAULT_STATE;

    static {
        DEFAULT_STATE = 0;
    }

    /**
     * Set by bind and onLivePlay and cleared by releasePlayer. It guards against repeated
     * teardown.
     */
    public boolean isPlayerActive;
    public String playUrl;
    public String linkUrl;
    public String coverUrl;
    public String bannerImgPath;
    public final ViewLiveBroadcastBinding binding;
    public final RequestListener glideListener;
    /**
     * Added to the shared player in onLivePlay and removed in releasePlayer, so only the card that
     * started playback reacts to its events.
     */
    public final Player.EventListener playerListener;

    public LiveBroadCastViewHolder(ViewLiveBroadcastBinding b, LifecycleOwner owner) {
        super(b.rootView);
        this.binding = b;

        ItemClickListener listener = new ItemClickListener(this);
        itemView.setOnClickListener(listener);
        // Pausing or destroying the owner stops this card's playback; other events are ignored.
        LifecycleEventObserver observer = new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                switch (event) {
                    case ON_PAUSE:
                    case ON_DESTROY:
                        releasePlayer();
                        break;
                    default:
                        break;
                }
            }
        };
        observeWhileAttached(owner, observer);

        // Sets the player view's resize mode from the thumbnail result: 1 (fixed width) after a
        // successful load, 0 (fit) after a failure. Both callbacks return false, so Glide still
        // places the resource or error drawable itself.
        this.glideListener = new RequestListener() {
            @Override
            public boolean onResourceReady(Object model, Object target, Target dataSource,
                             DataSource glideException, boolean b) {
                LiveBroadCastViewHolder.this.binding.playerView.setResizeMode(1);
                return false;
            }

            @Override
            public boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
                LiveBroadCastViewHolder.this.binding.playerView.setResizeMode(0);
                return false;
            }
        };

        // Only onPlaybackStateChanged and onPlayerError add behaviour here. Every other callback
        // keeps the interface default.
        this.playerListener = new Player.EventListener() {
            @Override
            public void onPlaybackStateChanged(int p) {
                String stateName;

                // 1 to 4 are Player.STATE_IDLE, BUFFERING, READY and ENDED. Buffering shows the
                // loading view. Ready hides both the cover and the loading view so the video shows
                // through.
                switch (p) {
                    case 1:
                        stateName = "ExoPlayer.STATE_IDLE-";
                        break;
                    case 2:
                        LiveBroadCastViewHolder.this.binding.loading.show();
                        stateName = "ExoPlayer.STATE_BUFFERING -";
                        break;
                    case 3:
                        LiveBroadCastViewHolder.this.setPlaceholderVisible(false);
                        LiveBroadCastViewHolder.this.binding.loading.hide();
                        stateName = "ExoPlayer.STATE_READY-";
                        break;
                    case 4:
                        stateName = "ExoPlayer.STATE_ENDED     -";
                        break;
                    default:
                        stateName = "UNKNOWN_STATE             -";
                        break;
                }

                Logger.log("changed state to " + stateName);
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                Logger.log("player error: " + error.getMessage());
            }
        };
    }

    @Override
    public void bind(Object data, int position) {
        LiveBroadCastViewHolder root = this;
        // Data of any other type leaves the card as it was last bound.
        final ModuleData.LiveBroadcastData row = data instanceof ModuleData.LiveBroadcastData ? (ModuleData.LiveBroadcastData) data : null;
        if (row == null) {
            return;
        }

        ViewLiveBroadcastBinding binding = this.binding;
        TodayNoti today = row.getTodayNoti();
        this.linkUrl = today.getLinkUrl();
        this.playUrl = today.getPlayUrl();
        this.coverUrl = today.getCoverUrl();
        this.bannerImgPath = today.getBannerImgPath();

        // The main image always uses coverUrl, whatever playUrl holds.
        RequestBuilder<Drawable> g = (RequestBuilder) Glide.with(root.itemView.getContext())
                .load(today.getCoverUrl()).placeholder(R.drawable.placeholder_2x3);

        g.into(binding.img);

        RelativeLayout area = binding.areaPlay;
        // Sets the play area size through setSizeDp with 159 and 243 on every bind.
        UiUtilsKt.setSizeDp(area, 159, 243);

        RequestManager getContext = Glide.with(root.itemView.getContext());
        String playUrl = this.playUrl;
        // With a non-empty playUrl the thumbnail shows bannerImgPath, otherwise coverUrl.
        String mUrl = (playUrl == null || playUrl.isEmpty()) ? coverUrl : bannerImgPath;
        ((RequestBuilder) getContext.load(mUrl).placeholder(R.drawable.placeholder_2x3)).listener(glideListener).into(this.binding.thumbnail);

        binding.brandNm.setText(today.getBrandNm());
        binding.videoTitle.setText(today.getTitle());
        // The duration text is cleared, and nothing in this holder fills it.
        binding.videoTime.setText("");

        String currentPlayUrl = this.playUrl;
        // The loading view is switched to indeterminate only when there is a stream to play.
        if ((currentPlayUrl == null || currentPlayUrl.isEmpty()) == false) {
            binding.loading.setIndeterminate(true);
        }

        // Bind sets this flag, even when there is nothing to play. onLivePlay also sets it when it
        // adds the listener, so releasePlayer does its full teardown once per bind or play.
        this.isPlayerActive = true;
    }

    public final void setPlaceholderVisible(final boolean value) {
        // INVISIBLE rather than GONE keeps the cover's space in the layout while it is hidden.
        if (value) {
            this.binding.playerCover.setVisibility(View.VISIBLE);
        } else {
            this.binding.playerCover.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onDisappeared() {
        releasePlayer();
    }

    @Override
    public void onLiveStop() {
        releasePlayer();
    }

    @Override
    public void onLivePlay() {
        Logger.log("ExoPlayer preparePlayer");
        AppStateHolder mini = AppStateHolder.instance;
        SimpleExoPlayer player = mini.sessionInfo;
        // Only the stream is played: without a playUrl there is nothing to play.
        if (playUrl == null || playUrl.isEmpty()) {
            return;
        }

        // Only an existing player that is not already playing is taken over. Otherwise the call
        // does nothing and the current playback continues.
        if (player != null && !player.isPlaying()) {
            binding.playerView.setPlayer(player);
            mini.isFirst = true;
            final float volume = 0.0F;
            // Volume 0 makes the stream start muted.
            player.setVolume(volume);

            // Progressive source read through CacheDataSourceFactory, with the default extractors,
            // DRM session provider and load-error policy.
            CacheDataSourceFactory cacheFactory = new CacheDataSourceFactory();
            // 1048576 bytes is 1 MiB, the interval passed to setContinueLoadingCheckIntervalBytes.
            int flags = 1048576;
            DefaultExtractorsFactory extractors = new DefaultExtractorsFactory();
            final DefaultDrmSessionManagerProvider drmSession = new DefaultDrmSessionManagerProvider();
            final DefaultLoadErrorHandlingPolicy allocator = new DefaultLoadErrorHandlingPolicy();
            String playUrl = this.playUrl;
            String mediaUrl = playUrl;

            final MediaItem mediaDrm = MediaItem.fromUri(Uri.parse(mediaUrl));
            // Throws NullPointerException if the item has no playback properties, before the
            // source is built.
            Objects.requireNonNull(mediaDrm.playbackProperties);
            ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(cacheFactory, extractors).setDrmSessionManager(drmSession.get(mediaDrm)).setLoadErrorHandlingPolicy(allocator).setContinueLoadingCheckIntervalBytes(flags).createMediaSource(mediaDrm);

            player.setMediaSource(mediaSource);
            // Playback starts as soon as prepare has buffered enough. Repeat mode 1 is
            // Player.REPEAT_MODE_ONE, so the single item loops.
            player.setPlayWhenReady(true);
            player.setRepeatMode(1);
            // The listener is added before prepare, so the buffering and ready states reach this
            // card.
            player.addListener(playerListener);
            this.isPlayerActive = true;
            player.prepare();
        }
    }

    /**
     * Tears down playback for this card: releases the player view, resets the loading view and
     * shows the cover again. It returns early unless bind or onLivePlay has run since the last
     * release.
     */
    public final void releasePlayer() {
        // A second release with no bind or play in between only logs.
        if (this.isPlayerActive == false) {
            Logger.log("ExoPlayer onDisappeared, but return");
            return;
        }
        Logger.log("ExoPlayer onDisappeared");
        this.isPlayerActive = false;

        SimpleExoPlayer mSession = AppStateHolder.instance.sessionInfo;
        if (mSession != null) {
            // The listener is removed first, so later state changes of the shared player no longer
            // touch this card's views.
            mSession.removeListener(playerListener);
            // The player is paused, not released, and stays in AppStateHolder for the next card.
            if (mSession.isPlaying()) {
                mSession.setPlayWhenReady(false);
            }
        }

        // Detaches only this card's view from the player.
        this.binding.playerView.setPlayer(null);

        binding.loading.hide();
        setPlaceholderVisible(true);
    }
}
