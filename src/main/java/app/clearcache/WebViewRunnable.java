/*
 * Runnable that tells WebViewActivity's top web layer that access was granted, by calling
 * overpass.disp.receiveAccessAuth('Y'). The two kinds run the same script and differ only in the
 * result callback. Kind 0 uses ScriptResultCallback.WEB_VIEW_RESULT, and any other kind uses
 * LogResultCallback.DEFAULT_CALLBACK, which logs the raw result. Unlike GrantedAccessRunnable, the
 * answer here is always Y.
 */
package app.clearcache;

import com.si.simembers.WebViewActivity;

import app.brirenex.BrireNexFragment;
import kotlin.jvm.internal.Intrinsics;

public final class WebViewRunnable implements Runnable {
    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                WebViewActivity webViewActivity = this.activity;
                int i = WebViewActivity.initialLayer;
                Intrinsics.checkNotNullParameter(webViewActivity, "this$0");
                BrireNexFragment topLayerFragment = webViewActivity.getTopLayerFragment();
                // With no top layer fragment, the call is skipped without notice.
                if (topLayerFragment != null) {
                    topLayerFragment.evaluateScript("overpass.disp.receiveAccessAuth('Y')", ScriptResultCallback.WEB_VIEW_RESULT);
                    break;
                }
                break;
            }
            default: {
                WebViewActivity webViewActivity = this.activity;
                int i2 = WebViewActivity.initialLayer;
                Intrinsics.checkNotNullParameter(webViewActivity, "this$0");
                BrireNexFragment topLayerFragment2 = webViewActivity.getTopLayerFragment();
                if (topLayerFragment2 != null) {
                    topLayerFragment2.evaluateScript("overpass.disp.receiveAccessAuth('Y')", LogResultCallback.DEFAULT_CALLBACK);
                    break;
                }
                break;
            }
        }
    }

    public WebViewRunnable(WebViewActivity webViewActivity, int i) {
        this.kind = i;
        this.activity = webViewActivity;
    }

    public final WebViewActivity activity;
    public final int kind;
}
