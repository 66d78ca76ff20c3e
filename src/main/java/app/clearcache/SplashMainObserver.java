/*
 * Observer on the splash view model's mainReady that decides what follows once every startup flag
 * is set. It logs the current value and ignores anything other than true. On true it detaches
 * itself, so the step runs at most once. On a first launch the guide view is shown and faded in;
 * otherwise the activity navigates to main.
 */
package app.clearcache;

import android.view.View;
import androidx.lifecycle.Observer;

import app.logging.Logger;
import com.si.simembers.SplashActivity;
import com.si.simembers.databinding.ActivitySplashBinding;
import kotlin.jvm.internal.Intrinsics;
import app.settings.AppConfig;

public final class SplashMainObserver implements Observer {
    public final SplashActivity activity;

    public SplashMainObserver(SplashActivity splashActivity) {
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
        Logger.log(Intrinsics.stringPlus("isReadyToMain: ", splashViewModel.mainReady.getValue()));
        SplashViewModel splashViewModel2 = this.activity.viewModel;
        if (splashViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        } else if (Intrinsics.areEqual(splashViewModel2.mainReady.getValue(), Boolean.TRUE)) {
            SplashViewModel splashViewModel3 = this.activity.viewModel;
            if (splashViewModel3 != null) {
                // Removing the observer before acting stops a later true value from showing the
                // guide or navigating a second time.
                splashViewModel3.mainReady.removeObserver(this);
                // A missing pref_first_launch entry defaults to true, so a fresh install counts as
                // a first launch.
                if (AppConfig.INSTANCE.getPrefs().getBoolean("pref_first_launch", true)) {
                    ActivitySplashBinding activitySplashBinding = this.activity.binding;
                    if (activitySplashBinding != null) {
                        // The guide is made visible first, then its alpha animates from its
                        // current value to 1 over 400 ms.
                        activitySplashBinding.guide.setVisibility(View.VISIBLE);
                        ActivitySplashBinding activitySplashBinding2 = this.activity.binding;
                        if (activitySplashBinding2 != null) {
                            activitySplashBinding2.guide.animate().alpha(1.0f).setDuration(400);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    this.activity.navigateToMain();
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        }
    }
}
