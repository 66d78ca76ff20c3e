/*
 * Shows one hot video on the home feed: bind fills the title, the optional more link, the first
 * video's thumbnail, texts and goods, then plays that video's URL through the app-wide player in
 * AppStateHolder.instance.sessionInfo, starting muted with a mute toggle. onAppeared and
 * onDisappeared attach and detach playback, the goods list's scroll listener and the adapter
 * observer, with the bound flag keeping teardown to once per attach. AppStateHolder.isFirst is the
 * shared mute flag read by onMute and onResetPlayView and reset by startPlayback. updateProgress
 * computes totalHeight and progressStep from the item count, and the scroll listener turns
 * scrolledDistance into a percentage against them.
 */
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
import com.google.android.exoplayer2.Player;

import java.util.List;
import java.util.Objects;

/**
 * Home module holder that plays the shared player from AppStateHolder in binding.playerView and shows a
 * horizontal goods list under it. bind must run before startPlayback or onResetPlayView, because
 * both throw while controlMute is still null.
 */
public final class HotVideoViewHolder extends BaseLiveViewHolder {

    public static final int VIEW_TYPE = 0;

    public final com.bumptech.glide.request.RequestListener<android.graphics.drawable.Drawable> glideListener;
    public final Player.Listener playerListener;
    public final ViewHotVideoModuleBinding binding;
    public final RecyclerView.AdapterDataObserver adapterObserver;
    public final RecyclerView.OnScrollListener scrollListener;

    /**
     * Taken from the first video in bind, and null when the module has no video; startPlayback
     * does nothing while it is null.
     */
    public String videoUrl;
    /**
     * Assigned only when the title is non-empty and isExistMore is true; otherwise it keeps the
     * value from an earlier bind.
     */
    public String moreUrl;
    /**
     * Assigned in bind from the player view's control_mute child; startPlayback and
     * onResetPlayView throw while it is null.
     */
    public ImageView controlMute;
    /**
     * Scrollable width of the goods list in pixels plus progressStep, set by updateProgress; while
     * it is 0 the scroll listener leaves the indicator unchanged.
     */
    public int totalHeight;
    /**
     * Ten percent of the scrollable width, rounded; added to both numerator and denominator so an
     * unscrolled list already shows some progress.
     */
    public int progressStep;
    /**
     * Running sum of horizontal scroll deltas; this class only adds to it, so scrolling back with
     * negative dx lowers it again.
     */
    public int scrolledDistance;
    /**
     * True from bind or onAppeared until the next onDisappeared. The player teardown in
     * onDisappeared runs only while this is set, so it runs once per bind or appearance.
     */
    public boolean bound;

