/*
 * A WebView that acts as a nested-scrolling child, so a scrolling parent can take part in vertical
 * drags and flings that start inside the page. onInterceptTouchEvent and onTouchEvent share the
 * drag state: lastMotionY, activePointerId, isBeingDragged, velocityTracker and nestedYOffset.
 * Each move is first offered to the parent as a pre-scroll, and what remains is then reported as
 * unconsumed scroll. On release, a fast enough motion is offered to the parent as a fling before
 * the local scroller runs. Every event is still passed to WebView's own touch handling at the end.
 */
package app.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.OverScroller;

import app.logging.Logger;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.ViewCompat;

import kotlin.jvm.internal.Intrinsics;

public class NestedWebView extends WebView implements NestedScrollingChild {

  /**
   * Y of the active pointer at the last handled event; each move's delta is measured from it.
   */
  public int lastMotionY;
  public final NestedScrollingChildHelper nestedScrollingHelper;
  /**
   * Reused output array for the parent's window shift during nested scrolls; only index 1 (y) is
   * read.
   */
  public final int[] scrollOffset;
  /**
   * Reused output array for how much of a pre-scroll the parent consumed; only index 1 (y) is
   * read.
   */
  public final int[] scrollConsumed;
  /**
   * Running total of how far the parent has moved this view in the window during the current
   * gesture; reset to 0 on each ACTION_DOWN.
   */
  public int nestedYOffset;
  /**
   * -1 means no pointer is being tracked.
   */
  public int activePointerId;
  public int touchSlop;
  public VelocityTracker velocityTracker;
  public int minimumFlingVelocity;
  public int maximumFlingVelocity;
  public OverScroller scroller;
  public boolean isBeingDragged;

  public NestedWebView(Context context, AttributeSet attrs) {
    super(context, attrs);
    Intrinsics.checkNotNullParameter(context, "context");

    scrollOffset = new int[2];
    scrollConsumed = new int[2];
    // -1 marks "no active pointer" until the first ACTION_DOWN.
    activePointerId = -1;

    setOverScrollMode(OVER_SCROLL_NEVER);
    scroller = new OverScroller(getContext(), null);

    final ViewConfiguration configuration = ViewConfiguration.get(getContext());
    touchSlop = configuration.getScaledTouchSlop();
    minimumFlingVelocity = configuration.getScaledMinimumFlingVelocity();
    maximumFlingVelocity = configuration.getScaledMaximumFlingVelocity();

    // Must exist before the next call, because the overridden setNestedScrollingEnabled
    // dereferences it.
    nestedScrollingHelper = new NestedScrollingChildHelper(this);
    setNestedScrollingEnabled(true);
  }

  public final void onSecondaryPointerUp(MotionEvent ev) {
    // Extracts which pointer went up from the packed action bits.
    final int pointerIndex = (ev.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK)
      >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
    final int pointerId = ev.getPointerId(pointerIndex);
    if (pointerId == activePointerId) {
      // This was our active pointer going up. Choose a new
      // active pointer and adjust accordingly.
      final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
      lastMotionY = (int) ev.getY(newPointerIndex);
      activePointerId = ev.getPointerId(newPointerIndex);
      if (velocityTracker != null) {
        // Cleared so velocity samples from the lifted finger are not mixed with the new one's.
        velocityTracker.clear();
      }
    }
  }

  @Override
  public boolean dispatchNestedFling(final float velocityX, final float velocityY, final boolean consumed) {
    return nestedScrollingHelper.dispatchNestedFling(velocityX, velocityY, consumed);
  }

  @Override
  public boolean dispatchNestedPreFling(final float velocityX, final float velocityY) {
    return nestedScrollingHelper.dispatchNestedPreFling(velocityX, velocityY);
  }

  @Override
  public boolean dispatchNestedPreScroll(final int dx,
                                         final int dy,
                                         final int[] consumed,
                                         final int[] offsetInWindow) {
    return nestedScrollingHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
  }

  @Override
  public boolean dispatchNestedScroll(final int dxConsumed,
                                      final int dyConsumed,
                                      final int dxUnconsumed,
                                      final int dyUnconsumed,
                                      final int[] offsetInWindow) {
    return nestedScrollingHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
  }

  public final int getScrollRange() {
    return computeVerticalScrollRange();
  }

  @Override
  public int getNestedScrollAxes() {
    // Returning 0 makes the vertical-axis test in onInterceptTouchEvent pass whenever the slop is
    // exceeded.
    return 0;
  }

  @Override
  public boolean hasNestedScrollingParent() {
    return nestedScrollingHelper.hasNestedScrollingParent();
  }

