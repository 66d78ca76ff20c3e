/*
 * Routes one RxJava Consumer to one of nine targets, chosen by which constructor built it: each
 * constructor stores a fixed id with its target, and accept switches on that id and casts obj back
 * to the matching type. Id 0 posts a magazine load result to the view model's live data and then
 * finishes AppState.magazineLoading. Ids 1 to 7 advance a view holder's ViewPager2 by one page
 * when its root view is attached, so each emission, for example from a timer, moves a banner
 * carousel one step. Id 8 hides a StyleNowViewHolder's tooltip layer, and the emitted item itself
 * is read only by id 0.
 */
package app.home;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.si.simembers.model.magazine.MagazineResponse;
import com.si.simembers.ui.main.viewholder.BrandStyleViewHolder;
import com.si.simembers.ui.main.viewholder.CommonBeltBannerListViewHolder;
import com.si.simembers.ui.main.viewholder.CommonBeltTextBannerListViewHolder;
import com.si.simembers.ui.main.viewholder.DailyLookViewHolder;
import com.si.simembers.ui.main.viewholder.HighlightViewHolder;
import com.si.simembers.ui.main.viewholder.HomeMainBannerViewHolder;
import com.si.simembers.ui.main.viewholder.PromBannerViewHolder;

import app.home.ui.StyleNowViewHolder;
import app.data.AppState;
import com.si.simembers.api.ApiManager;
import app.ui.UiUtilsKt;
import app.logging.Logger;

import kotlin.jvm.internal.Intrinsics;

public final class BannerTickCallback implements io.reactivex.functions.Consumer {
    /**
     * Picks the branch in accept; set only by the constructors, to a value from 0 to 8, and never
     * changed afterwards.
     */
    public final int id;
    /**
     * Target of the callback, whose runtime type must match id, because accept casts it to the
     * type of that case without a check.
     */
    public final Object obj;

