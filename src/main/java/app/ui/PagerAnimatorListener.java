package app.ui;

import android.animation.Animator;

import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Brackets a value animation: setup runs on animation start and pager.endFakeDrag() runs on animation end.
 * Cancel and repeat only check their argument.
 */
public final class PagerAnimatorListener implements Animator.AnimatorListener {

    public final ViewPager2 pager;

    public PagerAnimatorListener(ViewPager2 pager) {
        this.pager = pager;
    }

    // Starts a fake drag on the pager unless one is already running
    @Override
    public void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        pager.beginFakeDrag();
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        pager.endFakeDrag();
    }
}
