/*
 * ValueCallback for string results from web views, with one shared static instance per kind. Kind
 * 1 logs the value prefixed with "setRecommGoods(): ", kinds 2 and 3 log it unchanged, and kind 0
 * returns without logging. Each branch casts the value to String, so a callback suits only string
 * results such as those of evaluateJavascript.
 */
package app.clearcache;

import android.webkit.ValueCallback;

import app.logging.Logger;
import com.si.simembers.MainActivity;
import com.si.simembers.WebViewActivity;
import kotlin.jvm.internal.Intrinsics;

public final class WebValueCallback implements ValueCallback {
    public static final WebValueCallback webLogCallback = new WebValueCallback(2);
    public static final WebValueCallback webCallback = new WebValueCallback(3);
    public static final WebValueCallback recommCallback = new WebValueCallback(1);
    public static final WebValueCallback mainLogCallback = new WebValueCallback(0);
    /**
     * Any kind outside 0 to 2 takes the default branch. The four static instances use the values 0
     * to 3.
     */
    public final int kind;

    public WebValueCallback(int i) {
        this.kind = i;
    }

    @Override
    public final void onReceiveValue(Object obj) {
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                int i0 = MainActivity.defaultRequestCode;
                return;
            case 1:
                String str2 = (String) obj;
                int i = WebViewActivity.initialLayer;
                Logger.log(Intrinsics.stringPlus("setRecommGoods(): ", str2));
                return;
            case 2:
                String str3 = (String) obj;
                int i2 = WebViewActivity.initialLayer;
                Logger.log(str3);
                return;
            default:
                String str4 = (String) obj;
                int i3 = WebViewActivity.initialLayer;
                Logger.log(str4);
                return;
        }
    }
}
