/*
 * Shows a horizontally paged banner module with a page indicator, a play/stop toggle and timed
 * auto-scroll. bind reads the banner list and a per-module state map, then restores or seeds the
 * selected position and the auto-scroll flag in that map. It installs a BannerAdapter that reports
 * far more pages than banners, so the pages wrap around. BannerPageChangeCallback writes each
 * selected page back into the map and restarts the timer when scrolling settles. startAutoScroll
 * and stopAutoScroll share one lazily created CompositeDisposable, so at most one timer is
 * pending; lifecycle events, appearing, disappearing, touches and the toggle start or stop it.
 */
package com.si.simembers.ui.main.viewholder;

import android.graphics.Color;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.si.simembers.R;
import com.si.simembers.api.ApiSwitchHandler;
import com.si.simembers.databinding.ViewMainHomeMainBannerItemBinding;
import com.si.simembers.databinding.ViewMainHomeMainBannerModuleBinding;
import com.si.simembers.model.home.HomeMainBanner;
import com.si.simembers.ui.main.ModuleData;

import app.home.BannerTickCallback;
import app.home.ui.BaseLiveViewHolder;
import app.home.ui.HomeBannerCallbacks;
import app.home.ui.ItemClickListener;
import app.clearcache.NavClickListener;
import app.logging.Logger;
import app.ui.UiUtilsKt;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HomeMainBannerViewHolder extends BaseLiveViewHolder {
    public static final int DEFAULT_POSITION;

    static {
        DEFAULT_POSITION = 0;
    }

    public final ViewMainHomeMainBannerModuleBinding binding;
    public final long autoScrollDelay;
    public final long pageChangeDelay;
    /**
     * Created on the first getDisposables call through CompositeDisposableFactory. It is only
     * cleared, never disposed, so the same container keeps taking new timers.
     */
    public final Lazy disposables;
    public final LifecycleOwner lifecycleOwner;
    public final BannerPageChangeCallback pageChangeListener;

    /**
     * Number of banners from the last bind. The position rounding in bind and buildIndicatorText
     * both take a modulo by it.
     */
    public int itemCount;

    /**
     * Absolute adapter position, not a banner index. It starts at 1500, the middle of the 3000
     * pages, so the user can swipe either way. The banner shown is currentPosition % itemCount.
     */
    public int currentPosition;

    public boolean paused;

    /**
     * Copied from the module's isEnabledAutoScroll entry in bind and flipped by the toggle.
     * startAutoScroll does nothing while it is false.
     */
    public boolean autoScrollEnabled;

    public HomeMainBannerViewHolder(ViewMainHomeMainBannerModuleBinding binding, LifecycleOwner lifecycleOwner) {
        super(binding.rootView);
        this.binding = binding;
        this.lifecycleOwner = lifecycleOwner;
        this.disposables = LazyKt.lazy(CompositeDisposableFactory.INSTANCE);
        this.currentPosition = 1500;
        // Delay before each auto-scroll tick, in milliseconds.
        this.autoScrollDelay = 5000L;
        this.pageChangeDelay = 1000L;
        this.pageChangeListener = new BannerPageChangeCallback();
        binding.pageInfo.setOnClickListener(NavClickListener.MAIN_BANNER);
        Logger.log("init " + this);
        // Pause stops the timer, and resume restarts it only for an attached holder. Destroy also
        // unregisters the page callback and removes this observer, so neither the pager nor the
        // lifecycle calls into the holder afterwards.
        LifecycleEventObserver observer = new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                switch (event) {
                    case ON_PAUSE:
                        stopAutoScroll();
                        break;
                    case ON_DESTROY:
                        Logger.log("ON_DESTROY " + HomeMainBannerViewHolder.this);
                        stopAutoScroll();
                        binding.viewPager.unregisterOnPageChangeCallback(pageChangeListener);
                        HomeMainBannerViewHolder.this.lifecycleOwner.getLifecycle().removeObserver(this);
                        break;
                    case ON_RESUME:
                        // A detached holder keeps the timer stopped; onAppeared starts it later.
                        if (!itemView.isAttachedToWindow()) {
                            return;
                        }
                        startAutoScroll();
                        break;
                    default:
                        break;
                }
            }
        };
        observeWhileAttached(lifecycleOwner, observer);
        binding.viewPager.registerOnPageChangeCallback(pageChangeListener);
        // getChildAt(0) is the RecyclerView that ViewPager2 hosts internally. Returning false
        // leaves the touch to it, so swiping still works.
        binding.viewPager.getChildAt(0).setOnTouchListener((v, e) -> {
            // A finger on the pager holds the auto-scroll; the pager's idle state restarts it.
            if (e.getAction() == android.view.MotionEvent.ACTION_DOWN) stopAutoScroll();
            return false;
        });
    }

    /**
     * Links pager events to the holder. It keeps currentPosition and the indicator in step with
     * the selected page, hands the position to pageCallback, and restarts the timer when scrolling
     * stops.
     */
    public final class BannerPageChangeCallback extends ViewPager2.OnPageChangeCallback {
        /**
         * bind sets this to a PositionSaver for the current module; it is null until the first
         * bind.
         */
        public Function1<? super Integer, Unit> pageCallback;

        @Override
        public void onPageScrollStateChanged(int state) {
            // 0 is ViewPager2.SCROLL_STATE_IDLE. After a swipe or an auto-scroll settles, the next
            // tick is scheduled, provided the holder is still attached.
            if (state == 0) {
                if (!itemView.isAttachedToWindow()) {
                    Logger.log("ON_IDLE " + HomeMainBannerViewHolder.this);
                    return;
                }
                startAutoScroll();
            }
        }

        @Override
        public void onPageSelected(int position) {
            currentPosition = position;
            Function1<? super Integer, Unit> callback = pageCallback;
            if (callback != null) {
                callback.invoke(position);
            }
            binding.pageInfo.setText(buildIndicatorText(position));
        }
    }

    /**
     * Pages through the banners without end by reporting more pages than banners and mapping each
     * position back with a modulo.
     */
    public static final class BannerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public final List<HomeMainBanner> banners;

        public BannerAdapter(List<HomeMainBanner> list) {
            super();

            this.banners = list;
        }

        @Override
        public int getItemCount() {
            // Two or more banners give 3000 pages. A single banner gets one page, so it cannot be
            // swiped.
            if (this.banners.size() > 1) {
                return 3000;
            }
            return 1;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            List<HomeMainBanner> banners = this.banners;
            // Example: with 3 banners, position 1501 gives 1501 % 3 = 1, the second banner.
            HomeMainBanner banner = banners.get(position % banners.size());
            BannerItemHolder bannerItemHolder = (BannerItemHolder) holder;
            ViewMainHomeMainBannerItemBinding itemBinding = bannerItemHolder.binding;
            View brand = itemBinding.brand;
            // 0 and 8 are View.VISIBLE and View.GONE. Brand, title, subtitle and the dimming layer
            // appear together, and only when isShowTxtDisp is true.
            brand.setVisibility(banner.isShowTxtDisp() ? 0 : 8);
            View title = itemBinding.title;
            title.setVisibility(banner.isShowTxtDisp() ? 0 : 8);
            View subTitle = itemBinding.subTitle;
            subTitle.setVisibility(banner.isShowTxtDisp() ? 0 : 8);
            View txtDim = itemBinding.txtDim;
            txtDim.setVisibility(!(banner.isShowTxtDisp()) ? 8 : 0);
            itemBinding.title.setText(banner.getTxt());
            itemBinding.subTitle.setText(banner.getSubTxt());
            // brandMore is hidden first, so a recycled page never shows the previous banner's
            // state. The posted block then sets the brand name and shows brandMore only when the
            // brand count is above 1; a null count counts as none.
            itemBinding.brandMore.setVisibility(View.GONE);
            itemBinding.brand.post(() -> {
                itemBinding.brand.setText(banner.getBrandNm());
                itemBinding.brandMore.setVisibility(banner.getBrandCnt() != null && banner.getBrandCnt() > 1 ? 0 : 8);
            });
            // Kept on the page holder, and that holder is the one passed to its ItemClickListener.
            bannerItemHolder.linkUrl = banner.getLinkUrl();
            // Any exception while starting the image load is printed, and the bind still completes
            // with its text fields set.
            try {
                RequestBuilder builder = (RequestBuilder) Glide.with(bannerItemHolder.itemView.getContext()).asBitmap().load(banner.getImgPath()).placeholder(R.drawable.placeholder_2x3);
                builder.into(itemBinding.image);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            ViewMainHomeMainBannerItemBinding itemBinding = ViewMainHomeMainBannerItemBinding.inflate(inflater, parent, false);
            return new BannerItemHolder(itemBinding);
        }

        /**
         * Page holder whose click listener is built with the holder itself. linkUrl is refreshed
         * on every bind.
         */
        public final class BannerItemHolder extends RecyclerView.ViewHolder {
            public static final int DEFAULT_TYPE = 0;

            public final ViewMainHomeMainBannerItemBinding binding;

            public String linkUrl;

            public BannerItemHolder(ViewMainHomeMainBannerItemBinding m) {
                super(m.rootView);

                this.binding = m;
                this.itemView.setOnClickListener(new ItemClickListener(this));
            }
        }
    }

    @Override
    public void bind(Object data, int position) {
        final ModuleData.HomeMainBannerModule moduleIdk = (ModuleData.HomeMainBannerModule) data;
        List<HomeMainBanner> row = moduleIdk.getHomeMainBanner();
        final Map extras = moduleIdk.getState();
        this.itemCount = row.size();
        // A missing flag defaults to true and is written back, so later binds of the same module
        // read the stored value.
        Object obj = extras.get("isEnabledAutoScroll");
        if (obj == null) {
            Boolean bool = Boolean.TRUE;
            obj = bool;
            extras.put("isEnabledAutoScroll", bool);
        }
        this.autoScrollEnabled = ((Boolean) obj);
        Object obj2 = extras.get("currentPosition");
        Logger.log("load currentPosition " + obj2 + " " + this);
        // On the first bind of this module, the current field is rounded down to a multiple of
        // itemCount so the first banner shows. Example: 1500 with 7 banners gives 1500 - 1500 % 7
        // = 1500 - 2 = 1498, shown as 1 / 7. The result is stored for the next bind.
        if (obj2 == null) {
            int rem = this.currentPosition;
            this.currentPosition = rem - rem % this.itemCount;
            Logger.log(new StringBuilder("set currentPosition ").append(this.currentPosition).append(' ').append(this)
                    .toString());
            extras.put("currentPosition", this.currentPosition);
        } else {
            // Later binds restore the page the user last saw, as saved by PositionSaver.
            this.currentPosition = (Integer) obj2;
        }

        this.binding.pageInfo.setText(buildIndicatorText(this.currentPosition));

        // Stores the selected page back into the module's extras
        final class PositionSaver extends Lambda implements Function1 {
            PositionSaver() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                // Receives the new absolute page from onPageSelected and overwrites
                // currentPosition in the module state. Rebinding this module after recycling then
                // returns to the same page.
                int intValue = ((Number) obj).intValue();
                Logger.log("save currentPosition " + intValue + " " + HomeMainBannerViewHolder.this);
                extras.put("currentPosition", intValue);
                return Unit.INSTANCE;
            }
        }
        // Replaces the saver from any earlier bind, so a reused holder writes only into the
        // current module's map.
        this.pageChangeListener.pageCallback = new PositionSaver();
        ViewMainHomeMainBannerModuleBinding moduleBinding = this.binding;
        int res = R.drawable.ic_thin_play;
        int stopRes = R.drawable.ic_thin_stop;
        // The icon shows the action a tap would take: stop while auto-scroll is on, play while it
        // is off.
        if (this.autoScrollEnabled) {
            res = stopRes;
        }
        ImageView viewImageView = moduleBinding.toggle;
        viewImageView.setImageResource(res);
        View.OnClickListener toggleListener = v -> {
            // Play/stop: the choice is kept in the module's extras, and the icon shows the next tap.
            autoScrollEnabled = !autoScrollEnabled;
            extras.put("isEnabledAutoScroll", autoScrollEnabled);
            viewImageView.setImageResource(autoScrollEnabled ? stopRes : R.drawable.ic_thin_play);
            if (autoScrollEnabled) startAutoScroll(); else stopAutoScroll();
        };
        viewImageView.setOnClickListener(toggleListener);

        ViewPager2 mainHomePager = moduleBinding.viewPager;
        mainHomePager.setOrientation(0);
        // A new adapter on each bind resets the pager's pages to this row.
        mainHomePager.setAdapter(new BannerAdapter(row));
        mainHomePager.setPageTransformer(HomeBannerCallbacks.PAGE_TRANSFORMER);
        ViewPager2 viewPager = moduleBinding.viewPager;
        // Jumps to the restored or seeded page before any timer runs.
        UiUtilsKt.scrollPager(viewPager, this.currentPosition, false);
        // The indicator container appears only for two or more banners.
        boolean isVisible = (this.itemCount <= 1) ? false : true;
        int dropIndicator = !(isVisible) ? 8 : 0;
        moduleBinding.pageControlContainer.setVisibility(dropIndicator);
        moduleBinding.pageInfo.setText(buildIndicatorText(this.currentPosition));
        moduleBinding.plus.setOnClickListener(new ItemClickListener(row));
    }

    @Override
    public void onAppeared() {
        super.onAppeared();
        startAutoScroll();
    }

    @Override
    public void onDisappeared() {
        super.onDisappeared();
        stopAutoScroll();
    }

    public final void startAutoScroll() {
        // Runs only while the owner is at least RESUMED and auto-scroll has not been switched off.
        if (this.lifecycleOwner.getLifecycle().getCurrentState().compareTo(Lifecycle.State.RESUMED) >= 0) {
            if (this.autoScrollEnabled) {
                // Clearing first drops any pending timer. Repeated starts from the idle scroll
                // state, resume, appear and the toggle therefore leave exactly one timer.
                getDisposables().clear();

                // One-shot timer: after autoScrollDelay (5000 ms) it emits once on the main thread
                // to BannerTickCallback, and errors go to ApiSwitchHandler.HOME_MAIN_BANNER.
                // Another tick comes only from a later start call, such as the idle state after
                // the page change.
                Disposable d = Observable.timer(this.autoScrollDelay, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new BannerTickCallback(this), ApiSwitchHandler.HOME_MAIN_BANNER);
                CompositeDisposable compositeDisposable = this.getDisposables();
                compositeDisposable.add(d);
            }
        }
    }

    public final void stopAutoScroll() {
        // clear disposes the pending timer but keeps the container usable for the next start.
        getDisposables().clear();
    }

    public final CompositeDisposable getDisposables() {
        return (CompositeDisposable) this.disposables.getValue();
    }

    /*
     * 밑에 숫자 표시하는 함수
     * */
    public final Spannable buildIndicatorText(int position) {
        int itemCnt = this.itemCount;
        int i = position % itemCnt;
        // -~i equals i + 1 in two's complement, turning the zero-based banner index into a
        // one-based page number.
        i = -~i;
        String str = String.valueOf(i);
        // Example: position 1502 with 3 banners gives 1502 % 3 = 2, then 3, so the text is "3 /
        // 3". highlightText receives "3" with white.
        String str2 = new StringBuilder(str).append(" / ").append(this.itemCount).toString();
        int color = Color.parseColor("#FFFFFF");
        return UiUtilsKt.highlightText(str2, str, color, false);
    }
}
