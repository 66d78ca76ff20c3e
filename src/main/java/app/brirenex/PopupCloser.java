/*
 * Dismisses the dialog only if it is non-null and showing, then always destroys the WebView.
 */
package app.brirenex;

import android.app.Dialog;
import android.webkit.WebView;

public final class PopupCloser {
    public static final void closePopup(WebView webView, Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        webView.destroy();
    }
}
