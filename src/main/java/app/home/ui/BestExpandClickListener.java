/*
 * Expands a tab section on click and announces it. Type 0 marks the holder's giftResponse as
 * expanded and any other type marks popularResponse. The response is then posted on LiveEventBus,
 * paired with its expanded flag. Nothing happens when the chosen response is null.
 */
package app.home.ui;

import android.view.View;

import app.ui.events.LiveEventBus;
import kotlin.Pair;

/**
 * tab expand click listener
 */
public final class BestExpandClickListener implements View.OnClickListener {

    public final int type;

    public final PopularCategoryTabViewHolder holder;

    public BestExpandClickListener(PopularCategoryTabViewHolder holder, int type) {
        this.type = type;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                if (this.holder.giftResponse != null) {
                    this.holder.giftResponse.setTabExpanded(true);
                    // The flag is read back through isTabExpanded() after it is set, so the pair
                    // carries what the response now reports. This listener only ever sets it to
                    // true.
                    final Pair<?, Boolean> pair = new Pair<>(this.holder.giftResponse,
                            this.holder.giftResponse.isTabExpanded());
                    LiveEventBus.INSTANCE.postAnyFlag(pair);
                }
                return;
            default:
                if (this.holder.popularResponse != null) {
                    this.holder.popularResponse.setTabExpanded(true);
                    final Pair<?, Boolean> pair = new Pair<>(this.holder.popularResponse,
                            this.holder.popularResponse.isTabExpanded());
                    LiveEventBus.INSTANCE.postAnyFlag(pair);
                }
                return;
        }
    }
}
