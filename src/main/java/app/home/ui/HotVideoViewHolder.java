package app.home.ui;

import android.content.res.Resources;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.GlideException;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.si.simembers.R;
import com.si.simembers.databinding.ViewBrandStylePrdItemBinding;
import com.si.simembers.databinding.ViewHotVideoModuleBinding;
import com.si.simembers.model.home.HotVideo;
import com.si.simembers.ui.main.ModuleData;
import com.si.simembers.views.SivProgressIndicator;
import app.logging.Logger;
import app.home.AppStateHolder;
import app.home.CacheDataSourceFactory;
import app.ui.UiUtilsKt;
import z0.PostBindAction;

import java.util.List;
import java.util.Objects;

/**
 * Home module holder that plays the shared player from AppStateHolder in binding.g and shows a
 * horizontal goods list under it. bind must run before startPlayback or onResetPlayView, because
 * both throw while controlMute is still null.
 */
public final class HotVideoViewHolder extends BaseLiveViewHolder {

    public static final int VIEW_TYPE = 0;

    public final m3.f_2 glideListener;
    public final s4.n0_2.a_2 playerListener;
    public final ViewHotVideoModuleBinding binding;
    public final RecyclerView.g_2 adapterObserver;
    public final RecyclerView.r_2 scrollListener;

    public String videoUrl;
    public String moreUrl;
    public ImageView controlMute;
    /**
     * Holds the goods list's scrollable width in pixels plus progressStep, as set in
     * updateProgress.
     */
    public int totalHeight;
    public int progressStep;
    public int scrolledDistance;
    /**
     * True from bind until the next onDisappeared. The player teardown in onDisappeared runs only
     * while this is set, so it runs once per bind.
     */
    public boolean bound;

    public HotVideoViewHolder(ViewHotVideoModuleBinding binding) {
        super(binding.a);
        this.binding = binding;
        binding.d.setOnClickListener(new ClickDispatcher(this, 0));
        RecyclerView recyclerView = binding.h;
        setupGoodsList(recyclerView, null);
        // Switches binding.g's resize mode by whether the thumbnail loaded. Returning false in
        // both callbacks leaves Glide to deliver the image or placeholder to the target as usual.
        glideListener = new m3.f_2() {
            @Override
            public boolean c(Object resource, Object model, n3.h_2 target, com.bumptech.glide.load.a_2 dataSource, boolean isFirstResource) {
                HotVideoViewHolder.this.binding.g.setResizeMode(1);
                return false;
            }

            @Override
            public boolean g(GlideException exception, Object model, n3.h_2 target, boolean isFirstResource) {
                HotVideoViewHolder.this.binding.g.setResizeMode(0);
                return false;
            }
        };
        // Only errors and state changes are handled here; every other callback forwards to
        // s4.m0_2's defaults.
        playerListener = new s4.n0_2.a_2() {
            @Override
            public void e(ExoPlaybackException error) {
                Logger.debug("player error: " + error.getMessage());
            }

            // States 1 to 4 are logged as idle, buffering, ready and ended. Buffering calls
            // binding.c.d() and ready hides binding.f; onDisappeared undoes both with
            // binding.c.b() and setControlVisible(true).
            @Override
            public void r(int state) {
                String s;
                if (state == 1) {
                    s = "ExoPlayer.STATE_IDLE-";
                } else if (state == 2) {
                    HotVideoViewHolder.this.binding.c.d();
                    s = "ExoPlayer.STATE_BUFFERING -";
                } else if (state == 3) {
                    HotVideoViewHolder.this.setControlVisible(false);
                    s = "ExoPlayer.STATE_READY-";
                } else {
                    s = state != 4 ? "UNKNOWN_STATE             -" : "ExoPlayer.STATE_ENDED     -";
                }
                Logger.debug("changed state to " + s);
            }

            @Override
            public void A(boolean value) {
                s4.m0_2.c(this, value);
            }

            @Override
            public void B(boolean flag, int value) {
                s4.m0_2.m(this, flag, value);
            }

            @Override
            public void C(s4.b0_2 mediaItem, int value) {
                s4.m0_2.g(this, mediaItem, value);
            }

            @Override
            public void G(int value) {
                s4.m0_2.o(this, value);
            }

            @Override
            public void H(s4.y0_2 timeline, int value) {
                s4.m0_2.s(this, timeline, value);
            }

            @Override
            public void O(boolean flag, int value) {
                s4.m0_2.h(this, flag, value);
            }

            @Override
            public void S(boolean value) {
                s4.m0_2.b(this, value);
            }

            @Override
            public void Y(boolean value) {
                s4.m0_2.e(this, value);
            }

            @Override
            public void a() {
                s4.m0_2.p(this);
            }

            @Override
            public void d(boolean value) {
                s4.m0_2.f(this, value);
            }

            @Override
            public void f(v5.o_2 trackGroups, m6.i_2 trackSelections) {
                s4.m0_2.u(this, trackGroups, trackSelections);
            }

            @Override
            public void g(int value) {
                s4.m0_2.k(this, value);
            }

            @Override
            public void h(int value) {
                s4.m0_2.n(this, value);
            }

            @Override
            public void i(List list) {
                s4.m0_2.r(this, list);
            }

            @Override
            public void o(boolean value) {
                s4.m0_2.d(this, value);
            }

            @Override
            public void q(s4.y0_2 timeline, Object manifest, int value) {
                s4.m0_2.t(this, timeline, manifest, value);
            }

            @Override
            public void s(s4.n0_2 player, s4.n0_2.b_2 events) {
                s4.m0_2.a(this, player, events);
            }

            @Override
            public void w(boolean value) {
                s4.m0_2.q(this, value);
            }

            @Override
            public void x(s4.k0_2 parameters) {
                s4.m0_2.i(this, parameters);
            }
        };
        // Posted so the work runs after the adapter change has been dispatched, not inside the
        // callback.
        adapterObserver = new RecyclerView.g_2() {
            @Override
            public void d(int positionStart, int itemCount) {
                HotVideoViewHolder holder = HotVideoViewHolder.this;
                holder.binding.h.post(new androidx.activity.d_2(holder));
            }
        };
        // Progress is (scrolledDistance + progressStep) * 100 / totalHeight, capped at 100. With
        // totalHeight 308 and progressStep 28, a horizontal scroll of 140 px gives 168 * 100 /
        // 308, about 54. The zero check avoids dividing before updateProgress has run.
        scrollListener = new RecyclerView.r_2() {
            @Override
            public void b(RecyclerView recyclerView, int dx, int dy) {
                HotVideoViewHolder holder = HotVideoViewHolder.this;
                SivProgressIndicator indicator = holder.binding.b;
                if (indicator.getVisibility() == View.VISIBLE) {
                    int total = holder.totalHeight;
                    if (total != 0) {
                        holder.scrolledDistance += dx;
                        indicator.setProgress(Math.min(a8.a_2.z((float) ((holder.scrolledDistance + holder.progressStep) * 100) / total), 100));
                    }
                }
            }
        };
    }

