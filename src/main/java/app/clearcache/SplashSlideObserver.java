/*
 * Observer on slideReady that starts the splash slide once token, config and auth are ready. On
 * true it detaches itself, hides preAnim, and animates the scroll view's scrollX to the activity's
 * offset over 2000 ms. SplashAnimatorListener then raises listReady when that animation ends,
 * which feeds mainReady. Any other value is only logged.
 */
package app.clearcache;

import android.animation.ObjectAnimator;
import android.view.View;

import androidx.lifecycle.Observer;

import app.logging.Logger;
import com.si.simembers.SplashActivity;
import com.si.simembers.databinding.ActivitySplashBinding;
import kotlin.jvm.internal.Intrinsics;

public final class SplashSlideObserver implements Observer {
    public final SplashActivity activity;

    public SplashSlideObserver(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void onChanged(Object obj) {
        Boolean bool = (Boolean) obj;
        SplashViewModel splashViewModel = this.activity.viewModel;
        if (splashViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        Logger.log(Intrinsics.stringPlus("isReadyToSlideImage: ", splashViewModel.slideReady.getValue()));
        SplashViewModel splashViewModel2 = this.activity.viewModel;
        if (splashViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        } else if (Intrinsics.areEqual(splashViewModel2.slideReady.getValue(), Boolean.TRUE)) {
            SplashViewModel splashViewModel3 = this.activity.viewModel;
            if (splashViewModel3 != null) {
                // Detaching before animating means a later true value cannot start the slide
                // again.
                splashViewModel3.slideReady.removeObserver(this);
                final SplashActivity splashActivity = this.activity;
                ActivitySplashBinding activitySplashBinding = splashActivity.binding;
                if (activitySplashBinding != null) {
                    activitySplashBinding.preAnim.setVisibility(View.GONE);
                    ActivitySplashBinding activitySplashBinding2 = splashActivity.binding;
                    if (activitySplashBinding2 != null) {
                        // With a single target value, ObjectAnimator starts from the current
                        // scrollX. For example, from 0 to an offset of 900 the view scrolls 900 px
                        // in 2000 ms.
                        ObjectAnimator ofInt = ObjectAnimator.ofInt(activitySplashBinding2.scrollView, "scrollX", splashActivity.offset);
                        ofInt.setDuration(2000);
                        // The listener is added before start, so the end callback is not missed.
                        ofInt.addListener(new SplashAnimatorListener(splashActivity));
                        ofInt.start();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }
}
