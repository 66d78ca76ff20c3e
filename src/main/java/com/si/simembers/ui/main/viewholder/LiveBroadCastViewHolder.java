package com.si.simembers.ui.main.viewholder;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.RelativeLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.GlideException;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.source.n_2;
import com.si.simembers.R;
import com.si.simembers.databinding.ViewLiveBroadcastBinding;
import com.si.simembers.model.live.TodayNoti;
import com.si.simembers.ui.main.ModuleData;

import app.home.AppStateHolder;
import app.home.CacheDataSourceFactory;
import app.home.ui.BaseLiveViewHolder;
import app.home.ui.ItemClickListener;
import logging.Logger;
import app.ui.UiUtilsKt;

import java.util.List;
import java.util.Objects;

import n3.h_2;

import s4.b0_2;
import s4.k0_2;
import s4.m0_2;
import s4.n0_2;
import s4.w0_2;
import s4.y0_2;

import v5.o_2;

/**
 * Live-broadcast card that shows a blurred cover, a thumbnail and a title, and plays the stream on
 * the app-wide player held in AppStateHolder.
 */
public final class LiveBroadCastViewHolder extends BaseLiveViewHolder {

    public static final int DEFAULT_STATE;

    static {
        DEFAULT_STATE = 0;
    }

    public boolean isPlayerActive;
    public String playUrl;
    public String linkUrl;
    public String coverUrl;
    public String bannerImgPath;
    public final ViewLiveBroadcastBinding binding;
    public final m3.f_2 glideListener;
    public final n0_2.a_2 playerListener;

