/*
 * Exposes page-callable methods that log each call, record web login state in the app
 * configuration and forward events to an optional listener.
 */
package app.brirenex;

import android.webkit.JavascriptInterface;

import app.logging.Logger;
import app.settings.MainState;

import com.si.simembers.SivApp;

public final class SivInterface {
    /**
     * May be null; the methods then skip the notification but still do their other work.
     */
    public final BrireNexLocalActionListener listener;

    public SivInterface(BrireNexLocalActionListener listener) {
        this.listener = listener;
    }

    @JavascriptInterface
    public final void closeLoadingBar() {
        Logger.log("WebInterface closeLoadingBar");
        BrireNexLocalActionListener brireNexLocalActionListener = this.listener;
        if (brireNexLocalActionListener != null) {
            brireNexLocalActionListener.hideLoadingBar();
        }
    }

    @JavascriptInterface
    public final void webLoginAuth(String mbrNo, String encMbrNo, String extra) {
        Logger.log("WebInterface webLoginAuth");
        // mbrNo is stored as the search word and encMbrNo as the category code, and the web login
        // flag is set before the listener is told. The listener therefore sees the updated config.
        MainState appConfig = SivApp.getInstance().getAppConfig();
        appConfig.setSearchWord(mbrNo);
        appConfig.setCategoryCode(encMbrNo);
        appConfig.setWebLoggedIn(true);
        BrireNexLocalActionListener brireNexLocalActionListener = this.listener;
        if (brireNexLocalActionListener != null) {
            brireNexLocalActionListener.onLoginAuthenticated();
        }
    }
}