    @Override
    public void bind(Object data, int index) {
        ModuleData.HotVideoModule item;
        HotVideo hotVideo;
        if (data instanceof ModuleData.HotVideoModule) {
            item = (ModuleData.HotVideoModule) data;
        } else {
            item = null;
        }
        // Data of any other module type leaves the views untouched.
        if (item == null) {
            return;
        }
        hotVideo = item.hotVideo;

        ViewHotVideoModuleBinding binding = this.binding;
        binding.k.setText(hotVideo.getTitle());
        String title = hotVideo.getTitle();
        boolean isEmptyTitle = title == null || title.length() == 0;
        // An empty or null title hides binding.d, the view wired to ClickDispatcher 0. binding.e
        // is only updated when a title exists, and moreUrl only when a more link exists.
        if (isEmptyTitle) {
            binding.d.setVisibility(View.GONE);
        } else {
            int moreVisibility;
            if (hotVideo.isExistMore()) {
                moreUrl = hotVideo.getMoreUrl();
                moreVisibility = View.VISIBLE;
            } else {
                moreVisibility = View.GONE;
            }
            binding.e.setVisibility(moreVisibility);
        }

        HotVideo.Video video;
        List<HotVideo.Video> list = hotVideo.getList();
        if(list == null) {
            video = null;
        } else {
            // Only the video at index 0 is used.
            video = kotlin.collections.CollectionsKt.getOrNull(list, 0);
        }
        ((com.bumptech.glide.g_2) com.bumptech.glide.b_2.e(itemView.getContext()).o(video == null ? null : video.getThumbnailUrl()).l(R.drawable.placeholder_3x2)).F(glideListener).E(binding.j);
        // Every field read from video is null-guarded, so a missing video still binds with empty
        // text and no video URL.
        videoUrl = video == null ? null : video.getVideoUrl();
        binding.m.setOnClickListener(new ItemClickListener(video));

        binding.g.findViewById(R.id.control_full).setOnClickListener(
                new ClickDispatcher(
                        this, 1
                )
        );
        // The control views live inside the player view's layout, so they are looked up and wired
        // again on every bind.
        View muteView = binding.g.findViewById(R.id.control_mute);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(muteView, "playerView.findViewById<…eView>(R.id.control_mute)");
        controlMute = (ImageView) muteView;
        controlMute.setOnClickListener(new ClickDispatcher(this, 2));
        binding.c.setIndeterminate(true);
        binding.l.setText(video == null ? null : video.getTxt());
        // The sub text view is shown only for a non-empty sub text.
        boolean hasSubTxt = false;
        String subTxt;
        if (video != null && (subTxt = video.getSubTxt()) != null) {
            if(subTxt.length() > 0) {
                hasSubTxt = true;
            }
        }
        if (hasSubTxt) {
            binding.i.setVisibility(View.VISIBLE);
            binding.i.setText(video == null ? null : video.getSubTxt());
        } else {
            binding.i.setVisibility(View.GONE);
        }
        // controlMute is assigned above, before startPlayback, which throws while it is null.
        // bound is set first so that a later onDisappeared tears playback down.
        bound = true;
        startPlayback();
        // An existing GoodsAdapter receives the new goods list. Any other adapter, or none, is
        // replaced by a fresh one through setupGoodsList.
        RecyclerView.e_2 adapter = binding.h.getAdapter();
        GoodsAdapter adapter2 = adapter instanceof GoodsAdapter ? (GoodsAdapter) adapter : null;
        Object unit;
        if (adapter2 != null) {
            adapter2.e(video == null ? null : video.getGoods());
            unit = kotlin.Unit.INSTANCE;
        } else {
            unit = null;
        }
        if (unit == null) {
            RecyclerView recyclerView = binding.h;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
            HotVideo.Video finalThumbnail = video;
            setupGoodsList(recyclerView, finalThumbnail);
        }
        binding.h.post(new PostBindAction(this, binding));

    }

