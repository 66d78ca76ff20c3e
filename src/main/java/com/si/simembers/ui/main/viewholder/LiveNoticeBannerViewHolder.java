/*
 * Binds a today's-notice banner: image, brand, date, title, alarm icon and detail button. An item
 * airing today gets an HH:MM:SS countdown to its reservation start, ticking each second through an
 * RxJava interval whose subscription lives in a lazily created CompositeDisposable. The countdown
 * restarts on ON_RESUME and stops on ON_PAUSE, ON_DESTROY, onDisappeared and when a non-today item
 * is bound. startCountdown reads reservStartTime, so bind sets that field before calling it. One
 * Balloon tooltip is built per holder and tied to the lifecycle owner; onShowLiveAlarmToolTip
 * launches TooltipDelayCoroutine on the main dispatcher.
 */
package com.si.simembers.ui.main.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.schedulers.Schedulers;

import app.logging.Logger;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.si.simembers.R;
import com.si.simembers.api.ApiSwitchHandler;
import com.si.simembers.databinding.ViewLiveNoticeBannerBinding;
import com.si.simembers.model.live.TodayNoti;
import com.si.simembers.ui.main.ModuleData;
import com.skydoves.balloon.ArrowOrientation;
import com.skydoves.balloon.ArrowPositionRules;
import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.BalloonAnimation;
import com.skydoves.balloon.BalloonSizeSpec;

import kotlinx.coroutines.BuildersKt;

import io.reactivex.Observable;

import kotlin.Lazy;
import kotlin.LazyKt;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.EmptyCoroutineContext;

import io.reactivex.disposables.CompositeDisposable;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import io.reactivex.internal.functions.Functions;

import kotlinx.coroutines.CoroutineScopeKt;

import io.reactivex.internal.operators.observable.ObservableMap;
import io.reactivex.internal.operators.observable.ObservableTake;

import app.home.ui.BaseLiveViewHolder;
import app.home.ui.ItemClickListener;
import app.home.ui.LiveNoticeBannerBinder;
import com.si.simembers.api.ApiSwitchHandler;
import app.home.ui.TooltipDelayCoroutine;

public final class LiveNoticeBannerViewHolder extends BaseLiveViewHolder {

    public final ViewLiveNoticeBannerBinding binding;
    public String linkUrl;
    /**
     * Start time as a "yyyyMMddHHmmss" string for an item airing today, null otherwise;
     * startCountdown returns right after clearing when it is null or empty.
     */
    public String reservStartTime;
    /**
     * Holds the CompositeDisposable made on first getTimer(); clear() disposes the running
     * subscription but leaves the container usable for the next start.
     */
    public final Lazy timerLazy;
    public Balloon tooltip;
    public static final int INITIAL_VALUE = 0;