  @Override
  public boolean isNestedScrollingEnabled() {
    return nestedScrollingHelper.isNestedScrollingEnabled();
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    Intrinsics.checkNotNullParameter(ev, "ev");
    // Not masked, but ACTION_MOVE carries no pointer-index bits, so the fast-path comparison below
    // still works.
    int actionMasked = ev.getAction();

    // Once a drag is claimed, every further move is stolen from children without re-checking.
    if (actionMasked == MotionEvent.ACTION_MOVE && isBeingDragged) {
      return true;
    }

    switch (actionMasked & MotionEvent.ACTION_MASK) {
      case MotionEvent.ACTION_MOVE:
        final int activePointerId = this.activePointerId;
        if (activePointerId == -1) {
          break;
        }

        final int pointerIndex = ev.findPointerIndex(activePointerId);
        if (pointerIndex == -1) {
          Logger.warn("NestedWebView", "Invalid pointerId=" + activePointerId + " in onInterceptTouchEvent");
          break;
        }

        final int y = (int) ev.getY(pointerIndex);
        final int yDiff = Math.abs(y - lastMotionY);
        // Claims the gesture only after vertical travel exceeds touchSlop, e.g. slop 16 and a move
        // of 20px.
        if (yDiff > touchSlop && (getNestedScrollAxes() & View.SCROLL_AXIS_VERTICAL) == 0) {
          isBeingDragged = true;
          lastMotionY = y;
          if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
          }
          velocityTracker.addMovement(ev);
          nestedYOffset = 0;
          final ViewParent parent = getParent();
          if (parent != null) {
            // Stops ancestors from stealing the rest of this gesture.
            parent.requestDisallowInterceptTouchEvent(true);
          }
        }
        break;
      case MotionEvent.ACTION_DOWN:
        lastMotionY = (int) ev.getY();
        this.activePointerId = ev.getPointerId(0);
        if (velocityTracker == null) {
          velocityTracker = VelocityTracker.obtain();
        } else {
          velocityTracker.clear();
        }
        velocityTracker.addMovement(ev);
        // Advances a running fling so isFinished reflects its current state; a touch landing
        // mid-fling is intercepted at once.
        scroller.computeScrollOffset();
        isBeingDragged = !scroller.isFinished();
        // Type 0 is the touch type in the helper API.
        startNestedScroll(SCROLL_AXIS_VERTICAL);
        break;
      case MotionEvent.ACTION_CANCEL:
      case MotionEvent.ACTION_UP:
        isBeingDragged = false;
        this.activePointerId = -1;
        if (velocityTracker != null) {
          velocityTracker.recycle();
          velocityTracker = null;
        }
        // Returns true only when the scroll position is outside 0..getScrollRange(), starting an
        // animation back into range.
        if (scroller.springBack(getScrollX(), getScrollY(), 0, 0, 0, getScrollRange())) {
          ViewCompat.postInvalidateOnAnimation(this);
        }
        stopNestedScroll();
        break;
      case MotionEvent.ACTION_POINTER_UP:
        onSecondaryPointerUp(ev);
        break;
    }

    return isBeingDragged;
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    Intrinsics.checkNotNullParameter(ev, "ev");
    if (velocityTracker == null) {
      velocityTracker = VelocityTracker.obtain();
    }

    // A copy is offset by nestedYOffset so the velocity tracker sees coordinates corrected for the
    // parent's window shifts, while the original event still reaches WebView unchanged.
    final MotionEvent tempEvent = MotionEvent.obtain(ev);

    int actionMasked = ev.getActionMasked();

    if (actionMasked == MotionEvent.ACTION_DOWN) {
      nestedYOffset = 0;
    }

    tempEvent.offsetLocation(0, nestedYOffset);

