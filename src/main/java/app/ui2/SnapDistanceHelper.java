package app.ui2;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.f0_2;

import kotlin.jvm.internal.Intrinsics;

public final class SnapDistanceHelper extends f0_2 {
  @Override public int[] b(RecyclerView.LayoutManager layoutManager, View targetView) {
    Intrinsics.checkNotNullParameter(layoutManager, "layoutManager");
    Intrinsics.checkNotNullParameter(targetView, "targetView");

    // Index 0 holds the x distance and index 1 the y distance; an axis whose layoutManager check
    // is false stays 0.
    int[] out = new int[2];

    if (layoutManager.g()) {
      Rect rect = new Rect();
      // This cast throws ClassCastException if the target's layout params are not
      // RecyclerView.LayoutParams.
      RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) targetView.getLayoutParams();
      out[0] = layoutManager.F(targetView) - layoutParams.leftMargin - layoutManager.R();
    } else {
      out[0] = 0;
    }

    if (layoutManager.h()) {
      Rect rect = new Rect();
      RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) targetView.getLayoutParams();
      out[1] = layoutManager.J(targetView) - layoutParams.topMargin - layoutManager.T();
    } else {
      out[1] = 0;
    }
    return out;
  }
}
