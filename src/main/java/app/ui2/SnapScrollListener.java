/*
 * Scroll listener that tracks the adapter position of the view a SnapHelper would snap to and
 * reports changes through onSnapChanged. Mode 0 re-checks on every scroll step. Mode 1 re-checks
 * when scrolling goes idle, and on scroll steps only while no position is known yet. The last
 * reported position is kept in mCurrentSnapPosition.
 */
package app.ui2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SnapScrollListener extends RecyclerView.OnScrollListener {
  public final SnapHelper snapHelper;
  public final int snapMode;
  public final boolean notifyOnFirstSnap;
  public final Function1<Integer, Unit> onSnapChanged;
  /**
   * Starts at -1, the value of RecyclerView.NO_POSITION, meaning no snap position yet.
   */
  public int mCurrentSnapPosition;

  public SnapScrollListener(SnapHelper snapHelper, int snapMode, boolean notifyOnFirstSnap, Function1<? super Integer, Unit> onSnapChanged) {
    Intrinsics.checkNotNullParameter(snapHelper, "snapHelper");
    this.snapHelper = snapHelper;
    this.snapMode = snapMode;
    this.notifyOnFirstSnap = notifyOnFirstSnap;
    this.onSnapChanged = (Function1<Integer, Unit>) onSnapChanged;
    this.mCurrentSnapPosition = -1;
  }
  @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    // State 0 is SCROLL_STATE_IDLE, so mode 1 updates once per completed scroll or fling.
    if (1 == this.snapMode && 0 == newState) {
      this.updateSnapPosition(this.findSnapPosition(recyclerView));
    }
  }
  @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    if (0 == this.snapMode || !this.hasSnapPosition()) {
      this.updateSnapPosition(this.findSnapPosition(recyclerView));
    }
  }

  public final int findSnapPosition(RecyclerView recyclerView) {
    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
    if (layoutManager == null)
      return RecyclerView.NO_POSITION;
    View snapView = this.snapHelper.findSnapView(layoutManager);
    if (snapView == null)
      return RecyclerView.NO_POSITION;
    // Returns NO_POSITION when there is no layout manager or no snap view, for example an empty
    // list.
    return layoutManager.getPosition(snapView);
  }

  public final boolean hasSnapPosition() {
    return this.mCurrentSnapPosition != RecyclerView.NO_POSITION;
  }

  /**
   * Position changes are reported only when the value differs. The first change from NO_POSITION
   * is reported only if notifyOnFirstSnap is set, for example -1 to 0. A later change, including
   * one back to NO_POSITION, is always reported, for example 0 to 2.
   */
  public final void updateSnapPosition(int position) {
    if (this.mCurrentSnapPosition != position) {
      if (!this.hasSnapPosition() && this.notifyOnFirstSnap) {
        this.onSnapChanged.invoke(position);
      } else if (this.hasSnapPosition()) {
        this.onSnapChanged.invoke(position);
      }
      this.mCurrentSnapPosition = position;
    }
  }
}