    @Override
    public final void accept(Object o) {
        // Branches other than 0 ignore o and act only on obj, so the same callback works with any
        // stream that emits ticks.
        switch (this.id) {
            case 0: {
                MagazineViewModel viewModel = (MagazineViewModel) this.obj;
                kotlin.Result result = (kotlin.Result) o;
                Intrinsics.checkNotNullExpressionValue(result, "result");
                // When the result holds no exception, the value is used as a
                // MagazineResponse. Otherwise null is posted.
                Object value = ApiManager.getOrNull(result);
                if (ApiManager.exceptionOrNull(result) == null) {
                    MagazineResponse response = (MagazineResponse) value;
                    if (response.isSuccessful()) {
                        viewModel.magazineLive.setValue(response);
                    } else {
                        viewModel.magazineLive.setValue(response);
                    }
                } else {
                    viewModel.magazineLive.setValue(null);
                }
                // Runs on both outcomes, so the loading state is finished whether the request
                // produced a response or an exception.
                AppState.magazineLoading.finish();
                return;
            }
            case 1: {
                BrandStyleViewHolder holder = (BrandStyleViewHolder) this.obj;
                // A detached or paused holder gets no scroll; the tick is dropped, not queued, and
                // the next tick checks again.
                if (holder.binding.rootView.isAttachedToWindow() && !holder.paused) {
                    ViewPager2 pager = holder.binding.viewPager;
                    Intrinsics.checkNotNullExpressionValue(pager, "binding.viewPager");
                    // The target is one past the holder's own currentPosition, not the pager's
                    // current item, and holder.pageChangeDelay is passed through unchanged.
                    UiUtilsKt.animateScrollPager(pager, holder.currentPosition + 1, holder.pageChangeDelay, null, 0, 12);
                }
                return;
            }
            case 2: {
                CommonBeltBannerListViewHolder holder = (CommonBeltBannerListViewHolder) this.obj;
                if (holder.binding.rootView.isAttachedToWindow() && !holder.paused) {
                    ViewPager2 pager = holder.binding.viewPager;
                    Intrinsics.checkNotNullExpressionValue(pager, "binding.viewPager");
                    // Same one-page step as the brand style banner, using this holder's position
                    // and delay.
                    UiUtilsKt.animateScrollPager(pager, holder.currentPosition + 1, holder.pageChangeDelay, null, 0, 12);
                }
                return;
            }
            case 3: {
                CommonBeltTextBannerListViewHolder holder = (CommonBeltTextBannerListViewHolder) this.obj;
                if (holder.binding.rootView.isAttachedToWindow() && !holder.paused) {
                    ViewPager2 pager = holder.binding.viewPager;
                    Intrinsics.checkNotNullExpressionValue(pager, "binding.viewPager");
                    // Same one-page step, applied to the text banner list pager.
                    UiUtilsKt.animateScrollPager(pager, holder.currentPosition + 1, holder.pageChangeDelay, null, 0, 12);
                }
                return;
            }
            case 4: {
                DailyLookViewHolder holder = (DailyLookViewHolder) this.obj;
                if (holder.binding.rootView.isAttachedToWindow() && !holder.paused) {
                    ViewPager2 pager = holder.binding.viewPager;
                    Intrinsics.checkNotNullExpressionValue(pager, "binding.viewPager");
                    // Same one-page step, applied to the daily look pager.
                    UiUtilsKt.animateScrollPager(pager, holder.currentPosition + 1, holder.pageChangeDelay, null, 0, 12);
                }
                return;
            }
            case 5: {
                HighlightViewHolder holder = (HighlightViewHolder) this.obj;
                // Unlike cases 1 to 4, a detached holder is logged, while an attached but paused
                // holder does nothing at all.
                if (!holder.binding.rootView.isAttachedToWindow()) {
                    Logger.log("ON_AT_START " + holder);
                } else if (!holder.paused) {
                    ViewPager2 pager = holder.binding.viewPager;
                    Intrinsics.checkNotNullExpressionValue(pager, "binding.viewPager");
                    UiUtilsKt.animateScrollPager(pager, holder.currentPosition + 1, holder.pageChangeDelay, null, 0, 12);
                }
                return;
            }
            case 6: {
                HomeMainBannerViewHolder holder = (HomeMainBannerViewHolder) this.obj;
                // Same split as the highlight case: detached is logged, and paused does nothing.
                if (!holder.binding.rootView.isAttachedToWindow()) {
                    Logger.log("ON_AT_START " + holder);
                } else if (!holder.paused) {
                    ViewPager2 pager = holder.binding.viewPager;
                    Intrinsics.checkNotNullExpressionValue(pager, "binding.viewPager");
                    // Positions wrap around the 3000-page virtual loop.
                    UiUtilsKt.animateScrollPager(pager, (holder.currentPosition + 1) % 3000, holder.pageChangeDelay, null, 0, 12);
                }
                return;
            }
            case 7: {
                PromBannerViewHolder holder = (PromBannerViewHolder) this.obj;
                // Only attachment is checked here; this case has no paused test.
                if (holder.binding.rootView.isAttachedToWindow()) {
                    ViewPager2 pager = holder.binding.viewPager;
                    Intrinsics.checkNotNullExpressionValue(pager, "binding.viewPager");
                    // Wraps the same way as the main banner, so currentPosition 2999 gives target
                    // 0, and passes the fixed value 1000L in place of a per-holder delay.
                    UiUtilsKt.animateScrollPager(pager, (holder.currentPosition + 1) % 3000, 1000L, null, 0, 12);
                }
                return;
            }
            // Reached only for id 8, since the constructors set no other id outside 0 to 7.
            default: {
                StyleNowViewHolder holder = (StyleNowViewHolder) this.obj;
                ConstraintLayout tooltipLayer = holder.binding.tooltipLayer;
                Intrinsics.checkNotNullExpressionValue(tooltipLayer, "binding.tooltipLayer");
                // Hides the tooltip through the holder's own method, passing the layer that was
                // null-checked just above.
                holder.hideTooltip(tooltipLayer);
                return;
            }
        }
    }

    /**
     * Each constructor pairs one holder type with its id; the id must agree with the case that
     * casts obj to that type.
     */
    public BannerTickCallback(BrandStyleViewHolder obj2) {
        id = 1;
        obj = obj2;
    }

    public BannerTickCallback(CommonBeltBannerListViewHolder obj2) {
        id = 2;
        obj = obj2;
    }

    public BannerTickCallback(CommonBeltTextBannerListViewHolder obj2) {
        id = 3;
        obj = obj2;
    }

    public BannerTickCallback(DailyLookViewHolder obj2) {
        id = 4;
        obj = obj2;
    }

    public BannerTickCallback(HighlightViewHolder obj2) {
        id = 5;
        obj = obj2;
    }

    public BannerTickCallback(HomeMainBannerViewHolder obj2) {
        id = 6;
        obj = obj2;
    }

    public BannerTickCallback(PromBannerViewHolder obj2) {
        id = 7;
        obj = obj2;
    }

    /**
     * Id 0 selects the result-posting branch, the only one that reads the emitted item.
     */
    public BannerTickCallback(MagazineViewModel obj2) {
        id = 0;
        obj = obj2;
    }

    /**
     * Id 8 has no case label of its own and is handled by the default branch.
     */
    public BannerTickCallback(StyleNowViewHolder obj2) {
        id = 8;
        obj = obj2;
    }

}
