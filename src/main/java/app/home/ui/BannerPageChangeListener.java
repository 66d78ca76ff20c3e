/*
 * Keeps the live banner's progress indicator in step with the goods pager by passing each selected
 * page index to it.
 */
package app.home.ui;

import androidx.viewpager2.widget.ViewPager2;

import com.si.simembers.views.SivProgressIndicator;
import kotlin.jvm.internal.Intrinsics;

public final class BannerPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final LiveBannerViewHolder holder;

    @Override
    public void onPageSelected(int i) {
        LiveBannerViewHolder liveBannerViewHolder = this.holder;
        SivProgressIndicator sivProgressIndicator = liveBannerViewHolder.binding.indicator;
        Intrinsics.checkNotNullExpressionValue(sivProgressIndicator, "");
        // Visibility 0 is View.VISIBLE, so the indicator moves only while it is shown.
        // LiveBannerViewHolder.bind hides it when there is one goods item or none.
        boolean z = sivProgressIndicator.getVisibility() == 0;
        if (z) {
            sivProgressIndicator.setIndicator(i);
        }
    }

    public BannerPageChangeListener(LiveBannerViewHolder liveBannerViewHolder) {
        this.holder = liveBannerViewHolder;
    }
}
