/*
 * Collapses a best-ranking category tab on click. Depending on kind, it takes the holder's gift or
 * popular response and marks its tab as not expanded. It then posts the response, paired with the
 * resulting flag, through LiveEventBus.postAnyFlag. When the holder has no response of that type,
 * the click does nothing.
 */
package app.home.ui;

import android.view.View;

import app.ui.events.LiveEventBus;
import com.si.simembers.model.best.GiftBestResponse;
import com.si.simembers.model.best.PopularBestResponse;
import com.si.simembers.ui.main.viewholder.BestPopularCategoryTabExpandViewHolder;

public final class TabExpandClickListener implements View.OnClickListener {
    // 0: collapses the gift tab, otherwise the popular tab
    public final int kind;
    public final BestPopularCategoryTabExpandViewHolder viewHolder;

    public TabExpandClickListener(BestPopularCategoryTabExpandViewHolder viewHolder, int kind) {
        this.kind = kind;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                BestPopularCategoryTabExpandViewHolder giftHolder = this.viewHolder;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(giftHolder, "this$0");
                GiftBestResponse giftBestResponse = giftHolder.giftResponse;
                if (giftBestResponse != null) {
                    giftBestResponse.setTabExpanded(false);
                    // The flag is read back after it is set, so the posted value is whatever the
                    // model now reports rather than a fixed false.
                    LiveEventBus.INSTANCE.postAnyFlag(new kotlin.Pair<>(giftBestResponse, Boolean.valueOf(giftBestResponse.isTabExpanded())));
                    return;
                }
                return;
            default:
                BestPopularCategoryTabExpandViewHolder popularHolder = this.viewHolder;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(popularHolder, "this$0");
                PopularBestResponse popularBestResponse = popularHolder.popularResponse;
                if (popularBestResponse != null) {
                    popularBestResponse.setTabExpanded(false);
                    // Same steps as the gift branch, applied to the popular response.
                    LiveEventBus.INSTANCE.postAnyFlag(new kotlin.Pair<>(popularBestResponse, Boolean.valueOf(popularBestResponse.isTabExpanded())));
                    return;
                }
                return;
        }
    }
}
