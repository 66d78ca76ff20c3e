/*
 * Sets per-item offsets for three layouts, picked by mode, and reuses the bottom, left and right
 * fields in each. In the horizontal mode, bottom is the gap between neighbours, split in half on
 * each side, and left and right pad the outer ends. In the vertical mode, bottom is again the gap,
 * while left becomes the first item's top padding and right the last item's bottom padding. In the
 * grid mode, bottom is the row gap and left and right form the column gap. The list modes fall
 * back to the layout position when the adapter position is unknown.
 */
package app.home.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

// mode 0: 2x2 grid, 1: horizontal list, otherwise: vertical list
public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public int mode;
    public int bottom;
    public int left;
    public int right;

    // Each set bit of defaultsMask replaces the matching size with 0; any kind but 2 gives mode 1
    public SpacingItemDecoration(int spacing, int start, int end, int defaultsMask, int kind) {
        // Example: (8, 24, 24, 5, 0) has bits 1 and 4 set, so spacing and end become 0, giving
        // bottom 0, left 24, right 0 and mode 1.
        this((defaultsMask & 1) != 0 ? 0 : spacing, (defaultsMask & 2) != 0 ? 0 : start, (defaultsMask & 4) != 0 ? 0 : end, kind != 2 ? 1 : 2);
    }

    public SpacingItemDecoration(int bottom, int left, int right, int mode) {
        this.mode = mode;
        this.bottom = bottom;
        this.left = left;
        this.right = right;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rect, "outRect");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recyclerView, "parent");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "state");
        switch (this.mode) {
            case 0:
                // Only positions 0 to 3 get offsets, so items after the fourth are laid out
                // without spacing.
                int gridPosition = recyclerView.getChildAdapterPosition(view);
                if (gridPosition == 0) {
                    rect.right = this.right;
                }
                if (gridPosition == 1) {
                    rect.left = this.left;
                }
                if (gridPosition == 2) {
                    rect.right = this.right;
                    rect.top = this.bottom;
                }
                if (gridPosition == 3) {
                    rect.left = this.left;
                    rect.top = this.bottom;
                    return;
                }
                return;
            case 1:
                super.getItemOffsets(rect, view, recyclerView, state);
                int position = recyclerView.getChildAdapterPosition(view);
                int itemCount = state.getItemCount();
                // A value of -1 means the adapter position is not known, for instance while the
                // item is being removed; the layout position is used instead.
                if (position == -1) {
                    applyEdgeOffsets(recyclerView.getChildLayoutPosition(view), itemCount, rect);
                } else {
                    applyEdgeOffsets(position, itemCount, rect);
                }
                return;
            default:
                super.getItemOffsets(rect, view, recyclerView, state);
                int count = state.getItemCount();
                int verticalPosition = recyclerView.getChildAdapterPosition(view);
                if (verticalPosition == -1) {
                    verticalPosition = recyclerView.getChildLayoutPosition(view);
                }
                if (verticalPosition == 0) {
                    rect.set(0, this.left, 0, this.bottom / 2);
                    return;
                } else if (count > 0 && verticalPosition == count - 1) {
                    rect.set(0, this.bottom / 2, 0, this.right);
                    return;
                } else {
                    // Integer halving drops an odd pixel: with bottom 9 each side gets 4, so
                    // neighbours end up 8 px apart.
                    int half = this.bottom / 2;
                    rect.set(0, half, 0, half);
                    return;
                }
        }
    }

    /**
     * With left 48, right 48 and bottom 16, the first item gets (48, 0, 8, 0), the last gets (8,
     * 0, 48, 0), and others get 8 on each side; a single item takes the first branch, so its right
     * side gets 8 rather than 48.
     */
    public void applyEdgeOffsets(int position, int itemCount, Rect rect) {
        if (position == 0) {
            rect.set(this.left, 0, this.bottom / 2, 0);
        } else if (itemCount > 0 && position == itemCount - 1) {
            rect.set(this.bottom / 2, 0, this.right, 0);
        } else {
            int half = this.bottom / 2;
            rect.set(half, 0, half, 0);
        }
    }
}
