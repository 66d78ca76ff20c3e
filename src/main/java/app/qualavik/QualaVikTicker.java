/*
 * Drives a QualaVik carousel from Rx callbacks: accept redraws the countdowns near the current
 * page with the "tick" payload, and run advances the pager by one page. Both read the holder's
 * startPosition, which PagerScrollListener updates on each selection.
 */
package app.qualavik;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.si.simembers.ui.main.viewholder.qualavik.QualaVikViewHolder;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import app.ui.UiUtilsKt;

public final class QualaVikTicker implements Action, Consumer {
    public final QualaVikViewHolder holder;

    // Refreshes the countdown of the current page and its neighbours
    @Override
    public void accept(Object tick) {
        QualaVikViewHolder holder = this.holder;
        int current = holder.startPosition;
        // The range runs from current-1 to current+1, clamped to the list. With infiniteSize 7,
        // position 0 refreshes 0 to 2 and position 6 refreshes 5 and 6. A count of zero or less,
        // as when infiniteSize is 0, falls back to a single notify at current.
        int start = current - 1;
        if (start < 0) {
            start = 0;
        }
        int count = 3;
        int remaining = holder.infiniteSize - start;
        if (3 > remaining) {
            count = remaining;
        }
        if (count > 0) {
            RecyclerView.Adapter adapter = holder.qualaVikAdapter;
            adapter.notifyItemRangeChanged(start, count, "tick");
        } else {
            RecyclerView.Adapter adapter = holder.qualaVikAdapter;
            adapter.notifyItemChanged(current, "tick");
        }
    }

    @Override
    public void run() {
        // A detached carousel is not scrolled; when attached, the pager animates to startPosition
        // + 1, passing 1000L to animateScrollPager.
        if (this.holder.binding.getRoot().isAttachedToWindow()) {
            ViewPager2 viewPager = this.holder.binding.viewPager;
            UiUtilsKt.animateScrollPager(viewPager, this.holder.startPosition + 1, 1000L, null, 0, 12);
        }
    }

    public QualaVikTicker(QualaVikViewHolder holder, int kind) {
        this.holder = holder;
    }

}