    /**
     * Every registration here is undone in onDisappeared. RecyclerView throws if the same data
     * observer is registered twice, so these calls must stay paired.
     */
    @Override
    public void onAppeared() {
        super.onAppeared();
        startPlayback();
        binding.h.h(scrollListener);
        RecyclerView.e_2 adapter = binding.h.getAdapter();
        if (adapter != null) {
            adapter.registerAdapterDataObserver(adapterObserver);
        }

    }

    /**
     * Listener removal runs even when unbound; the player teardown runs only when bound.
     */
    @Override
    public void onDisappeared() {
        binding.h.j0(scrollListener);
        RecyclerView.e_2 adapter = binding.h.getAdapter();
        if (adapter != null) {
            adapter.unregisterAdapterDataObserver(adapterObserver);
        }
        if (!(bound)) {
            Logger.debug("ExoPlayer onDisappeared, but return");
        } else {
            Logger.debug("ExoPlayer onDisappeared");
            bound = false;
            s4.w0_2 videoPlayer = AppStateHolder.instance.sessionInfo;
            if (videoPlayer != null) {
                s4.n0_2.a_2 listener = playerListener;
                videoPlayer.c.y(listener);
                if (videoPlayer.c()) {
                    videoPlayer.a0(false);
                }
            }

            binding.g.setPlayer(null);
            binding.c.b();
            setControlVisible(true);
        }
    }

    /**
     * Restores the mute icon from isFirst and reattaches the shared player. If the player's
     * B().p() is 0, the source is built again through startPlayback. If isReady is set, p(true) is
     * called as in startPlayback.
     */
    @Override
    public void onResetPlayView() {
        AppStateHolder state = AppStateHolder.instance;
        ImageView imageView = controlMute;
        if (imageView == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("controlMute");
            throw null;
        }

        imageView.setImageResource(state.isFirst ? R.drawable.player_mute_off : R.drawable.player_mute);
        binding.g.setPlayer(state.sessionInfo);
        s4.w0_2 videoPlayer = state.sessionInfo;
        boolean empty = false;
        if (videoPlayer != null) {
            empty = videoPlayer.B().p() == 0;
        }

        boolean isEmpty = empty;
        if (isEmpty) {
            binding.g.setPlayer(null);
            startPlayback();
        }

        if (state.isReady) {
            s4.w0_2 videoPlayer2 = state.sessionInfo;
            if (videoPlayer2 != null) {
                videoPlayer2.p(true);
            }

        }
    }

