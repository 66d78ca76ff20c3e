/*
 * Runnable that passes the permission answer held in granted to JavaScript in WebViewActivity's
 * top web layer. Kind 0 calls setContactAccessAuth and any other kind calls
 * overpass.disp.receiveAccessAuth. Each kind attaches a different WebValueCallback for the
 * script's result. If no top layer fragment exists, the answer is dropped.
 */
package app.clearcache;

import com.si.simembers.WebViewActivity;

import app.brirenex.BrireNexFragment;
import kotlin.jvm.internal.Intrinsics;

public final class GrantedAccessRunnable implements Runnable {

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                WebViewActivity webViewActivity = this.activity;
                String str = this.granted;
                int i = WebViewActivity.initialLayer;
                Intrinsics.checkNotNullParameter(webViewActivity, "this$0");
                // granted must be non-null; checkNotNullParameter throws otherwise, before any
                // script runs.
                Intrinsics.checkNotNullParameter(str, "$granted");
                BrireNexFragment topLayerFragment = webViewActivity.getTopLayerFragment();
                if (topLayerFragment != null) {
                    // The value is spliced between single quotes as it is, so granted "Y" yields
                    // setContactAccessAuth('Y').
                    topLayerFragment.evaluateScript(Intrinsics.stringPlus("setContactAccessAuth('", str + "')"), WebValueCallback.webCallback);
                    break;
                }
                break;
            }
            default: {
                WebViewActivity webViewActivity = this.activity;
                String str2 = this.granted;
                int i2 = WebViewActivity.initialLayer;
                Intrinsics.checkNotNullParameter(webViewActivity, "this$0");
                Intrinsics.checkNotNullParameter(str2, "$granted");
                BrireNexFragment topLayerFragment2 = webViewActivity.getTopLayerFragment();
                if (topLayerFragment2 != null) {
                    topLayerFragment2.evaluateScript(Intrinsics.stringPlus("overpass.disp.receiveAccessAuth('", str2 + "')"), WebValueCallback.webLogCallback);
                    break;
                }
                break;
            }
        }
    }

    public GrantedAccessRunnable(WebViewActivity webViewActivity, String str, int i) {
        this.kind = i;
        this.activity = webViewActivity;
        this.granted = str;
    }

    public final WebViewActivity activity;
    public final String granted;
    /**
     * Fixed at construction; 0 picks the contact-access script, and every other value picks the
     * receiveAccessAuth script.
     */
    public final int kind;
}
