package app.clearcache;

import android.animation.Animator;

import com.si.simembers.SplashActivity;
import ud.Intrinsics;

/**
 * Only the end of the slide animation matters. Cancel, repeat and start do nothing beyond checking
 * their argument.
 */
public final class SplashAnimatorListener implements Animator.AnimatorListener {
    public final SplashActivity activity;

    public SplashAnimatorListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        Intrinsics.f(animator, "animator");
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        Intrinsics.f(animator, "animator");
    }

    @Override
    public void onAnimationStart(Animator animator) {
        Intrinsics.f(animator, "animator");
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        Intrinsics.f(animator, "animator");
        SplashViewModel splashViewModel = this.activity.viewModel;
        if (splashViewModel == null) {
            Intrinsics.o("viewModel");
            throw null;
        }
        // listReady is a source of mainReady, so the splash cannot move on to main until this
        // slide has ended.
        splashViewModel.listReady.j(Boolean.TRUE);
    }
}
