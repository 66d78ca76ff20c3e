/*
 * Listener for the splash slide animation. The start, repeat and cancel callbacks only check that
 * the animator is non-null. The end callback sets listReady to true on the activity's view model,
 * which is one of the flags mainReady waits for.
 */
package app.clearcache;

import android.animation.Animator;

import com.si.simembers.SplashActivity;
import kotlin.jvm.internal.Intrinsics;

public final class SplashAnimatorListener implements Animator.AnimatorListener {
    public final SplashActivity activity;

    public SplashAnimatorListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        SplashViewModel splashViewModel = this.activity.viewModel;
        // A cancelled Animator also receives onAnimationEnd, so listReady is raised whether the
        // slide completes or is cancelled. An unset viewModel throws here.
        if (splashViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        splashViewModel.listReady.setValue(Boolean.TRUE);
    }
}
