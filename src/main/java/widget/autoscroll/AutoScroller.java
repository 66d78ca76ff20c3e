package widget.autoscroll;

import android.content.res.Resources;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.ListView;

import java.util.WeakHashMap;

import n0.b0_2;
import n0.y_2;

public abstract class AutoScroller implements View.OnTouchListener {

    /**
     * Tracks the ramp up and ramp down of a scroll.
     */
    public static class ScrollState {
        /** The starting time of the scrolling motion in milliseconds. */
        public long startTime = Long.MIN_VALUE;

        /** The time the ramp down started, or -1 while not stopping. */
        public long stopTime = -1;

        /** The time of the last scroll step in milliseconds. */
        public long lastFrameTime = 0;

        /** The target x-velocity in pixels per millisecond. */
        public float velocityX;

        /** The target y-velocity in pixels per millisecond. */
        public float velocityY;

        /** The y-distance in pixels of the last scroll step. */
        public int deltaY = 0;

        /** The x-distance in pixels of the last scroll step. */
        public int deltaX = 0;

        /** The duration of the ramp up phase in milliseconds. */
        public int rampUpDuration;

        /** The effective duration of the ramp down phase in milliseconds. */
        public int rampDownDuration;

        /** The ramp value at the moment the ramp down started. */
        public float stopScale;

        /** The longest possible ramp down duration in milliseconds. */
        public int maximumElapsed;

        /**
         * Ramp value between 0 and 1. The ramp-up rises from 0 to 0.5, and the ramp-down rises
         * from stopScale's complement to 1.
         */
        public final float computeValue(long time) {
            if (time < startTime)
                return 0;

            if (stopTime < 0 || time < stopTime) {
                // Example: with rampUpDuration 500, a time 250 ms after startTime gives 0.5 * 0.5
                // = 0.25.
                return clamp((float)(time - startTime) / rampUpDuration, 0, 1) * 0.5f;
            }

            final float value = clamp((float)(time - stopTime) / rampDownDuration, 0, 1);
            // With stopScale 0.5 the value goes from 0.5 at stopTime to 1 after rampDownDuration.
            return value * stopScale + (1 - stopScale);
        }
    }

    /**
     * The view that receives the cancel event and is used to schedule the scroll runnable.
     */
    public final View target;

    /**
     * Performs one scroll step per animation frame while scrolling is active.
     */
    public class AnimationRunnable implements Runnable {
        @Override
        public void run() {
            if (!active)
                return;

            if (needsStart) {
                needsStart = false;
                final ScrollState startState = scrollState;
                startState.startTime = AnimationUtils.currentAnimationTimeMillis();
                startState.stopTime = -1;
                startState.lastFrameTime = startState.startTime;
                startState.stopScale = 0.5f;
                startState.deltaX = 0;
                startState.deltaY = 0;
            }

            final ScrollState state = scrollState;
            // stopTime > 0 treats the -1 sentinel as "not stopping"; once the ramp-down has fully
            // elapsed, scrolling ends.
            if (state.stopTime > 0 && AnimationUtils.currentAnimationTimeMillis() > state.stopTime + state.rampDownDuration) {
                active = false;
            } else if (canScrollFurther()) {
                // The cancel is sent only once per gesture, so the target stops treating the touch
                // as a press or tap.
                if (needsCancel) {
                    needsCancel = false;
                    final long time = SystemClock.uptimeMillis();
                    final MotionEvent e = MotionEvent.obtain(time, time, MotionEvent.ACTION_CANCEL, 0, 0, 0);
                    target.onTouchEvent(e);
                    e.recycle();
                }

                if (state.lastFrameTime == 0)
                    throw new RuntimeException("Cannot compute scroll delta before calling start()");

                final long currentTime = AnimationUtils.currentAnimationTimeMillis();
                float t = state.computeValue(currentTime);
                long timeElapsed = currentTime - state.lastFrameTime;
                state.lastFrameTime = currentTime;
                // 4t - 4t² peaks at 1 when t is 0.5. For example, t = 0.25 gives 0.75, so 16 ms
                // elapsed yields a delta of 12.
                float delta = timeElapsed * (t * 4f + -4f * t * t);
                // The int cast truncates toward zero, so slow frames can scroll 0 pixels.
                state.deltaX = (int)(state.velocityX * delta);
                state.deltaY = (int)(delta * state.velocityY);

                ((ListViewAutoScroller) AutoScroller.this).listView.scrollListBy(state.deltaY);

                WeakHashMap<View, b0_2> animatorMap = y_2.a;
                y_2.d_2.m(target, this);
            } else {
                active = false;
            }
        }
    }

