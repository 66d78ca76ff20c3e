/*
 * Adapts a Kotlin no-argument function to an Android view animation listener: it calls the
 * function once for each animation end and ignores start and repeat events.
 */
package app.ui;

import android.view.animation.Animation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AnimationEndListener implements Animation.AnimationListener {

    public final Function0<Unit> onEnd;

    public AnimationEndListener(Function0<Unit> onEnd) {
        this.onEnd = onEnd;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        onEnd.invoke();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
