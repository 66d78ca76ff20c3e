/*
 * Gives horizontal list items offsets derived from fixed dp sizes and the screen width. The sizes
 * are 72 dp per item, a 12 dp gap and 24 dp padding on each side, scaled by the system display
 * density. The right offset is SpacingCalculator's result minus the gap. Only the first item gets
 * a left offset, equal to the gap.
 */
package app.ui2;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import layout.SpacingCalculator;
import app.ui.UiUtilsKt;

/**
 * 가로 아이템 간격 처리 ItemDecoration
 */
public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
      RecyclerView.State state) {
    Intrinsics.checkNotNullParameter(outRect, "outRect");
    Intrinsics.checkNotNullParameter(view, "view");
    Intrinsics.checkNotNullParameter(parent, "parent");
    Intrinsics.checkNotNullParameter(state, "state");

    int screenWidth = UiUtilsKt.screenWidth();
    int position = parent.getChildAdapterPosition(view);
    int itemWidth = (int) (72 * Resources.getSystem().getDisplayMetrics().density);  // 뷰의 너비
    int itemGapSize = (int) (12 * Resources.getSystem().getDisplayMetrics().density);  // 뷰사이의 거리
    int sidePadding = (int) (24 * Resources.getSystem().getDisplayMetrics().density);  // 양쪽의 패딩값

    // For example, at density 3 on a 1080 px screen, padding 72 px leaves 936 px for items 216 px
    // wide.
    int availableWidth = screenWidth - 2 * sidePadding;
    int defaultSpacing = SpacingCalculator.calculate(itemWidth, 4, availableWidth, 3);

    outRect.right = defaultSpacing - itemGapSize;

    if (position == 0) {
      outRect.left = itemGapSize;
    }
  }
}
