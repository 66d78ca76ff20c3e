package app.home;

import app.brirenex.WebActionListener;
import kotlin.jvm.internal.Intrinsics;

/**
 * Every callback ignores its event; the Intrinsics.checkNotNullParameter calls on this are the only work done, and
 * hideLoadingBar does nothing at all.
 */
public final class NoOpWebInterfaceCallback implements WebActionListener {
    @Override
    public void reloadPage() {
        Intrinsics.checkNotNullParameter(this, "this");
    }

    @Override
    public void onLoginAuthenticated() {
        Intrinsics.checkNotNullParameter(this, "this");
    }

    @Override
    public void acceptPremiumSurvey() {
        Intrinsics.checkNotNullParameter(this, "this");
    }

    @Override
    public void onPageError() {
        Intrinsics.checkNotNullParameter(this, "this");
    }

    @Override
    public void checkPremiumSurvey() {
        Intrinsics.checkNotNullParameter(this, "this");
    }

    @Override
    public void declinePremiumSurvey() {
        Intrinsics.checkNotNullParameter(this, "this");
    }

    @Override
    public void hideLoadingBar() {
    }
}
