/*
 * Keeps a looping ViewPager2 in step with its real items. The pages at both ends duplicate real
 * pages, so when a scroll settles the pager is moved from an end page to its real counterpart.
 * Each selection records the position on the holder and moves the page indicator. notifyPageChange
 * holds the mapping for both uses, and its offsetToSkip picks pager positions (1) or indicator
 * indices (0).
 */
package app.qualavik;

import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.ViewPager2;

import com.si.simembers.ui.main.viewholder.qualavik.QualaVikViewHolder;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import app.ui.UiUtilsKt;

public final class PagerScrollListener extends ViewPager2.OnPageChangeCallback {
    public final QualaVikViewHolder holder;
    public final ViewPager2 pager;

    public PagerScrollListener(QualaVikViewHolder holder, ViewPager2 pager) {
        this.holder = holder;
        this.pager = pager;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // State 0 is ViewPager2's idle state, so the jump happens only after a swipe or animation
        // has finished, not mid-scroll.
        if (state == 0) {
            if (!this.holder.itemView.isAttachedToWindow()) {
                return;
            }
            // A refresh is scheduled only when the owner is at least RESUMED; the end-page jump
            // below runs either way.
            if (this.holder.lifecycleOwner.getLifecycle().getCurrentState().compareTo(Lifecycle.State.RESUMED) >= 0) {
                this.holder.scheduleRefresh();
            }
            notifyPageChange(this.pager.getCurrentItem(), 1, false, new Function1<Integer, Unit>() {
                @Override
                public Unit invoke(Integer pos) {
                    UiUtilsKt.scrollPager(pager, pos, false);
                    return Unit.INSTANCE;
                }
            });
        }
    }

    @Override
    public void onPageSelected(int position) {
        this.holder.startPosition = position;
        if (this.holder.infiniteSize > 3) {
            notifyPageChange(position, 0, true, new Function1<Integer, Unit>() {
                @Override
                public Unit invoke(Integer pos) {
                    holder.binding.indicator.setIndicator(pos);
                    return Unit.INSTANCE;
                }
            });
        }
    }

    // Maps the edge pages of the looping pager to their real counterparts
    public final void notifyPageChange(int position, int offsetToSkip, boolean isFromAutoScroll, Function1<? super Integer, Unit> listener) {
        // With infiniteSize 7 (five real pages at 1 to 5), position 0 maps to 5 for the pager
        // (offset 1) or to indicator index 4 (offset 0). Position 6 maps to 1 or 0. A middle page
        // maps to position - 1 only when isFromAutoScroll is true; otherwise nothing is invoked.
        if (position == 0) {
            listener.invoke(Integer.valueOf(this.holder.infiniteSize - (3 - offsetToSkip)));
        } else if (position == this.holder.infiniteSize - 1) {
            listener.invoke(Integer.valueOf(offsetToSkip));
        } else if (isFromAutoScroll) {
            listener.invoke(Integer.valueOf(position - 1));
        }
    }
}