    public final void setControlVisible(boolean visible) {
        if (visible) {
            binding.f.setVisibility(View.VISIBLE);
        } else {
            binding.f.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * isFirst true always pairs with Z(0.0F) and the player_mute_off icon, here and in
     * startPlayback. false pairs with Z(1.0F) and player_mute.
     */
    private final void onMute(View muteView) {
        AppStateHolder state = AppStateHolder.instance;
        if (state.isFirst) {
            s4.w0_2 player = state.sessionInfo;
            if (player != null) {
                player.Z(1.0F);
            }
            if (muteView instanceof ImageView) {
                ((ImageView) muteView).setImageResource(R.drawable.player_mute);
            }
            state.isFirst = false;
        } else {
            s4.w0_2 player2 = state.sessionInfo;
            if (player2 != null) {
                player2.Z(0.0F);
            }
            if (muteView instanceof ImageView) {
                ((ImageView) muteView).setImageResource(R.drawable.player_mute_off);
            }
            state.isFirst = true;
        }
    }

    /**
     * Does nothing without a shared player. Otherwise it builds a new source from videoUrl, resets
     * isFirst to true and isDirty to false, and adds playerListener. Both bind and onAppeared call
     * it, and each call prepares a new source.
     */
    public final void startPlayback() {
        s4.w0_2 player = AppStateHolder.instance.sessionInfo;
        if (player != null) {
            binding.g.setPlayer(player);
            AppStateHolder.instance.isFirst = true;
            AppStateHolder.instance.isDirty = false;
            ImageView controlMute = this.controlMute;
            if (controlMute == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("controlMute");
                throw null;
            }
            controlMute.setImageResource(R.drawable.player_mute_off);
            CacheDataSourceFactory dataSourceFactory = new CacheDataSourceFactory();
            z4.g_2 mediaSourceFactory = new z4.g_2();
            com.google.android.exoplayer2.drm.a_2 drmSessionManager = new com.google.android.exoplayer2.drm.a_2();
            com.google.android.exoplayer2.upstream.g_2 loadErrorHandlingPolicy = new com.google.android.exoplayer2.upstream.g_2();
            s4.b0_2 mediaSource = s4.b0_2.b(Uri.parse(videoUrl));
            // Throws NullPointerException if the parsed item has no b.
            Objects.requireNonNull(mediaSource.b);
            Object tag = mediaSource.b.h;
            com.google.android.exoplayer2.source.n_2 source = new com.google.android.exoplayer2.source.n_2(
                    mediaSource, dataSourceFactory, mediaSourceFactory, drmSessionManager.b(mediaSource),
                    loadErrorHandlingPolicy, 1048576);
            player.S(source);
            player.Z(0.0F);
            player.p(true);
            player.u(1);
            player.H(playerListener);

            player.b();
        }

    }

    /**
     * Always installs a new GoodsAdapter. The spacing decoration is added only when none exists,
     * so repeated calls don't stack spacing. At density 3 the sizes are 24, 72 and 72 px.
     */
    public final void setupGoodsList(RecyclerView recyclerView, HotVideo.Video video) {
        androidx.recyclerview.widget.y_2 adapter = new GoodsAdapter();
        adapter.e(video == null ? null : video.getGoods());
        recyclerView.setAdapter(adapter);
        if (recyclerView.getItemDecorationCount() == 0) {
            int horizontalSpacing = (int) (8 * Resources.getSystem().getDisplayMetrics().density);
            int spacing = (int) (Resources.getSystem().getDisplayMetrics().density * 24);
            int lastItemSpacing = (int) (24 * Resources.getSystem().getDisplayMetrics().density);
            recyclerView.g(
                    new SpacingItemDecoration(
                            horizontalSpacing,
                            lastItemSpacing,
                            spacing,
                            1
                    )
            );
        }

    }

    /**
     * Shows progressBar only when the goods list is wider than the screen. totalHeight is (4 + 56
     * + 4) dp per item * count + 40 dp - screenWidth, then grows by progressStep, which is 10% of
     * that width.
     */
    public final void updateProgress(SivProgressIndicator progressBar) {
        RecyclerView.e_2 adapter = binding.h.getAdapter();
        int count;
        if (adapter == null) {
            count = 0;
        } else {
            count = adapter.getItemCount();
        }

        // Scrollable width of the goods list beyond the screen width
        totalHeight = ((int) (4 * Resources.getSystem().getDisplayMetrics().density)
                + (int) (56 * Resources.getSystem().getDisplayMetrics().density)
                + (int) (4 * Resources.getSystem().getDisplayMetrics().density)) * count
                + (int) (40 * Resources.getSystem().getDisplayMetrics().density) - UiUtilsKt.screenWidth();
        // At density 2 with 10 items on a 1080 px screen: 128 * 10 + 80 - 1080 = 280. progressStep
        // is then 28 and totalHeight becomes 308. No items, or a list narrower than the screen,
        // hides the bar.
        if (count == 0 || totalHeight < 0) {
            progressBar.setVisibility(View.GONE);
            return;
        }

        int firstVisibleItemPosition;
        RecyclerView.m_2 layoutManager = binding.h.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            firstVisibleItemPosition = ((LinearLayoutManager) layoutManager).g1();
        } else {
            // Any other layout manager gives -1, which keeps the bar visible at 10.
            firstVisibleItemPosition = -1;
        }

        progressBar.setVisibility((firstVisibleItemPosition > count - 1) ? View.GONE : View.VISIBLE);
        if (progressBar.getVisibility() == View.VISIBLE) {
            int totalHeight = this.totalHeight;
            // Rounded and clamped into int range before storing.
            double step = totalHeight * 10 / 100.0;
            if (Double.isNaN(step)) {
                throw new IllegalArgumentException("Cannot round NaN value.");
            }
            if (step > Integer.MAX_VALUE) {
                progressStep = Integer.MAX_VALUE;
            } else if (step < Integer.MIN_VALUE) {
                progressStep = Integer.MIN_VALUE;
            } else {
                progressStep = (int) Math.round(step);
            }
            this.totalHeight += progressStep;
            progressBar.setMax(100);
            // Positions below 5 show 10. From 5 on, the value is position / (count - 1) * 100, so
            // position 6 of 10 items gives 66. count - 1 is at least 5 here, because the bar is
            // hidden when the position exceeds count - 1, so there is no division by zero.
            progressBar.setProgress(firstVisibleItemPosition >= 5 ? (int) ((float) firstVisibleItemPosition / (count - 1) * 100.0) : 10);
        }

    }

    public static void onMuteClicked(HotVideoViewHolder holder, View it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it, "it");
        holder.onMute(it);
    }