    public Runnable scrollRunnable;

    public static final int tapTimeout = ViewConfiguration.getTapTimeout();

    public final ScrollState scrollState = new ScrollState();
    public final Interpolator interpolator = new AccelerateInterpolator();

    /**
     * Whether touch events are processed at all.
     */
    public boolean enabled;

    /**
     * Whether a cancel event still has to be sent to the target once scrolling starts.
     */
    public boolean needsCancel;

    /**
     * Whether a scroll animation is currently running.
     */
    public boolean active;

    /**
     * Set when scrolling is requested; cleared once the runnable has initialized the scroll state.
     */
    public boolean needsStart;

    /**
     * Whether the activation delay has already been applied during this gesture.
     */
    public boolean delayed;

    // The two-element arrays hold one value per axis:
    // 0 - x axis.
    // 1 - y axis.

    /**
     * The size of the activation zone at each edge, as a ratio of the view size.
     */
    public float[] relativeEdges = {0.0f, 0.0f};

    /** The maximum active edge sizes in pixels. */
    public float[] maximumEdges = {Float.MAX_VALUE, Float.MAX_VALUE};

    /**
     * Scroll velocity relative to the target view size.
     */
    public float[] relativeVelocity = {0.0f, 0.0f};

    public float[] minimumVelocity = {0.0f, 0.0f};
    public float[] maximumVelocity = {Float.MAX_VALUE, Float.MAX_VALUE};

    /**
     * The type of edge to use.
     */
    public int edgeType;

    /**
     * The delay before scrolling starts, in milliseconds.
     */
    public int activationDelay;

    public AutoScroller(View target) {
        this.target = target;

        float density = Resources.getSystem().getDisplayMetrics().density;
        float velocity = 1575f;
        // Example: density 2 gives (int)(3150.5) / 1000 = 3.15 px/ms; the minimum below becomes
        // 0.63 px/ms.
        maximumVelocity[0] = maximumVelocity[1] = ((int)(velocity * density + 0.5f)) / 1000f;
        velocity = 315f;
        minimumVelocity[0] = minimumVelocity[1] = ((int)(density * velocity + 0.5f)) / 1000f;

        edgeType = 1;
        maximumEdges[0] = Float.MAX_VALUE;
        maximumEdges[1] = Float.MAX_VALUE;
        relativeEdges[0] = 0.2f;
        relativeEdges[1] = 0.2f;
        relativeVelocity[0] = 0.001f;
        relativeVelocity[1] = 0.001f;
        activationDelay = tapTimeout;

        scrollState.rampUpDuration = 500;
        scrollState.maximumElapsed = 500;
    }

    public final float computeTargetVelocity(int direction, float coordinate, float srcSize, float dstSize) {
        final float relativeEdge = relativeEdges[direction];
        final float maximumEdge = maximumEdges[direction];
        // Example: a 1000 px tall view with ratio 0.2 gets a 200 px edge zone, capped by
        // maximumEdge.
        final float edge = clamp(relativeEdge * srcSize, 0f, maximumEdge);
        final float valueLeading = computeEdgeValue(coordinate, edge);
        final float valueTrailing = computeEdgeValue(srcSize - coordinate, edge);
        // Near the leading edge the result is negative and scrolling goes backward; near the
        // trailing edge it is positive.
        final float value = valueTrailing - valueLeading;
        float output;

        if (value < 0) {
            // The interpolator gets the magnitude only, and the sign is restored afterwards.
            output = -interpolator.getInterpolation(-value);
            output = clamp(output, -1f, 1f);
        } else if (value > 0) {
            output = interpolator.getInterpolation(value);
            output = clamp(output, -1f, 1f);
        } else {
            output = 0;
        }

        if (output == 0)
            return 0;

        final float relativeVelocity = this.relativeVelocity[direction];
        final float minimumVelocity = this.minimumVelocity[direction];
        final float maximumVelocity = this.maximumVelocity[direction];

        // Example: 0.001 * a 1000 px target gives 1 px/ms at full output.
        final float velocity = relativeVelocity * dstSize;

        if (output > 0) {
            // Any nonzero output scrolls at least minimumVelocity, even far from the edge.
            return clamp(output * velocity, minimumVelocity, maximumVelocity);
        }

        return -clamp(-output * velocity, minimumVelocity, maximumVelocity);
    }

