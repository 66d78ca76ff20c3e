/*
 * Completion callback for a session-cookie removal, as its log line says: once removal finishes it
 * logs and starts loading the splash activity's hidden web view, whatever Boolean the removal
 * reports.
 */
package app.clearcache;

import android.webkit.ValueCallback;

import app.brirenex.HiddenWebView;

import com.si.simembers.SplashActivity;

import app.logging.Logger;

import kotlin.jvm.internal.Intrinsics;

public final class CookieRemovalCallback implements ValueCallback<Boolean> {
    public final SplashActivity activity;

    @Override
    public final void onReceiveValue(final Boolean o) {
        final SplashActivity activity = this.activity;
        final Boolean b = (Boolean) o;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Logger.log("removeSessionCookies completed.");
        final HiddenWebView hiddenWebView = activity.permissionChecker;
        if (hiddenWebView != null) {
            hiddenWebView.load();
            return;
        }
        // A null permissionChecker means the hidden web view was never set, so this throws
        // UninitializedPropertyAccessException instead of loading.
        Intrinsics.throwUninitializedPropertyAccessException("hiddenWebView");
        throw null;
    }

    public CookieRemovalCallback(final SplashActivity activity) {
        this.activity = activity;
    }
}