    public LiveBroadCastViewHolder(ViewLiveBroadcastBinding b, LifecycleOwner owner) {
        super(b.rootView);
        this.binding = b;

        ItemClickListener listener = new ItemClickListener(this);
        itemView.setOnClickListener(listener);
        // Pause and destroy both release the player. releasePlayer's flag turns the second call
        // into a log-only return.
        owner.getLifecycle().a(new LifecycleEventObserver() {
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
        });

        // Listener for the thumbnail load. The overload that receives a GlideException sets resize
        // mode 0, and the other sets 1. Both return false, so the request still handles the result
        // itself.
        this.glideListener = new m3.f_2() {
            @Override
            public boolean c(Object model, Object target, h_2 dataSource,
                             com.bumptech.glide.load.a_2 glideException, boolean b) {
                LiveBroadCastViewHolder.this.binding.playerView.setResizeMode(1);
                return false;
            }

            @Override
            public boolean g(GlideException exception, Object model, h_2 target, boolean isFirstResource) {
                LiveBroadCastViewHolder.this.binding.playerView.setResizeMode(0);
                return false;
            }
        };

        // Only r and e add behaviour here. Every other callback forwards to the m0_2 helpers.
        this.playerListener = new n0_2.a_2() {
            @Override
            public void o(boolean arg0) {
                m0_2.d(this, arg0);
            }

            @Override
            public void A(boolean arg0) {
                m0_2.c(this, arg0);
            }

            @Override
            public void S(boolean value) {
                m0_2.b(this, value);
            }

            @Override
            public void Y(boolean i) {
                m0_2.e(this, i);
            }

            @Override
            public void a() {
                m0_2.p(this);
            }

            @Override
            public void d(boolean m) {
                m0_2.f(this, m);
            }

            @Override
            public void f(o_2 arg0, m6.i_2 arg1) {
                m0_2.u(this, arg0, arg1);
            }

            @Override
            public void r(int p) {
                String stateName;

                // Values 1 to 4 follow the ExoPlayer state names used in the log text.
                switch (p) {
                    case 1:
                        stateName = "ExoPlayer.STATE_IDLE-";
                        break;
                    case 2:
                        LiveBroadCastViewHolder.this.binding.loading.d();
                        stateName = "ExoPlayer.STATE_BUFFERING -";
                        break;
                    case 3:
                        // Once ready, the cover over the player is made invisible.
                        LiveBroadCastViewHolder.this.setPlaceholderVisible(false);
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
            public void G(int repeatMode) {
                m0_2.o(this, repeatMode);
            }

            @Override
            public void i(List metadata) {
                m0_2.r(this, metadata);
            }

            @Override
            public void e(ExoPlaybackException error) {
                Logger.log("player error: " + error.getMessage());
            }

            @Override
            public void g(int repeatMode) {
                m0_2.k(this, repeatMode);
            }

            @Override
            public void B(boolean shuffleModeEnabled, int reason) {
                m0_2.m(this, shuffleModeEnabled, reason);
            }

            @Override
            public void C(b0_2 mediaItem, int reason) {
                m0_2.g(this, mediaItem, reason);
            }

            @Override
            public void h(int p) {
                m0_2.n(this, p);
            }

            @Override
            public void H(y0_2 timeline, int reason) {
                m0_2.s(this, timeline, reason);
            }

            @Override
            public void x(k0_2 parameters) {
                m0_2.i(this, parameters);
            }

            @Override
            public void q(y0_2 timeline, Object obj, int reason) {
                m0_2.t(this, timeline, obj, reason);
            }

            @Override
            public void w(boolean b) {
                m0_2.q(this, b);
            }

            @Override
            public void O(boolean playWhenReady, int state) {
                m0_2.h(this, playWhenReady, state);
            }

            @Override
            public void s(n0_2 player, n0_2.b_2 events) {
                m0_2.a(this, player, events);
            }
        };
    }

    @Override
    public void bind(Object data, int position) {
        LiveBroadCastViewHolder root = this;
        // Any other data type returns early and leaves the views as they were.
        final ModuleData.LiveBroadcastData row = data instanceof ModuleData.LiveBroadcastData ? (ModuleData.LiveBroadcastData) data : null;
        if (row == null) {
            return;
        }

        ViewLiveBroadcastBinding binding = this.binding;
        // todayNoti is read without a null check, so it must be present.
        TodayNoti today = row.todayNoti;
        this.linkUrl = today.getLinkUrl();
        this.playUrl = today.getPlayUrl();
        this.coverUrl = today.getCoverUrl();
        this.bannerImgPath = today.getBannerImgPath();

        RequestBuilder<Drawable> g = (RequestBuilder) Glide.with(root.itemView.getContext())
                .load(today.getCoverUrl()).l(R.drawable.placeholder_2x3);

        fd.a_2 blur = new fd.a_2(25, 3);
        g.apply(new m3.g_2().t(blur, true)).into(binding.img);

        RelativeLayout area = binding.areaPlay;
        // The play area has a fixed size of 159 by 243 dp.
        UiUtilsKt.setSizeDp(area, 159, 243);

        RequestManager getContext = Glide.with(root.itemView.getContext());
        String playUrl = this.playUrl;
        // With a non-empty playUrl the thumbnail shows bannerImgPath, otherwise coverUrl.
        // onLivePlay picks its media URL by the same rule.
        String mUrl = (playUrl == null || playUrl.isEmpty()) ? coverUrl : bannerImgPath;
        ((RequestBuilder) getContext.load(mUrl).l(R.drawable.placeholder_2x3)).F(glideListener).into(this.binding.thumbnail);

        binding.brandNm.setText(today.getBrandNm());
        binding.videoTitle.setText(today.getTitle());
        binding.videoTime.setText("");

        String currentPlayUrl = this.playUrl;
        if ((currentPlayUrl == null || currentPlayUrl.isEmpty()) == false) {
            binding.loading.setIndeterminate(true);
        }

        // Only bind sets this flag, even when there is nothing to play. onLivePlay does not set
        // it, so releasePlayer does its full teardown at most once per bind.
        this.isPlayerActive = true;
    }

    public final void setPlaceholderVisible(final boolean value) {
        if (value) {
            // Hidden with 4 (invisible) rather than gone, so the cover keeps its space in the
            // layout.
            this.binding.playerCover.setVisibility(0);
        } else {
            this.binding.playerCover.setVisibility(4);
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
        // The player is shared app-wide and only borrowed here. Playback is skipped when it is
        // absent or when its c() returns true.
        AppStateHolder mini = AppStateHolder.INSTANCE;
        w0_2 player = mini.sessionInfo;

        if (player != null && !player.c()) {
            binding.playerView.setPlayer(player);
            mini.isFirst = true;
            final float volume = 0.0F;
            // Playback starts with the volume argument at 0.0F.
            player.Z(volume);

            CacheDataSourceFactory cacheFactory = new CacheDataSourceFactory();
            int flags = 1048576;
            z4.g_2 extractors = new z4.g_2();
            final com.google.android.exoplayer2.drm.a_2 drmSession = new com.google.android.exoplayer2.drm.a_2();
            final com.google.android.exoplayer2.upstream.g_2 allocator = new com.google.android.exoplayer2.upstream.g_2();
            String playUrl = this.playUrl;
            // Uses the same URL rule as the thumbnail. The chosen value must be non-null, because
            // Uri.parse does not accept null.
            String mediaUrl = (playUrl == null || playUrl.isEmpty()) ? this.coverUrl : this.bannerImgPath;

            final b0_2 mediaDrm = b0_2.b(Uri.parse(mediaUrl));
            Objects.requireNonNull(mediaDrm.b);
            n_2 mediaSource = new n_2(mediaDrm, cacheFactory, extractors, drmSession.b(mediaDrm), allocator, flags);

            player.S(mediaSource);
            player.p(true);
            player.u(1);
            // releasePlayer later hands this same listener instance back to the player.
            player.H(playerListener);
            player.b();
        }
    }

    /**
     * Tears down playback for this card: releases the player view, resets the loading view and
     * shows the cover again. It returns early unless bind has run since the last release.
     */
    public final void releasePlayer() {
        if (this.isPlayerActive == false) {
            Logger.log("ExoPlayer onDisappeared, but return");
            return;
        }
        Logger.log("ExoPlayer onDisappeared");
        this.isPlayerActive = false;

        w0_2 mSession = AppStateHolder.INSTANCE.sessionInfo;
        if (mSession != null) {
            mSession.c.y(playerListener);
            if (mSession.c()) {
                mSession.a0(false);
            }
        }

        // Detaches the shared player from this view so a recycled card does not keep rendering it.
        this.binding.playerView.setPlayer(null);

        binding.loading.b();
        setPlaceholderVisible(true);
    }
}
