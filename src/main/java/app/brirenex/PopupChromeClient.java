/*
 * Ties a popup dialog to the page's request to close its window: when that happens, the dialog is
 * dismissed and the WebView destroyed.
 */
package app.brirenex;

import android.app.Dialog;
import android.content.Context;
import android.webkit.WebView;

import kotlin.jvm.internal.Intrinsics;

public final class PopupChromeClient extends BaseChromeClient {
    public final Dialog dialog;

    public PopupChromeClient(Dialog dialog, Context context) {
        super(context);
        this.dialog = dialog;
        Intrinsics.checkNotNullExpressionValue(context, "context");
    }

    @Override
    public void onCloseWindow(WebView webView) {
        Intrinsics.checkNotNullParameter(webView, "window");
        PopupCloser.closePopup(webView, this.dialog);
    }
}
