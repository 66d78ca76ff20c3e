/*
 * Shared WebView ValueCallback instances whose type code picks how a returned value is handled:
 * code 0 drops it, codes 1 and 2 log it as is, and any other code logs it with a
 * setGiftRecvrContact() prefix.
 */
package app.clearcache;

import android.webkit.ValueCallback;

import app.logging.Logger;

public final class ScriptResultCallback implements ValueCallback {
    public static final ScriptResultCallback NOTIFY_RESULT = new ScriptResultCallback(0);
    public static final ScriptResultCallback WEB_VIEW_RESULT = new ScriptResultCallback(1);
    public static final ScriptResultCallback WEB_VIEW_SCRIPT_RESULT = new ScriptResultCallback(2);
    public static final ScriptResultCallback GIFT_RECEIVER_CONTACT_RESULT = new ScriptResultCallback(3);
    public final int type;

    @Override
    public final void onReceiveValue(Object o) {
        switch (type) {
            case 0:
                {
                    // 결과를 사용하지 않음
                    return;
                }
            case 1:
                {
                    // The value is cast to String, so any other non-null type throws
                    // ClassCastException.
                    String result = (String) o;
                    Logger.log(result);
                    return;
                }
            case 2:
                {
                    String result = (String) o;
                    Logger.log(result);
                    return;
                }
            // The default case covers code 3 and any other value passed to the public constructor.
            default:
                {
                    String result = (String) o;
                    Logger.log("setGiftRecvrContact(): " + result);
                    return;
                }
        }
    }

    public ScriptResultCallback(int type) {
        this.type = type;
    }
}
