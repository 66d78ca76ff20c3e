/*
 * Slides a tab indicator between two tab views, moving its two horizontal edges with different
 * easing curves. Moving right, the left edge follows the slow-starting easeInSine and the right
 * edge the fast-starting sine, so the indicator stretches and then shrinks. Moving left swaps the
 * two curves. Top and bottom stay unchanged.
 */
package app.tabs.animation;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.animation.MathInterpolators;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.a_2;

public class EasedTabIndicatorInterpolator extends a_2 {
    public static float easeInSine(float input) {
        // Maps 0 to 0 and 1 to 1, starting slowly; 0.5 gives 1 − cos(π/4) ≈ 0.293.
        return (float) (1.0 - Math.cos((input * Math.PI) / 2));
    }

    @Override
    public void b(TabLayout tabLayout, View startTitle, View endTitle, float offset, Drawable indicator) {
        RectF startIndicator = a_2.a(tabLayout, startTitle);
        RectF endIndicator = a_2.a(tabLayout, endTitle);
        float startOffset, endOffset;
        if (startIndicator.left < endIndicator.left) {
            // Moving right
            startOffset = easeInSine(offset);
            // Starts fast: 0.5 gives sin(π/4) ≈ 0.707.
            endOffset = (float) Math.sin((offset * Math.PI) / 2.0);
        } else {
            // Moving left
            startOffset = (float) Math.sin((offset * Math.PI) / 2.0);
            endOffset = easeInSine(offset);
        }
        // Example: moving right from left 0 to left 200 at offset 0.5 puts the left edge near 200
        // × 0.293 ≈ 59 px, while the right edge is already about 71% of the way.
        indicator.setBounds(
                MathInterpolators.lerp(
                        (int) startIndicator.left,
                        (int) endIndicator.left,
                        startOffset),
                indicator.getBounds().top,
                MathInterpolators.lerp(
                        (int) startIndicator.right,
                        (int) endIndicator.right,
                        endOffset),
                indicator.getBounds().bottom);
    }
}
