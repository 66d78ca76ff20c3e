/*
 * Runnable that acts on the splash activity by kind: kind 0 marks the token step ready in the view
 * model, and any other kind handles an expired hidden-web watchdog by showing the splash error.
 */
package app.clearcache;

import app.logging.Logger;

import com.si.simembers.SplashActivity;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import app.ui.AppUtils;

public final class SplashRunnable implements Runnable {
    public final int kind;
    public final SplashActivity activity;

    @Override
    public final void run() {
        switch (kind) {
        case 0: {
            final SplashActivity splashActivity = this.activity;
            Intrinsics.checkNotNullParameter(splashActivity, "this$0");
            final SplashViewModel viewModel = splashActivity.viewModel;
            if (viewModel == null) {
                // viewModel must be set before this runs, or UninitializedPropertyAccessException
                // is thrown.
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            // setValue must run on the main thread, so this Runnable has to be posted there.
            viewModel.tokenReady.setValue(Boolean.TRUE);
            break;
        }

        default: {
            final SplashActivity splashActivity2 = this.activity;
            Intrinsics.checkNotNullParameter(splashActivity2, "this$0");
            Logger.log("hidden web watch-dog expired");
            // Offline gives an IOException and online a plain Throwable, so the error's type
            // records which case timed out.
            if (AppUtils.isNetworkConnected(splashActivity2)) {
                splashActivity2.showSplashError(new Throwable());
                break;
            }
            splashActivity2.showSplashError(new IOException());
            break;
        }
        }
    }

    public SplashRunnable(final SplashActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