    /**
     * b treats items with equal link URLs as equal and casts both to HVGoodsList, so the list must
     * hold only those.
     */
    public final class GoodsAdapter extends androidx.recyclerview.widget.y_2 {

        public GoodsAdapter() {
            super(
                    new androidx.recyclerview.widget.n_2.e_2() {

                        @Override
                        public boolean a(Object oldItem, Object newItem) {
                            return kotlin.jvm.internal.Intrinsics.areEqual(oldItem, newItem);
                        }

                        @Override
                        public boolean b(Object oldItem, Object newItem) {
                            HotVideo.Video.HVGoodsList oldGoods = (HotVideo.Video.HVGoodsList) oldItem;
                            HotVideo.Video.HVGoodsList newGoods = (HotVideo.Video.HVGoodsList) newItem;
                            return kotlin.jvm.internal.Intrinsics.areEqual(oldGoods.getLinkUrl(), newGoods.getLinkUrl());
                        }
                    }
            );

        }

        /**
         * A missing item still binds, with a null linkUrl and a null image model.
         */
        @Override
        public void onBindViewHolder(RecyclerView.b0_2 holder, int position) {
            GoodsViewHolder goodsViewHolder = (GoodsViewHolder) holder;
            List currentList = a.f;
            HotVideo.Video.HVGoodsList item;
            if (currentList == null) {
                item = null;
            } else {
                item = (HotVideo.Video.HVGoodsList) kotlin.collections.CollectionsKt.getOrNull(currentList, position);
            }
            ViewBrandStylePrdItemBinding binding = goodsViewHolder.binding;
            goodsViewHolder.linkUrl = item != null ? item.getLinkUrl() : null;

            ImageView goodsImageView = binding.b;
            ((com.bumptech.glide.g_2) com.bumptech.glide.b_2.e(goodsViewHolder.itemView.getContext())
                    .o(item != null ? item.getImgPath() : null).l(
                    R.drawable.placeholder_2x3)).E(goodsImageView);

        }

        @Override
        public RecyclerView.b0_2 onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            ViewBrandStylePrdItemBinding binding = ViewBrandStylePrdItemBinding.inflate(
                    layoutInflater,
                    parent,
                    false
            );

            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f….context), parent, false)");
            return new GoodsViewHolder(binding);
        }

        public final class GoodsViewHolder extends RecyclerView.b0_2 {
            public static final int VIEW_TYPE = 0;
            public String linkUrl;
            public final ViewBrandStylePrdItemBinding binding;

            public GoodsViewHolder(ViewBrandStylePrdItemBinding binding) {
                super(binding.a);
                this.binding = binding;
                itemView.setOnClickListener(
                        new ItemClickListener(this)
                );
            }
        }
    }
}