    switch (actionMasked) {
      case MotionEvent.ACTION_DOWN:
        // A running scroller means the view is being flung, so this touch both stops the fling and
        // starts a drag.
        isBeingDragged = !scroller.isFinished();
        if (isBeingDragged) {
          final ViewParent parent = getParent();
          if (parent != null) {
            // We're being flung - disallow parent interception
            parent.requestDisallowInterceptTouchEvent(true);
          }
        }

        if (!scroller.isFinished()) {
          scroller.abortAnimation();
        }

        // Remember where the motion event started
        lastMotionY = (int) ev.getY();
        activePointerId = ev.getPointerId(0);
        startNestedScroll(SCROLL_AXIS_VERTICAL);
        break;
      case MotionEvent.ACTION_UP:
        if (isBeingDragged) {
          // Units of 1000 give pixels per second, capped at maximumFlingVelocity.
          velocityTracker.computeCurrentVelocity(1000, maximumFlingVelocity);
          final int velocityY = (int) velocityTracker.getYVelocity(activePointerId);
          if (Math.abs(velocityY) > minimumFlingVelocity) {
            // Negated because a finger moving up, a negative velocity, scrolls content down.
            final int initialVelocity = -velocityY;
            final int scrollY = getScrollY();
            // False when already at an edge and flinging past it, e.g. scrollY 0 with
            // initialVelocity -500.
            final boolean canFling = (scrollY > 0 || initialVelocity > 0) &&
              (scrollY < getScrollRange() || initialVelocity < 0);
            // The parent may consume the whole fling; only if it declines is it reported and run
            // locally.
            if (!dispatchNestedPreFling(0, initialVelocity)) {
              dispatchNestedFling(0, initialVelocity, canFling);
              if (canFling && getChildCount() > 0) {
                int height = getHeight() - getPaddingBottom() - getPaddingTop();
                int bottom = getChildAt(0).getHeight();
                // Vertical limits are 0 to max(0, child height minus padded view height), with up
                // to half the view height of overfling.
                scroller.fling(getScrollX(), getScrollY(), 0, initialVelocity,
                  0, 0, 0, Math.max(0, bottom - height), 0, height / 2);
                ViewCompat.postInvalidateOnAnimation(this);
              }
            }
          } else if (scroller.springBack(getScrollX(), getScrollY(), 0, 0, 0,
            getScrollRange())) {
            ViewCompat.postInvalidateOnAnimation(this);
          }
        }
        // Reset happens on every ACTION_UP, dragged or not, and the tracker is released so the
        // later addMovement is skipped.
        activePointerId = -1;
        isBeingDragged = false;
        if (velocityTracker != null) {
          velocityTracker.recycle();
          velocityTracker = null;
        }
        stopNestedScroll();
        break;
      case MotionEvent.ACTION_MOVE:
        final int activePointerIndex = ev.findPointerIndex(activePointerId);
        if (activePointerIndex == -1) {
          Logger.warn("NestedWebView", "Invalid pointerId=" + activePointerId + " in onTouchEvent");
          break;
        }

        int y = (int) ev.getY(activePointerIndex);
        int deltaY = lastMotionY - y;
        // If the parent consumed part of the move, the remainder continues; e.g. deltaY 50 with 20
        // consumed leaves 30.
        if (dispatchNestedPreScroll(0, deltaY, scrollConsumed, scrollOffset)) {
          deltaY -= scrollConsumed[1];
          tempEvent.offsetLocation(0, scrollOffset[1]);
          nestedYOffset += scrollOffset[1];
        }
        if (!isBeingDragged && Math.abs(deltaY) > touchSlop) {
          final ViewParent parent = getParent();
          if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
          }
          isBeingDragged = true;
          // Removes the slop so the content does not jump; e.g. deltaY 40 with slop 16 becomes 24.
          if (deltaY > 0) {
            deltaY -= touchSlop;
          } else {
            deltaY += touchSlop;
          }
        }
        if (isBeingDragged) {
          // Scroll to follow the motion event
          lastMotionY = y - scrollOffset[1];

          final int oldY = getScrollY();
          final int dy = getScrollY() - oldY;
          // The y passed after dy is the leftover delta, offered to the parent as unconsumed
          // scroll.
          if (dispatchNestedScroll(0, dy, 0, deltaY - dy, scrollOffset)) {
            lastMotionY -= scrollOffset[1];
            tempEvent.offsetLocation(0, scrollOffset[1]);
            nestedYOffset += scrollOffset[1];
          }
        }
        break;
      case MotionEvent.ACTION_CANCEL:
        if (isBeingDragged && (getChildCount() > 0)) {
          if (scroller.springBack(getScrollX(), getScrollY(), 0, 0, 0, getScrollRange())) {
            ViewCompat.postInvalidateOnAnimation(this);
          }
        }
        activePointerId = -1;
        isBeingDragged = false;
        if (velocityTracker != null) {
          velocityTracker.recycle();
          velocityTracker = null;
        }
        stopNestedScroll();
        break;
      case MotionEvent.ACTION_POINTER_DOWN:
        // A newly pressed finger becomes the tracked pointer.
        final int index = ev.getActionIndex();
        lastMotionY = (int) ev.getY(index);
        activePointerId = ev.getPointerId(index);
        break;
      case MotionEvent.ACTION_POINTER_UP:
        onSecondaryPointerUp(ev);
        // Re-reads the position of whichever pointer is now active after onSecondaryPointerUp.
        lastMotionY = (int) ev.getY(ev.findPointerIndex(activePointerId));
        break;
    }

    if (velocityTracker != null) {
      velocityTracker.addMovement(tempEvent);
    }
    tempEvent.recycle();

    // WebView still performs its own scrolling and link handling on the original event; its result
    // is returned.
    return super.onTouchEvent(ev);
  }

  @Override
  public void setNestedScrollingEnabled(final boolean enabled) {
    NestedScrollingChildHelper nestedScrollingHelper = this.nestedScrollingHelper;
    // The helper stops a running nested scroll when the flag was already on, whatever the new value is.
    nestedScrollingHelper.setNestedScrollingEnabled(enabled);
  }

  @Override
  public boolean startNestedScroll(int axes) {
    // Type 0 is the touch type, matching the stop call below.
    return nestedScrollingHelper.startNestedScroll(axes, 0);
  }

  @Override
  public void stopNestedScroll() {
    nestedScrollingHelper.stopNestedScroll(0);
  }

}
