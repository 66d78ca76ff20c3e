/*
 * Animation that, on every frame, pins the log sheet's button row 50 pixels above the bottom of
 * the main activity's root view.
 */
package app.clearcache;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.si.simembers.MainActivity;
import com.si.simembers.databinding.ActivityMainBinding;
import com.si.simembers.databinding.ViewBottomSheetLogBinding;

import kotlin.jvm.internal.Intrinsics;

public final class BottomSheetAnimation extends Animation {

    /**
     * The interpolated time f is ignored, so each frame sets the same position; a root height of
     * 2000 and a measured button height of 120 give y = 2000 - 120 - 50 = 1830.
     */
    @Override
    public void applyTransformation(float f, Transformation transformation) {
        ViewBottomSheetLogBinding viewBottomSheetLogBinding = this.logBinding;
        ActivityMainBinding binding = this.activity.binding;
        if (binding != null) {
            viewBottomSheetLogBinding.buttons.setY((float) (binding.rootView.getHeight() - this.logBinding.buttons.getMeasuredHeight()) - 50.0f);
        } else {
            // binding is a late-initialised property of MainActivity; if it is still unset, this
            // throws UninitializedPropertyAccessException instead of moving the buttons.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    public BottomSheetAnimation(ViewBottomSheetLogBinding viewBottomSheetLogBinding, MainActivity activity) {
        this.logBinding = viewBottomSheetLogBinding;
        this.activity = activity;
    }

    public final MainActivity activity;
    public final ViewBottomSheetLogBinding logBinding;
}
