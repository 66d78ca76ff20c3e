/*
 * Shrinks a view's height from targetHeight toward zero and hides the view on the last frame; each
 * frame rewrites the layout params height and requests a new layout.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class CollapseAnimation extends Animation {

    public final View target;
    public final int targetHeight;

    public CollapseAnimation(View target, int targetHeight) {
        this.target = target;
        this.targetHeight = targetHeight;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation transformation) {
        // On the final frame the view becomes GONE rather than height 0, so it takes no space; its
        // layout height keeps the last value set.
        if (interpolatedTime == 1.0f) {
            target.setVisibility(View.GONE);
        } else {
            ViewGroup.LayoutParams layoutParams = target.getLayoutParams();
            // Example: targetHeight 200 at time 0.25 gives 200 - 50 = 150.
            int newHeight = targetHeight - (int) (targetHeight * interpolatedTime);
            layoutParams.height = newHeight;
            target.requestLayout();
        }
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
