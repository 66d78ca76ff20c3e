/*
 * Runnable with two roles chosen by kind. The kind 0 instance animates the item view to full
 * opacity and zero vertical offset over 800 ms with deceleration. It then chains a kind 1 instance
 * for the same holder as the animation's end action, which writes a log line under the "anim" tag.
 */
package app.ui2;

import android.view.animation.DecelerateInterpolator;

import com.si.simembers.views.BetterRecyclerView;

import app.home.ui.BaseLiveViewHolder;
import kotlin.jvm.internal.Intrinsics;
import app.logging.Logger;

// kind 0 fades the item in; any other kind logs the end of that animation.
public final class ItemAnimationRunnable implements Runnable {
  public final int kind;
  public final BaseLiveViewHolder holder;

  public ItemAnimationRunnable(BaseLiveViewHolder viewHolder, int i) {
    this.kind = i;
    this.holder = viewHolder;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0: {
        BaseLiveViewHolder viewHolder = holder;
        int i = BetterRecyclerView.DEFAULT_INDEX;
        // Kind 1 is the end action, so the chained runnable logs instead of restarting the
        // animation.
        final int i2 = 1;
        Intrinsics.checkNotNullParameter(viewHolder, "$viewHolder");
        // The animation only shows movement if the view was given a lower alpha or a non-zero
        // translationY before this runs.
        viewHolder.itemView.animate()
                .setInterpolator(new DecelerateInterpolator())
                .alpha(1f)
                .translationY(0f)
                .setDuration(800L)
                .withEndAction(new ItemAnimationRunnable(viewHolder, i2))
                .start();
        return;
      }
      default: {
        BaseLiveViewHolder viewHolder = holder;
        int i = BetterRecyclerView.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(viewHolder, "$viewHolder");
        Logger.tag("anim").log("onAddViewHolder: endAnimation " + viewHolder);
        return;
      }
    }
  }
}