    /**
     * Returns 0 to 1 for how deep the coordinate is in the edge zone. Example: coordinate 50 with
     * edge 200 gives 0.75.
     */
    public final float computeEdgeValue(float coordinate, float edgeSize) {
        if (edgeSize == 0)
            return 0;

        final int edgeType = this.edgeType;
        if (edgeType != 0 && edgeType != 1) {
            // Type 2 reacts only outside the view. Example: coordinate -100 with edge 200 gives
            // 0.5.
            if (edgeType == 2 && coordinate < 0)
                return coordinate / -edgeSize;
        } else if (coordinate < edgeSize) {
            if (coordinate >= 0)
                return 1 - coordinate / edgeSize;

            // Past the edge, keep full speed while already scrolling
            if (active && edgeType == 1)
                return 1;
        }

        return 0;
    }

    public final void updateScroll() {
        // The runnable has not started yet, so scrolling stops without a ramp-down.
        if (needsStart) {
            active = false;
            return;
        }

        final ScrollState state = scrollState;
        final long currentTime = AnimationUtils.currentAnimationTimeMillis();
        // The ramp-down lasts as long as the scroll has run, capped at maximumElapsed (500).
        // Example: 200 ms of scrolling ramps down over 200 ms.
        int duration = (int)(currentTime - state.startTime);
        if (duration > state.maximumElapsed) {
            duration = state.maximumElapsed;
        } else if (duration < 0) {
            duration = 0;
        }

        state.rampDownDuration = duration;
        state.stopScale = state.computeValue(currentTime);
        state.stopTime = currentTime;
    }

    /**
     * Returns true if the list can still scroll in the current vertical direction.
     */
    public boolean canScrollFurther() {
        // Division by the absolute value gives the sign; 0 / 0 is NaN, and (int) NaN is 0, meaning
        // no direction.
        final int dirY = (int) (scrollState.velocityY / Math.abs(scrollState.velocityY));
        final int dirX = (int) (scrollState.velocityX / Math.abs(scrollState.velocityX));

        if (dirY != 0) {
            boolean canScrollVertical = false;

            final ListView view = ((ListViewAutoScroller) this).listView;
            final int itemCount = view.getCount();

            if (itemCount != 0) {
                final int childCount = view.getChildCount();
                final int firstPosition = view.getFirstVisiblePosition();

                if (dirY > 0) {
                    // Items remain below the visible ones, or the last child extends past the
                    // bottom.
                    canScrollVertical = firstPosition + childCount < itemCount ||
                                        view.getChildAt(childCount -1).getBottom() > view.getHeight();
                } else if (dirY < 0) {
                    // Items remain above, or the first child is partly above the top.
                    canScrollVertical = firstPosition > 0 || view.getChildAt(0).getTop() < 0;
                }
            }

            if (canScrollVertical)
                return true;
        }

        return false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!enabled) {
            return false;
        }

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                needsCancel = true;
                delayed = false;
            // ACTION_DOWN falls through on purpose, so the first touch also computes velocities.
            case MotionEvent.ACTION_MOVE:
                float velocityX = computeTargetVelocity(0, event.getX(), v.getWidth(), target.getWidth());
                float velocityY = computeTargetVelocity(1, event.getY(), v.getHeight(), target.getHeight());

                ScrollState state = scrollState;
                state.velocityX = velocityX;
                state.velocityY = velocityY;

                if (active == false && canScrollFurther()) {
                    if (scrollRunnable == null)
                        scrollRunnable = new AnimationRunnable();

                    active = true;
                    // Tells the runnable to reset the scroll state on its first run.
                    needsStart = true;

                    // The delay applies only to the first activation in a gesture; later
                    // activations start immediately.
                    if (!delayed && activationDelay > 0) {
                        WeakHashMap<View, b0_2> animatorMap = y_2.a;
                        y_2.d_2.n(target, this.scrollRunnable, activationDelay);
                    } else {
                        this.scrollRunnable.run();
                    }
                    delayed = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting or cancelling starts the ramp-down instead of stopping at once.
                updateScroll();
                break;
        }

        // Never consumes the event, so the view still handles the touch normally.
        return false;
    }

    /**
     * Clamps value between min and max.
     */
    public static float clamp(float t, float min, float max) {
        return t > max ? max : (t < min ? min : t);
    }
}
