/*
 * ValueCallback that logs the result of a WebView script evaluation, with kind choosing the label;
 * one shared instance exists per label.
 */
package app.clearcache;

import android.webkit.ValueCallback;

import com.si.simembers.WebViewActivity;

import app.logging.Logger;

public final class LogResultCallback implements ValueCallback {
    /**
     * Instances hold no state but kind, so each shared object can be reused for any number of
     * evaluations.
     */
    public static final LogResultCallback DISP_DIVI_CALLBACK =
            new LogResultCallback(0);
    public static final LogResultCallback KAKAO_PROCESS_CALLBACK =
            new LogResultCallback(1);
    public static final LogResultCallback GIFT_FAIL_CALLBACK =
            new LogResultCallback(2);
    public static final LogResultCallback DEFAULT_CALLBACK =
            new LogResultCallback(3);

    /**
     * The value is cast to String, since evaluateJavascript delivers its result as JSON text.
     * Kinds 0 to 2 prefix it with the script's name, kind 3 logs it bare, and any other kind logs
     * nothing.
     */
    @Override
    public final void onReceiveValue(Object value) {
        switch (kind) {
            case 0: { // DISP_DIVI_CALLBACK
                String result = (String) value;
                int i = WebViewActivity.initialLayer;
                Logger.debug("setDispDiviCd(): " + result);
                break;
            }
            case 1: { // KAKAO_PROCESS_CALLBACK
                String result = (String) value;
                int i = WebViewActivity.initialLayer;
                Logger.debug("kakaoProcessForApp(): " + result);
                break;
            }
            case 2: { // GIFT_FAIL_CALLBACK
                String result = (String) value;
                int i = WebViewActivity.initialLayer;
                Logger.debug("setGiftRecvrContactFail(): " + result);
                break;
            }
            case 3: { // DEFAULT_CALLBACK
                String result = (String) value;
                Logger.debug(result);
                break;
            }
        }
    }

    public LogResultCallback(int kind) {
        this.kind = kind;
    }

    public final int kind;
}