    public HotVideoViewHolder(ViewHotVideoModuleBinding binding) {
        super(binding.rootView);
        this.binding = binding;
        // Action code 0 marks the more view; bind wires codes 1 and 2 to the full-screen and mute
        // controls.
        binding.more.setOnClickListener(new ClickDispatcher(this, 0));
        RecyclerView recyclerView = binding.recyclerView;
        // Installs an empty GoodsAdapter before any bind, so onAppeared finds an adapter to
        // register adapterObserver on.
        setupGoodsList(recyclerView, null);
        // Switches binding.playerView's resize mode by whether the thumbnail loaded. Returning false in
        // both callbacks leaves Glide to deliver the image or placeholder to the target as usual.
        glideListener = new com.bumptech.glide.request.RequestListener<android.graphics.drawable.Drawable>() {
            @Override
            public boolean onResourceReady(android.graphics.drawable.Drawable resource, Object model, com.bumptech.glide.request.target.Target<android.graphics.drawable.Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                HotVideoViewHolder.this.binding.playerView.setResizeMode(1);
                return false;
            }

            @Override
            public boolean onLoadFailed(GlideException exception, Object model, com.bumptech.glide.request.target.Target<android.graphics.drawable.Drawable> target, boolean isFirstResource) {
                HotVideoViewHolder.this.binding.playerView.setResizeMode(0);
                return false;
            }
        };
        // Only errors and state changes are handled here; every other callback forwards to
        // Player.Listener's defaults.
        playerListener = new Player.Listener() {
            @Override
            public void onPlayerError(ExoPlaybackException error) {
                Logger.debug("player error: " + error.getMessage());
            }

            // States 1 to 4 are logged as idle, buffering, ready and ended. Buffering calls
            // binding.loading.d() and ready hides binding.playerCover; onDisappeared undoes both with
            // binding.loading.b() and setControlVisible(true).
            @Override
            public void onPlaybackStateChanged(int state) {
                String s;
                if (state == 1) {
                    s = "ExoPlayer.STATE_IDLE-";
                } else if (state == 2) {
                    HotVideoViewHolder.this.binding.loading.show();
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
            public void onIsLoadingChanged(boolean value) {
                Player.Listener.super.onIsLoadingChanged(value);
            }

            @Override
            public void onPlayWhenReadyChanged(boolean flag, int value) {
                Player.Listener.super.onPlayWhenReadyChanged(flag, value);
            }

            @Override
            public void onMediaItemTransition(com.google.android.exoplayer2.MediaItem mediaItem, int value) {
                Player.Listener.super.onMediaItemTransition(mediaItem, value);
            }

            @Override
            public void onPlaybackSuppressionReasonChanged(int value) {
                Player.Listener.super.onPlaybackSuppressionReasonChanged(value);
            }

            @Override
            public void onTimelineChanged(com.google.android.exoplayer2.Timeline timeline, int value) {
                Player.Listener.super.onTimelineChanged(timeline, value);
            }

            @Override
            public void onPlayerStateChanged(boolean flag, int value) {
                Player.Listener.super.onPlayerStateChanged(flag, value);
            }

            @Override
            public void onIsPlayingChanged(boolean value) {
                Player.Listener.super.onIsPlayingChanged(value);
            }

            @Override
            public void onShuffleModeEnabledChanged(boolean value) {
                Player.Listener.super.onShuffleModeEnabledChanged(value);
            }

            @Override
            public void onSeekProcessed() {
                Player.Listener.super.onSeekProcessed();
            }

            @Override
            public void onLoadingChanged(boolean value) {
                Player.Listener.super.onLoadingChanged(value);
            }

            @Override
            public void onTracksChanged(com.google.android.exoplayer2.source.TrackGroupArray trackGroups, com.google.android.exoplayer2.trackselection.TrackSelectionArray trackSelections) {
                Player.Listener.super.onTracksChanged(trackGroups, trackSelections);
            }

            @Override
            public void onRepeatModeChanged(int value) {
                Player.Listener.super.onRepeatModeChanged(value);
            }

            @Override
            public void onPositionDiscontinuity(int value) {
                Player.Listener.super.onPositionDiscontinuity(value);
            }

            @Override
            public void onStaticMetadataChanged(List list) {
                Player.Listener.super.onStaticMetadataChanged(list);
            }

            @Override
            public void onTimelineChanged(com.google.android.exoplayer2.Timeline timeline, Object manifest, int value) {
                Player.Listener.super.onTimelineChanged(timeline, manifest, value);
            }

            @Override
            public void onEvents(Player player, Player.Events events) {
                Player.Listener.super.onEvents(player, events);
            }

            @Override
            public void onPlaybackParametersChanged(com.google.android.exoplayer2.PlaybackParameters parameters) {
                Player.Listener.super.onPlaybackParametersChanged(parameters);
            }
        };
        adapterObserver = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                HotVideoViewHolder holder = HotVideoViewHolder.this;
                // Posting defers the recount to a later turn of the main thread's queue, after
                // this insertion callback has returned, so getItemCount already includes the new
                // items.
                holder.binding.recyclerView.post(() -> holder.updateProgress(holder.binding.indicator));
            }
        };
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                HotVideoViewHolder holder = HotVideoViewHolder.this;
                SivProgressIndicator indicator = holder.binding.indicator;
                // Updates only while updateProgress left the indicator visible. Example:
                // totalHeight 308, progressStep 28, scrolledDistance 126 after this dx gives
                // round((126 + 28) * 100 / 308) = 50, and Math.min caps the result at 100.
                if (indicator.getVisibility() == View.VISIBLE) {
                    int total = holder.totalHeight;
                    if (total != 0) {
                        holder.scrolledDistance += dx;
                        indicator.setProgress(Math.min(Math.round((float) ((holder.scrolledDistance + holder.progressStep) * 100) / total), 100));
                    }
                }
            }
        };
    }

    @Override
    public void bind(Object data, int index) {
        ModuleData.HotVideoModule item;
        HotVideo hotVideo;
        // Data of any other type, or null, returns early and leaves every view as the previous
        // bind set it.
        if (data instanceof ModuleData.HotVideoModule) {
            item = (ModuleData.HotVideoModule) data;
        } else {
            item = null;
        }
        if (item == null) {
            return;
        }
        // getVideo is used without a null check, so a module without a HotVideo fails here.
        hotVideo = item.getVideo();

        ViewHotVideoModuleBinding binding = this.binding;
        binding.title.setText(hotVideo.getTitle());
        String title = hotVideo.getTitle();
        boolean isEmptyTitle = title == null || title.length() == 0;
        // An empty or null title hides binding.more, the view wired to ClickDispatcher 0. binding.moreIcon
        // is only updated when a title exists, and moreUrl only when a more link exists.
        if (isEmptyTitle) {
            binding.more.setVisibility(View.GONE);
        } else {
            binding.more.setVisibility(View.VISIBLE);
            int moreVisibility;
            if (hotVideo.isExistMore()) {
                moreUrl = hotVideo.getMoreUrl();
                moreVisibility = View.VISIBLE;
            } else {
                moreVisibility = View.GONE;
            }
            binding.moreIcon.setVisibility(moreVisibility);
        }

        HotVideo.Video video;
        // Only the first entry of the list is shown; a null or empty list gives a null video, and
        // every later read of video falls back to null.
        List<HotVideo.Video> list = hotVideo.getList();
        if(list == null) {
            video = null;
        } else {
            video = kotlin.collections.CollectionsKt.getOrNull(list, 0);
        }
        // With a null model Glide reports a load failure and shows the placeholder, so
        // glideListener switches the player view to resize mode 0.
        com.bumptech.glide.Glide.with(itemView.getContext()).load(video == null ? null : video.getThumbnailUrl()).placeholder(R.drawable.placeholder_3x2).listener(glideListener).into(binding.thumbnail);
        videoUrl = video == null ? null : video.getVideoUrl();
        // The click listener receives the video itself, which may be null.
        binding.txtContainer.setOnClickListener(new ItemClickListener(video));

        // Looked up on every bind; each bind replaces the previous listener rather than adding
        // one.
        binding.playerView.findViewById(R.id.control_full).setOnClickListener(
                new ClickDispatcher(
                        this, 1
                )
        );
        View muteView = binding.playerView.findViewById(R.id.control_mute);
        // Throws if the player view's layout has no control_mute view, before the cast to
        // ImageView.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(muteView, "playerView.findViewById<…eView>(R.id.control_mute)");
        controlMute = (ImageView) muteView;
        controlMute.setOnClickListener(new ClickDispatcher(this, 2));
        binding.loading.setIndeterminate(true);
        binding.txt.setText(video == null ? null : video.getTxt());
        boolean hasSubTxt = false;
        String subTxt;
        // The sub text is shown only when it is non-null and non-empty; otherwise its view is
        // removed from layout with GONE.
        if (video != null && (subTxt = video.getSubTxt()) != null) {
            if(subTxt.length() > 0) {
                hasSubTxt = true;
            }
        }
        if (hasSubTxt) {
            binding.subTxt.setVisibility(View.VISIBLE);
            binding.subTxt.setText(video == null ? null : video.getSubTxt());
        } else {
            binding.subTxt.setVisibility(View.GONE);
        }
        // Set before startPlayback so a later onDisappeared runs the player teardown even if no
        // onAppeared comes in between.
        bound = true;
        // Must run after controlMute is assigned above, since startPlayback reads it whenever a
        // player and videoUrl exist.
        startPlayback();
        RecyclerView.Adapter adapter = binding.recyclerView.getAdapter();
        GoodsAdapter adapter2 = adapter instanceof GoodsAdapter ? (GoodsAdapter) adapter : null;
        Object unit;
        // An existing GoodsAdapter receives the new goods through submitList, which diffs against
        // its current list; any other adapter, or none, is replaced by a new GoodsAdapter that
        // already holds the goods.
        if (adapter2 != null) {
            adapter2.submitList((List) (video == null ? null : video.getGoods()));
            unit = kotlin.Unit.INSTANCE;
        } else {
            unit = null;
        }
        if (unit == null) {
            RecyclerView recyclerView = binding.recyclerView;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
            HotVideo.Video finalThumbnail = video;
            setupGoodsList(recyclerView, finalThumbnail);
        }
        // Posted so the indicator is computed after the submitted list and layout have been
        // applied.
        binding.recyclerView.post(() -> updateProgress(binding.indicator));

    }

    @Override
    public void onAppeared() {
        super.onAppeared();
        bound = true;
        // Each appearance prepares a new media source from videoUrl, which restarts the video
        // muted.
        startPlayback();
        // Paired with the removals in onDisappeared; the observer goes to whichever adapter the
        // list holds at this moment.
        binding.recyclerView.addOnScrollListener(scrollListener);
        RecyclerView.Adapter adapter = binding.recyclerView.getAdapter();
        if (adapter != null) {
            adapter.registerAdapterDataObserver(adapterObserver);
        }

    }

    @Override
    public void onDisappeared() {
        binding.recyclerView.removeOnScrollListener(scrollListener);
        RecyclerView.Adapter adapter = binding.recyclerView.getAdapter();
        if (adapter != null) {
            adapter.unregisterAdapterDataObserver(adapterObserver);
        }
        // A second onDisappeared without an intervening bind or onAppeared only logs.
        if (!(bound)) {
            Logger.debug("ExoPlayer onDisappeared, but return");
        } else {
            Logger.debug("ExoPlayer onDisappeared");
            bound = false;
            com.google.android.exoplayer2.SimpleExoPlayer videoPlayer = AppStateHolder.instance.sessionInfo;
            if (videoPlayer != null) {
                Player.Listener listener = playerListener;
                // Removing playerListener first keeps the shared player's later state changes from
                // touching this holder's views.
                videoPlayer.removeListener(listener);
                if (videoPlayer.isPlaying()) {
                    // stop is called only while playing; passing false leaves the player's media
                    // in place instead of resetting it.
                    videoPlayer.stop(false);
                }
            }

            // Detaching the view lets another holder attach the same shared player without this
            // view still rendering it.
            binding.playerView.setPlayer(null);
            binding.loading.hide();
            setControlVisible(true);
        }
    }

    /**
     * Reattaches the shared player and restores the mute icon from isFirst, where true means the
     * player was left muted by startPlayback or onMute.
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
        binding.playerView.setPlayer(state.sessionInfo);
        com.google.android.exoplayer2.SimpleExoPlayer videoPlayer = state.sessionInfo;
        boolean empty = false;
        if (videoPlayer != null) {
            // An empty timeline means the shared player holds no media, for example before any
            // prepare; the view is detached and startPlayback prepares this holder's video again.
            // A null player keeps empty false.
            empty = videoPlayer.getCurrentTimeline().getWindowCount() == 0;
        }

        boolean isEmpty = empty;
        if (isEmpty) {
            binding.playerView.setPlayer(null);
            startPlayback();
        }

        // Resumes playback only when the shared state says the player was ready; a null player is
        // skipped.
        if (state.isReady) {
            com.google.android.exoplayer2.SimpleExoPlayer videoPlayer2 = state.sessionInfo;
            if (videoPlayer2 != null) {
                videoPlayer2.setPlayWhenReady(true);
            }

        }
    }

    public final void setControlVisible(boolean visible) {
        if (visible) {
            binding.playerCover.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the cover's layout space, so showing it again does not shift the
            // views around it.
            binding.playerCover.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Toggles sound on the shared player: when isFirst is true (muted) it sets volume 1.0 and the
     * player_mute icon and clears the flag; otherwise it sets volume 0.0 and player_mute_off and
     * sets the flag. The icon changes only when the clicked view is an ImageView.
     */
    private final void onMute(View muteView) {
        AppStateHolder state = AppStateHolder.instance;
        if (state.isFirst) {
            com.google.android.exoplayer2.SimpleExoPlayer player = state.sessionInfo;
            if (player != null) {
                player.setVolume(1.0F);
            }
            if (muteView instanceof ImageView) {
                ((ImageView) muteView).setImageResource(R.drawable.player_mute);
            }
            state.isFirst = false;
        } else {
            com.google.android.exoplayer2.SimpleExoPlayer player2 = state.sessionInfo;
            if (player2 != null) {
                player2.setVolume(0.0F);
            }
            if (muteView instanceof ImageView) {
                ((ImageView) muteView).setImageResource(R.drawable.player_mute_off);
            }
            state.isFirst = true;
        }
    }

    /**
     * Does nothing without a shared player or videoUrl. Otherwise it builds a new source from videoUrl, resets
     * isFirst to true and isDirty to false, and adds playerListener. Both bind and onAppeared call
     * it, and each call prepares a new source.
     */
    public final void startPlayback() {
        com.google.android.exoplayer2.SimpleExoPlayer player = AppStateHolder.instance.sessionInfo;
        if (player != null && videoUrl != null) {
            binding.playerView.setPlayer(player);
            AppStateHolder.instance.isFirst = true;
            AppStateHolder.instance.isDirty = false;
            ImageView controlMute = this.controlMute;
            if (controlMute == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("controlMute");
                throw null;
            }
            controlMute.setImageResource(R.drawable.player_mute_off);
            // Builds a progressive source over CacheDataSourceFactory with default extractors, a
            // DRM session manager obtained for this item and the default load-error policy;
            // 1048576 bytes is 1 MiB between continue-loading checks.
            CacheDataSourceFactory dataSourceFactory = new CacheDataSourceFactory();
            com.google.android.exoplayer2.extractor.DefaultExtractorsFactory mediaSourceFactory = new com.google.android.exoplayer2.extractor.DefaultExtractorsFactory();
            com.google.android.exoplayer2.drm.DefaultDrmSessionManagerProvider drmSessionManager = new com.google.android.exoplayer2.drm.DefaultDrmSessionManagerProvider();
            com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy = new com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy();
            com.google.android.exoplayer2.MediaItem mediaSource = com.google.android.exoplayer2.MediaItem.fromUri(Uri.parse(videoUrl));
            // MediaItem.fromUri fills playbackProperties, so this check passes for any parsed URL.
            Objects.requireNonNull(mediaSource.playbackProperties);
            Object tag = mediaSource.playbackProperties.tag;
            com.google.android.exoplayer2.source.MediaSource source = new com.google.android.exoplayer2.source.ProgressiveMediaSource.Factory(dataSourceFactory, mediaSourceFactory)
                    .setDrmSessionManager(drmSessionManager.get(mediaSource))
                    .setLoadErrorHandlingPolicy(loadErrorHandlingPolicy).setContinueLoadingCheckIntervalBytes(1048576).createMediaSource(mediaSource);
            player.setMediaSource(source);
            // Volume 0 matches the isFirst = true and player_mute_off icon set above, so icon,
            // flag and sound agree at start.
            player.setVolume(0.0F);
            player.setPlayWhenReady(true);
            player.setRepeatMode(1);
            // Paired with removeListener in onDisappeared; prepare comes last so the source,
            // volume, repeat mode and listener are in place before loading begins.
            player.addListener(playerListener);

            player.prepare();
        }

    }

    /**
     * Creates a new GoodsAdapter on every call and hands it the video's goods, or an empty list
     * for a null video. The spacing decoration is added only when the list has none, so repeated
     * calls do not stack spacing; the dp values are converted with the system display density,
     * e.g. 8 dp at density 2 gives 16 px.
     */
    public final void setupGoodsList(RecyclerView recyclerView, HotVideo.Video video) {
        GoodsAdapter adapter = new GoodsAdapter();
        adapter.submitList((List) (video == null ? null : video.getGoods()));
        recyclerView.setAdapter(adapter);
        if (recyclerView.getItemDecorationCount() == 0) {
            int horizontalSpacing = (int) (8 * Resources.getSystem().getDisplayMetrics().density);
            int spacing = (int) (Resources.getSystem().getDisplayMetrics().density * 24);
            int lastItemSpacing = (int) (24 * Resources.getSystem().getDisplayMetrics().density);
            recyclerView.addItemDecoration(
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
     * Example at density 2 on a 1080 px screen with 10 items: each item is (8 + 112 + 8) = 128 px,
     * so totalHeight = 1280 + 80 - 1080 = 280. step = 28.0 gives progressStep 28 and totalHeight
     * 308.
     */
    public final void updateProgress(SivProgressIndicator progressBar) {
        RecyclerView.Adapter adapter = binding.recyclerView.getAdapter();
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
        // No items, or a list narrower than the screen, hides the indicator; the scroll listener
        // then skips updates because it checks visibility first.
        if (count == 0 || totalHeight < 0) {
            progressBar.setVisibility(View.GONE);
            return;
        }

        int firstVisibleItemPosition;
        RecyclerView.LayoutManager layoutManager = binding.recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            firstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        } else {
            firstVisibleItemPosition = -1;
        }

        // findFirstVisibleItemPosition returns -1 when nothing is laid out, and -1 is also used
        // without a LinearLayoutManager, so both cases keep the indicator visible.
        progressBar.setVisibility((firstVisibleItemPosition > count - 1) ? View.GONE : View.VISIBLE);
        if (progressBar.getVisibility() == View.VISIBLE) {
            int totalHeight = this.totalHeight;
            double step = totalHeight * 10 / 100.0;
            // Rounds like Kotlin's roundToInt, rejecting NaN and clamping values beyond the int
            // range.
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
            // Positions below 5 start the bar at 10; later ones use position / (count - 1), e.g.
            // position 6 of 10 items gives 6 / 9 * 100, truncated to 66.
            progressBar.setProgress(firstVisibleItemPosition >= 5 ? (int) ((float) firstVisibleItemPosition / (count - 1) * 100.0) : 10);
        }

    }

    /**
     * Static entry point for the mute click; a null view throws NullPointerException from the
     * check before onMute runs.
     */
    public static void onMuteClicked(HotVideoViewHolder holder, View it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it, "it");
        holder.onMute(it);
    }

    /**
     * List adapter for one video's goods, diffed by link URL: items with equal getLinkUrl count as
     * the same item, and equals decides whether it needs rebinding. Any element that is not an
     * HVGoodsList fails the cast in areItemsTheSame.
     */
    public final class GoodsAdapter extends androidx.recyclerview.widget.ListAdapter<Object, RecyclerView.ViewHolder> {

        public GoodsAdapter() {
            super(
                    new androidx.recyclerview.widget.DiffUtil.ItemCallback<Object>() {

                        @Override
                        public boolean areContentsTheSame(Object oldItem, Object newItem) {
                            return kotlin.jvm.internal.Intrinsics.areEqual(oldItem, newItem);
                        }

                        @Override
                        public boolean areItemsTheSame(Object oldItem, Object newItem) {
                            HotVideo.Video.HVGoodsList oldGoods = (HotVideo.Video.HVGoodsList) oldItem;
                            HotVideo.Video.HVGoodsList newGoods = (HotVideo.Video.HVGoodsList) newItem;
                            return kotlin.jvm.internal.Intrinsics.areEqual(oldGoods.getLinkUrl(), newGoods.getLinkUrl());
                        }
                    }
            );

        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            GoodsViewHolder goodsViewHolder = (GoodsViewHolder) holder;
            List currentList = getCurrentList();
            HotVideo.Video.HVGoodsList item;
            if (currentList == null) {
                item = null;
            } else {
                // getOrNull yields null for an out-of-range position, which leaves linkUrl null
                // and shows the placeholder image.
                item = (HotVideo.Video.HVGoodsList) kotlin.collections.CollectionsKt.getOrNull(currentList, position);
            }
            ViewBrandStylePrdItemBinding binding = goodsViewHolder.binding;
            goodsViewHolder.linkUrl = item != null ? item.getLinkUrl() : null;

            ImageView goodsImageView = binding.b;
            com.bumptech.glide.Glide.with(goodsViewHolder.itemView.getContext())
                    .load(item != null ? item.getImgPath() : null).placeholder(
                    R.drawable.placeholder_2x3).into(goodsImageView);

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            // attachToParent is false because RecyclerView attaches item views itself.
            ViewBrandStylePrdItemBinding binding = ViewBrandStylePrdItemBinding.inflate(
                    layoutInflater,
                    parent,
                    false
            );

            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f….context), parent, false)");
            return new GoodsViewHolder(binding);
        }

        public final class GoodsViewHolder extends RecyclerView.ViewHolder {
            public static final int VIEW_TYPE = 0;
            /**
             * Refreshed on every onBindViewHolder, so it always holds the link of the item
             * currently shown in this row.
             */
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
