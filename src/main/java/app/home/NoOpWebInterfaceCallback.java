package app.home;

import app.brirenex.WebActionListener;
import runtime.Intrinsics;

/**
 * Every callback ignores its event; the Intrinsics.f calls on this are the only work done, and
 * hideLoadingBar does nothing at all.
 */
public final class NoOpWebInterfaceCallback implements WebActionListener {
    @Override
    public void reloadPage() {
        Intrinsics.f(this, "this");
    }

    @Override
    public void onLoginAuthenticated() {
        Intrinsics.f(this, "this");
    }

    @Override
    public void acceptPremiumSurvey() {
        Intrinsics.f(this, "this");
    }

    @Override
    public void onPageError() {
        Intrinsics.f(this, "this");
    }

    @Override
    public void checkPremiumSurvey() {
        Intrinsics.f(this, "this");
    }

    @Override
    public void declinePremiumSurvey() {
        Intrinsics.f(this, "this");
    }

    @Override
    public void hideLoadingBar() {
    }
}
