/*
 * Grows a view's height from zero toward targetHeight, rewriting its layout params and requesting
 * a layout on every frame.
 */
package app.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class ExpandAnimation extends Animation {

    public final View target;
    public final int targetHeight;

    public ExpandAnimation(View target, int targetHeight) {
        this.target = target;
        this.targetHeight = targetHeight;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation transformation) {
        android.view.ViewGroup.LayoutParams layoutParams = target.getLayoutParams();
        int newHeight;
        // The final frame switches to WRAP_CONTENT, so the view settles at its natural height even
        // if that differs from targetHeight.
        if (interpolatedTime == 1.0f) {
            newHeight = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            // Example: targetHeight 200 at time 0.4 gives 80.
            newHeight = (int) (targetHeight * interpolatedTime);
        }
        layoutParams.height = newHeight;
        target.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
