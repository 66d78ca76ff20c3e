/*
 * Turns the Back key on a dialog into web navigation: the page goes back in its history when it
 * can. When it can't, the web view and dialog go to PopupCloser.closePopup.
 */
package app.brirenex;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.webkit.WebView;

public final class BackKeyListener implements DialogInterface.OnKeyListener {

    public final Dialog dialog;

    public final WebView webView;

    public BackKeyListener(WebView webView, Dialog dialog) {
        this.webView = webView;
        this.dialog = dialog;
    }

    private static final boolean handleBackKey(WebView webView, Dialog dialog, DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        // 4 is KEYCODE_BACK and 0 is ACTION_DOWN. Only the press is consumed (true), so the
        // matching key-up and other keys reach the dialog's default handling.
        if (keyCode != 4 || event.getAction() != 0) {
            return false;
        }
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            PopupCloser.closePopup(webView, dialog);
        }
        return true;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        return handleBackKey(this.webView, this.dialog, dialogInterface, keyCode, keyEvent);
    }
}
