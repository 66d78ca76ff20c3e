/*
 * LiveData observer that turns view-model results into JavaScript calls on WebViewActivity's top
 * web layer. Kind 0 reacts to a gift-contact result and any other kind to a login string. Both
 * kinds drop the value when no top layer fragment exists.
 */
package app.clearcache;

import com.si.simembers.WebViewActivity;
import com.si.simembers.model.GiftContactResponse;

import androidx.lifecycle.Observer;

import org.json.JSONObject;

import app.brirenex.BrireNexFragment;
import kotlin.jvm.internal.Intrinsics;

public final class WebViewLiveDataObserver implements Observer {
    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                WebViewActivity webViewActivity = this.activity;
                Object obj2 = (Object) obj;
                int i = WebViewActivity.initialLayer;
                Intrinsics.checkNotNullParameter(webViewActivity, "this$0");
                // null means the contact lookup failed, so the page is told through
                // setGiftRecvrContactFail(); a value that is neither null nor a
                // GiftContactResponse is ignored.
                if (obj2 == null) {
                    BrireNexFragment topLayerFragment = webViewActivity.getTopLayerFragment();
                    if (topLayerFragment != null) {
                        topLayerFragment.evaluateScript("setGiftRecvrContactFail()", LogResultCallback.GIFT_FAIL_CALLBACK);
                    }
                } else if (obj2 instanceof GiftContactResponse) {
                    // A missing encString becomes an empty string. JSONObject.quote wraps the text
                    // in double quotes and escapes it, so abc yields setGiftRecvrContact("abc")
                    // and null yields setGiftRecvrContact("").
                    String encString = ((GiftContactResponse) obj2).getEncString();
                    if (encString == null) {
                        encString = "";
                    }
                    BrireNexFragment topLayerFragment2 = webViewActivity.getTopLayerFragment();
                    if (topLayerFragment2 != null) {
                        topLayerFragment2.evaluateScript("setGiftRecvrContact(" + JSONObject.quote(encString) + ")", ScriptResultCallback.GIFT_RECEIVER_CONTACT_RESULT);
                        break;
                    }
                }
                break;
            }
            default: {
                WebViewActivity webViewActivity = this.activity;
                String str = (String) obj;
                int i2 = WebViewActivity.initialLayer;
                Intrinsics.checkNotNullParameter(webViewActivity, "this$0");
                // A null string, posted for any failed login, runs no script at all, unlike the
                // gift branch, which reports its failure to the page.
                if (str != null) {
                    BrireNexFragment topLayerFragment3 = webViewActivity.getTopLayerFragment();
                    if (topLayerFragment3 != null) {
                        topLayerFragment3.evaluateScript("kakaoProcessForApp(" + JSONObject.quote(str) + ")", LogResultCallback.KAKAO_PROCESS_CALLBACK);
                        break;
                    }
                }
                break;
            }
        }
    }

    public WebViewLiveDataObserver(WebViewActivity webViewActivity, int i) {
        this.kind = i;
        this.activity = webViewActivity;
    }

    public final WebViewActivity activity;
    public final int kind;
}
