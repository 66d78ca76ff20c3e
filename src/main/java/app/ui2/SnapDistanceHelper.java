/*
 * Snap helper that aligns the target's start edge with the layout's start padding, instead of
 * LinearSnapHelper's centring. The start edge is the decorated left or top minus its margin. For
 * example, decorated left 150, leftMargin 10 and paddingLeft 16 give a horizontal distance of 124.
 * An axis the layout cannot scroll gets 0.
 */
package app.ui2;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSnapHelper;

import kotlin.jvm.internal.Intrinsics;

public final class SnapDistanceHelper extends LinearSnapHelper {
  @Override public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
    Intrinsics.checkNotNullParameter(layoutManager, "layoutManager");
    Intrinsics.checkNotNullParameter(targetView, "targetView");

    int[] out = new int[2];

    if (layoutManager.canScrollHorizontally()) {
      Rect rect = new Rect();
      RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) targetView.getLayoutParams();
      // getDecoratedLeft includes item-decoration insets, so those insets count as part of the
      // item's edge.
      out[0] = layoutManager.getDecoratedLeft(targetView) - layoutParams.leftMargin - layoutManager.getPaddingLeft();
    } else {
      out[0] = 0;
    }

    if (layoutManager.canScrollVertically()) {
      Rect rect = new Rect();
      RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) targetView.getLayoutParams();
      out[1] = layoutManager.getDecoratedTop(targetView) - layoutParams.topMargin - layoutManager.getPaddingTop();
    } else {
      out[1] = 0;
    }
    return out;
  }
}
