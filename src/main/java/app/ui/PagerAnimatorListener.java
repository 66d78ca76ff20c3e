package app.ui;

import android.animation.Animator;
import android.os.SystemClock;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Brackets a value animation: setup runs on animation start and pager.a() runs on animation end.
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
        p1.c_2 adapter = pager.o;
        if (adapter.b.f != 1) {
            // Counters reset and the start time is stamped before the first step is sent.
            adapter.g = 0;
            adapter.f = 0;
            adapter.h = SystemClock.uptimeMillis();
            VelocityTracker tracker = adapter.d;
            // The velocity tracker is created once and then reused. The maximum fling velocity is
            // read only when the tracker is created.
            if (tracker == null) {
                adapter.d = VelocityTracker.obtain();
                ViewConfiguration config = ViewConfiguration.get(adapter.a.getContext());
                adapter.e = config.getScaledMaximumFlingVelocity();
            } else {
                tracker.clear();
            }
            androidx.viewpager2.widget.c_2 dataSetChangeObserver = adapter.b;
            dataSetChangeObserver.e = 4;
            dataSetChangeObserver.g(true);
            if (!adapter.b.e()) {
                adapter.c.x0();
            }
            // The first step uses the same uptime stored above, at zero offset.
            adapter.a(adapter.h, 0, 0.0f, 0.0f);
        }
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
        pager.a();
    }
}
