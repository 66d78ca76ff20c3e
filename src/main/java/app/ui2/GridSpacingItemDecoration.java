/*
 * Offsets grid cells so columns share the spacing evenly, using integer division by spanCount.
 * With includeEdge, outer edges get the full spacing. For example, with spanCount 3 and spacing
 * 30, the left/right offsets of columns 0, 1 and 2 are 30/10, 20/20 and 10/30. Without it, outer
 * edges get none: 0/20, 10/10, 20/0. Neighbours then sum to 30 in both modes.
 */
package app.ui2;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

/**
 * 그리드 아이템 간격 처리 ItemDecoration
 */
public final class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
  public final int spanCount;
  public final int spacing;
  public final boolean includeEdge;
  /**
   * When non-null, replaces spacing as the top offset. That is the first row with includeEdge, and
   * every later row without it.
   */
  public final Integer firstRowTopOffset;

  public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge, Integer firstRowTopOffset) {
    this.spanCount = spanCount;
    this.spacing = spacing;
    this.includeEdge = includeEdge;
    this.firstRowTopOffset = firstRowTopOffset;
  }

  public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
      RecyclerView.State state) {
    Intrinsics.checkNotNullParameter(outRect, "outRect");
    Intrinsics.checkNotNullParameter(view, "view");
    Intrinsics.checkNotNullParameter(parent, "parent");
    Intrinsics.checkNotNullParameter(state, "state");
    int position = parent.getChildAdapterPosition(view);
    // Column comes from the adapter position, so this assumes every item spans one cell.
    int column = position % spanCount;
    int spanCount = this.spanCount;
    int innerSpacing = this.spacing;
    if (includeEdge) {
      outRect.left = innerSpacing - (column * innerSpacing) / spanCount;
      outRect.right = ((column + 1) * innerSpacing) / this.spanCount;
      // The first spanCount positions form the first row.
      if (position < this.spanCount) {
        Integer topOffset = this.firstRowTopOffset;
        outRect.top = topOffset != null ? topOffset : innerSpacing;
      }
      // Bottom spacing applies only in includeEdge mode. Without it, the vertical gap comes solely
      // from the top of rows after the first.
      outRect.bottom = this.spacing;
    } else {
      int i = innerSpacing;
      outRect.left = (column * i) / this.spanCount;
      outRect.right = i - (((column + 1) * i) / this.spanCount);
      if (position >= this.spanCount) {
        Integer topOffset = this.firstRowTopOffset;
        outRect.top = topOffset != null ? topOffset : innerSpacing;
      }
    }
  }
}
