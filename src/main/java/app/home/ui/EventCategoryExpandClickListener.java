package app.home.ui;

import android.view.View;

import app.ui.events.LiveEventBus;

/**
 * Collapse icon of the expanded event category grid: posts the selected category with expanded
 * false, and the event list swaps the grid for the collapsed strip.
 */
public final class EventCategoryExpandClickListener implements View.OnClickListener {
    public final EventCategoryTabViewHolder holder;

    public EventCategoryExpandClickListener(EventCategoryTabViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        LiveEventBus.INSTANCE.postNotifyFlag(holder.selectedCategory, false);
    }
}