    public LiveNoticeBannerViewHolder(ViewLiveNoticeBannerBinding binding, LifecycleOwner lifecycleOwner) {
        super(binding.getRoot());
        this.binding = binding;
        timerLazy = LazyKt.lazy(BannerStateFactory.INSTANCE);
        binding.image.setOnClickListener(new ItemClickListener(this));
        // ON_RESUME restarts from whatever reservStartTime the last bind left, so a holder bound
        // to a non-today item stays idle.
        LifecycleEventObserver observer = new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                Logger.log("onStateChanged " + event);
                switch (event) {
                    case ON_RESUME:
                        startCountdown();
                        break;
                    case ON_PAUSE:
                    case ON_DESTROY:
                        stopCountdown();
                        break;
                    default:
                        break;
                }
            }
        };
        observeWhileAttached(lifecycleOwner, observer);

        Context context = itemView.getContext();
        Drawable arrowDrawable = ContextCompat.getDrawable(itemView.getContext(), R.drawable.tooltip_arrow);
        // The text size is density / scaledDensity * 14, which shrinks as the system font scale
        // grows: at scale 1.0 it is 14, at 1.3 about 10.8. The tooltip fades, dismisses itself
        // after 2.5 s, and also closes on a click or when the lifecycle owner pauses.
        tooltip = new Balloon.Builder(context)
                .setWidth(BalloonSizeSpec.WRAP)
                .setHeight(BalloonSizeSpec.WRAP)
                .setText("방송 알림 신청!")
                .setTextColorResource(R.color.white)
                .setTextSize(Resources.getSystem().getDisplayMetrics().density
                        / Resources.getSystem().getDisplayMetrics().scaledDensity * 14.0F)
                .setPaddingHorizontal(12)
                .setPaddingTop(11)
                .setPaddingBottom(12)
                .setArrowPositionRules(ArrowPositionRules.ALIGN_BALLOON)
                .setIsVisibleArrow(true)
                .setArrowSize(10)
                .setElevation(2)
                .setArrowPosition(0.94F)
                .setArrowOrientation(ArrowOrientation.BOTTOM)
                // setArrowDrawable mutates the drawable, which keeps changes to this arrow from reaching
                // other drawables loaded from the same resource.
                .setArrowDrawable(arrowDrawable)
                .setFocusable(false)
                .setCornerRadius(0.0F)
                .setBackgroundColorResource(R.color.black_131922)
                .setBalloonAnimation(BalloonAnimation.FADE)
                .setAutoDismissDuration(2500L)
                .setLifecycleOwner(lifecycleOwner)
                .setDismissWhenClicked(true)
                .setDismissWhenLifecycleOnPause(true)
                .build();
    }

    @Override
    public void bind(Object data, int position) {
        try {
            ModuleData.TodayNotiData moduleData = (data instanceof ModuleData.TodayNotiData) ? (ModuleData.TodayNotiData) data : null;
            if (moduleData != null) {
                TodayNoti item = moduleData.getTodayNoti();
                ViewLiveNoticeBannerBinding itemViewBinding = this.binding;
                this.linkUrl = item.getLinkUrl();
                ((RequestBuilder) Glide.with(this.itemView.getContext()).load(item.getBannerImgPath()).placeholder(R.drawable.live_notice_banner_placeholder)).into(itemViewBinding.image);
                itemViewBinding.brandName.setText(item.getBrandNm());
                // Today's item shows "Coming Soon" here and the countdown in videoTime; other
                // items show the date text plus day of week.
                itemViewBinding.videoDate.setText(item.getToday() ? "Coming Soon" : item.getReservDateTxt() + " " + item.getDayOfWeek());
                if (item.getToday()) {
                    this.reservStartTime = item.getReservStartTimeStr();
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREA);
                    // SimpleDateFormat reads the string in the device's default time zone;
                    // Locale.KOREA only sets formatting symbols.
                    Date date = dateFormat.parse(this.reservStartTime != null ? this.reservStartTime : "00000000000000");
                    Date date2 = new Date();
                    // Seconds from now to the start, negative once the start has passed; for
                    // example, start 20:00:00 and now 19:58:30 give 90.
                    long diff = TimeUnit.MILLISECONDS.toSeconds(date.getTime() - date2.getTime());
                    // Shows the current value at once, because the interval's first tick only
                    // arrives a second later.
                    itemViewBinding.videoTime.setText(formatDuration(diff));
                    startCountdown();
                } else {
                    // Clearing the start time keeps a later ON_RESUME from restarting a countdown
                    // left over from an earlier item on this recycled holder.
                    this.reservStartTime = null;
                    stopCountdown();
                    itemViewBinding.videoTime.setText(item.getReservTimeTxt());
                }
                itemViewBinding.videoTitle.setText(item.getTitle());
                itemViewBinding.notiMore.setOnClickListener(new ItemClickListener(item));
                // 4 is View.INVISIBLE, so the button keeps its space when there is no detail URL;
                // 0 is View.VISIBLE.
                itemViewBinding.notiMore.setVisibility(item.getDetailUrl() == null || item.getDetailUrl().length() == 0 ? 4 : 0);
                itemViewBinding.notiIcon.setImageResource(item.isNotiReq() ? R.drawable.icon_32_px_bold_alarm_light_on : R.drawable.icon_32_px_bold_alarm_light_off);
                // The current alarm state is stored as a Boolean tag on the icon.
                itemViewBinding.notiIcon.setTag(item.isNotiReq());
                itemViewBinding.notiContainer.setOnClickListener(new com.braze.ui.inappmessage.views.ViewClickDispatcher(this, item));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onDisappeared() {
        super.onDisappeared();
        // Stops the ticking when the banner leaves the screen; the subscription is disposed, not
        // just hidden.
        stopCountdown();
    }

    @Override
    public void onShowLiveAlarmToolTip() {
        // Each call builds a fresh CoroutineScope on the main dispatcher and starts
        // TooltipDelayCoroutine in it right away.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TooltipDelayCoroutine(this, null));
    }

    public final CompositeDisposable getTimer() {
        return (CompositeDisposable) timerLazy.getValue();
    }

    /**
     * Splits seconds into zero-padded hours, minutes and seconds, e.g. 3725 gives "01:02:05";
     * hours are not capped, so 90000 gives "25:00:00".
     */
    public final String formatDuration(long timeLeft) {
        long hours = timeLeft / 3600;
        long minutes = (timeLeft % 3600) / 60;
        long seconds = (timeLeft % 60);
        return String.format("%02d", hours) + ":" + String.format("%02d", minutes) + ":" + String.format("%02d", seconds);
    }

    public final void startCountdown() {
        try {
            // Clearing first keeps repeated calls, such as bind followed by ON_RESUME, from
            // stacking two intervals on the same view.
            getTimer().clear();
            if (reservStartTime == null || reservStartTime.length() == 0) {
                return;
            }
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREA);
            Date date = dateFormat.parse(reservStartTime != null ? reservStartTime : "0");
            Date date2 = new Date();
            long timeLeft = TimeUnit.MILLISECONDS.toSeconds(date.getTime() - date2.getTime());

            // A start at or before now shows "00:00:00" and leaves no subscription running.
            if (timeLeft > 0) {
                CompositeDisposable timer = getTimer();
                Observable interval = Observable.interval(1L, TimeUnit.SECONDS);
                if (timeLeft < 0L) {
                    throw new IllegalArgumentException("count >= 0 required but it was " + timeLeft);
                }
                // Emits exactly timeLeft ticks and completes; with 90 seconds left, ticks 0
                // through 89 map to 89 down to 0.
                ObservableTake take = new ObservableTake<>(interval, timeLeft);
                // Tick n arrives n + 1 seconds in, so it maps to the seconds left then; the last is 0.
                io.reactivex.functions.Function<Long, Long> countdownMapper = tick -> timeLeft - tick - 1;
                // The countdown values are produced on the computation scheduler, and observeOn
                // below moves delivery to the main thread before the views are touched.
                Observable countdown = new ObservableMap<>(take, countdownMapper).subscribeOn(Schedulers.computation());
                LiveNoticeBannerBinder binder = new LiveNoticeBannerBinder(this, 0);
                // Adding the subscription to the timer is what lets stopCountdown and the next
                // startCountdown cancel it.
                timer.add(new ObservableMap<>(countdown, binder).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                new LiveNoticeBannerBinder(this, 1),
                                ApiSwitchHandler.LIVE_NOTICE_BANNER,
                                Functions.EMPTY_ACTION,
                                Functions.emptyConsumer()
                        ));
            } else {
                binding.videoTime.setText(formatDuration(0));
                stopCountdown();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Only clears, so the same CompositeDisposable can take a new subscription afterwards.
     */
    public final void stopCountdown() {
        getTimer().clear();
    }

    // Rethrows checked exceptions such as ParseException without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast erases to Throwable, so the original exception propagates unchanged;
        // the RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
