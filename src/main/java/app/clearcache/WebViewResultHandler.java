/*
 * Activity-result callback for WebViewActivity, with kind choosing which launched screen it
 * answers. Kind 0 reloads the page. Kind 1 reads a picked contact's name and number and requests
 * gift-contact data. Kind 2 reads a bank-payment result and either shows an error through the top
 * layer's PaymentBridge or posts the result to the bridge's callback URL. Any other kind completes
 * a pending WebView file chooser using the activity's filePathCallback and cameraImageUri.
 */
package app.clearcache;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.si.simembers.R;
import com.si.simembers.WebViewActivity;
import com.si.simembers.api.ApiManager;

import app.logging.Logger;
import app.brirenex.PaymentBridge;
import app.brirenex.BrireNexFragment;
import kotlin.jvm.internal.Intrinsics;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * kind is fixed at construction, so an instance always runs the same branch of onActivityResult.
 */
public final class WebViewResultHandler implements ActivityResultCallback {
    @Override
    public final void onActivityResult(Object obj) {
        switch (this.kind) {
            case 0: {
                WebViewActivity webViewActivity = this.activity;
                ActivityResult activityResult = (ActivityResult) obj;
                int i = WebViewActivity.initialLayer;
                Intrinsics.checkNotNullParameter(webViewActivity, "this$0");
                // The result code and data are ignored; the page reloads whether the launched
                // screen finished with OK or was cancelled.
                webViewActivity.reloadPage();
                break;
            }
            case 1: {
                WebViewActivity webViewActivity = this.activity;
                ActivityResult activityResult = (ActivityResult) obj;
                int i = WebViewActivity.initialLayer;
                Intrinsics.checkNotNullParameter(webViewActivity, "this$0");
                // A cancelled pick brings no data intent or no URI, and then nothing is requested.
                Intent intent = activityResult.getData();
                if (intent != null) {
                    Uri data = intent.getData();
                    if (data != null) {
                        // Only two columns are asked for, so index 0 below is display_name and
                        // index 1 is data1; no selection or sort order is given.
                        Cursor query = webViewActivity.getContentResolver().query(data, new String[]{"display_name", "data1"}, (String) null, (String[]) null, (String) null);
                        try {
                        // A null or empty cursor sends no request; with several rows, only the
                        // first is used.
                        if (query != null && query.getCount() > 0) {
                            query.moveToFirst();
                            String string = query.getString(0);
                            String string2 = query.getString(1);
                            // A null number fails this check and throws, skipping the request,
                            // while the finally block still closes the cursor.
                            Intrinsics.checkNotNullExpressionValue(string2, "number");
                            // Hyphens are stripped, so 12-34-56 becomes 123456 before it is sent.
                            if (kotlin.text.StringsKt.contains(string2, "-", false)) {
                                string2 = kotlin.text.StringsKt.replace(string2, "-", "", false);
                            }
                            TextStateViewModel viewModel = webViewActivity.getViewModel();
                            Intrinsics.checkNotNullExpressionValue(string, "name");
                            // Kind 1 of ViewModelResultConsumer posts a successful
                            // GiftContactResponse, or null, to state. The observer is
                            // also added to the view model's composite disposable.
                            io.reactivex.Single single = ApiManager.INSTANCE.requestGiftContact(string, string2);
                            ViewModelResultConsumer consumer = new ViewModelResultConsumer(viewModel, 1);
                            io.reactivex.functions.Consumer onError = io.reactivex.internal.functions.Functions.ON_ERROR_MISSING;
                            io.reactivex.internal.observers.ConsumerSingleObserver observer = new io.reactivex.internal.observers.ConsumerSingleObserver<>(consumer, onError);
                            single.subscribe(observer);
                            io.reactivex.disposables.CompositeDisposable compositeDisposable = viewModel.getCompositeDisposable();
                            // Adding the observer to the composite lets clearing the view model's
                            // disposables cancel a request that is still in flight.
                            compositeDisposable.add(observer);
                        }
                        } finally {
                            if (query != null) {
                                query.close();
                            }
                        }
                    }
                }
                break;
            }
            case 2: {
                String str;
                WebViewActivity webViewActivity = this.activity;
                ActivityResult activityResult2 = (ActivityResult) obj;
                int i2 = WebViewActivity.initialLayer;
                Intrinsics.checkNotNullParameter(webViewActivity, "this$0");
                // The result code is only logged; the decision below depends on the extras alone.
                Logger.debug(Intrinsics.stringPlus("activityResult onKFTCBankPay: ", Integer.valueOf(activityResult2.getResultCode())));
                Intent intent2 = activityResult2.getData();
                // Each missing link ends the handler without showing anything: no data intent, no
                // top layer fragment, or no paymentBridge on the web view's client.
                if (intent2 != null) {
                    BrireNexFragment topLayerFragment = webViewActivity.getTopLayerFragment();
                    if (topLayerFragment != null) {
                        PaymentBridge paymentBridge = topLayerFragment.getBinding().webView.getBrireNexViewClient().paymentBridge;
                        if (paymentBridge != null) {
                            WebView webView = topLayerFragment.getBinding().webView;
                            Intrinsics.checkNotNullExpressionValue(webView, "binding.webView");
                            Bundle extras = intent2.getExtras();
                            // Extras must exist; checkNotNull throws NullPointerException if the
                            // intent carries none.
                            Intrinsics.checkNotNull(extras);
                            // The value and code extras are read under key names held by the
                            // bridge, so they must match the keys the payment screen used in its
                            // result.
                            String string3 = extras.getString(paymentBridge.valueKey);
                            Bundle extras2 = intent2.getExtras();
                            Intrinsics.checkNotNull(extras2);
                            String string4 = extras2.getString(paymentBridge.codeKey);
                            // Without a result code, nothing is shown or posted.
                            if (string4 == null) {
                                break;
                            } else if (Intrinsics.areEqual((Object) string4, (Object) paymentBridge.cancelCode)) {
                                Context context = paymentBridge.context;
                                String str2 = null;
                                // With no context on the bridge, both texts are null and showError
                                // is still called with them.
                                String string5 = context == null ? null : context.getString(R.string.msg_payment_error);
                                Context context2 = paymentBridge.context;
                                if (context2 != null) {
                                    str2 = context2.getString(R.string.msg_payment_bankpay_cancel);
                                }
                                paymentBridge.showError(string5, str2);
                            } else if (Intrinsics.areEqual((Object) string4, (Object) paymentBridge.timeoutCode)) {
                                Context context3 = paymentBridge.context;
                                String str3 = null;
                                String string6 = context3 == null ? null : context3.getString(R.string.msg_payment_error);
                                Context context4 = paymentBridge.context;
                                if (context4 != null) {
                                    str3 = context4.getString(R.string.msg_payment_timeout);
                                }
                                paymentBridge.showError(string6, str3);
                            } else if (Intrinsics.areEqual((Object) string4, (Object) paymentBridge.licenceFailCode)) {
                                Context context5 = paymentBridge.context;
                                String string7 = context5 == null ? null : context5.getString(R.string.msg_payment_error);
                                Context context6 = paymentBridge.context;
                                paymentBridge.showError(string7, context6 == null ? null : context6.getString(R.string.msg_payment_licence_fail));
                            } else if (Intrinsics.areEqual((Object) string4, (Object) paymentBridge.otpFailCode)) {
                                Context context7 = paymentBridge.context;
                                String string8 = context7 == null ? null : context7.getString(R.string.msg_payment_error);
                                Context context8 = paymentBridge.context;
                                paymentBridge.showError(string8, context8 == null ? null : context8.getString(R.string.msg_payment_otp_fail));
                            } else if (Intrinsics.areEqual((Object) string4, (Object) paymentBridge.moduleFailCode)) {
                                Context context9 = paymentBridge.context;
                                String string9 = context9 == null ? null : context9.getString(R.string.msg_payment_error);
                                Context context10 = paymentBridge.context;
                                paymentBridge.showError(string9, context10 == null ? null : context10.getString(R.string.msg_payment_module_fail));
                            } else if (Intrinsics.areEqual((Object) string4, (Object) paymentBridge.bankPayCode)) {
                                // Success builds a form body in which callbackparam2 carries
                                // kftcBankTid, bankpay_code the code and bankpay_value the value,
                                // each URL-encoded in the bridge's encoding.
                                try {
                                    String encode = URLEncoder.encode(paymentBridge.kftcBankTid, paymentBridge.encoding);
                                    Intrinsics.checkNotNullExpressionValue(encode, "encode(KFTC_BANK_TID, ENCODER_EUC_KR)");
                                    String encode2 = URLEncoder.encode(string4, paymentBridge.encoding);
                                    Intrinsics.checkNotNullExpressionValue(encode2, "encode(resCode, ENCODER_EUC_KR)");
                                    // For example, a code C and a value V that need no escaping
                                    // give callbackparam2=<encoded
                                    // tid>&bankpay_code=C&bankpay_value=V.
                                    str = Intrinsics.stringPlus("callbackparam2=" + encode + "&bankpay_code=" + encode2 + "&bankpay_value=", URLEncoder.encode(string3, paymentBridge.encoding));
                                } catch (UnsupportedEncodingException e) {
                                    // If the encoding name is unsupported, the trace is printed
                                    // and the body stays null, so the emptiness check below stops
                                    // the post.
                                    e.printStackTrace();
                                    str = null;
                                }
                                if (!TextUtils.isEmpty(str)) {
                                    String str4 = paymentBridge.callbackUrl;
                                    Intrinsics.checkNotNull(str4);
                                    Intrinsics.checkNotNull(str);
                                    // URLEncoder output is plain ASCII, so taking its UTF-8 bytes
                                    // keeps exactly the escapes produced in the bridge's encoding.
                                    byte[] bytes = str.getBytes(kotlin.text.Charsets.UTF_8);
                                    Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
                                    // postUrl sends the bytes as a POST body to callbackUrl, which
                                    // must be set; checkNotNull throws otherwise.
                                    webView.postUrl(str4, bytes);
                                    return;
                                }
                                return;
                            } else {
                                return;
                            }
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            }
            default: {
                WebViewActivity webViewActivity = this.activity;
                ActivityResult activityResult3 = (ActivityResult) obj;
                int i3 = WebViewActivity.initialLayer;
                Intrinsics.checkNotNullParameter(webViewActivity, "this$0");
                // -1 is Activity.RESULT_OK, and any other code counts as cancelled; answering the
                // callback with null tells the WebView no file was chosen.
                if (activityResult3.getResultCode() != -1) {
                    ValueCallback valueCallback = webViewActivity.filePathCallback;
                    if (valueCallback != null) {
                        valueCallback.onReceiveValue((Object) null);
                    }
                    // Clearing the field after answering makes sure the same callback is not
                    // answered again by a later result.
                    webViewActivity.filePathCallback = null;
                    return;
                }
                // Without a pending callback, a successful result is discarded.
                if (webViewActivity.filePathCallback != null) {
                    Uri uri = null;
                    Intent intent3 = activityResult3.getData();
                    if (intent3 != null) {
                        String dataString = intent3.getDataString();
                        boolean z = false;
                        // A null or empty data string means the picker returned no URI, so the URI
                        // held in cameraImageUri is used instead.
                        if (dataString == null) {
                            z = true;
                        } else if (dataString.length() == 0) {
                            z = true;
                        }
                        if (!z) {
                            Intent intent4 = activityResult3.getData();
                            Intrinsics.checkNotNull(intent4);
                            uri = intent4.getData();
                        }
                    }
                    if (uri == null) {
                        uri = webViewActivity.cameraImageUri;
                        if (uri == null) {
                            uri = null;
                        }
                    }
                    Uri[] uriArr = new Uri[1];
                    // If neither source gives a URI, this throws NullPointerException, and the
                    // callback is neither answered nor cleared.
                    Intrinsics.checkNotNull(uri);
                    uriArr[0] = uri;
                    ValueCallback valueCallback2 = webViewActivity.filePathCallback;
                    Intrinsics.checkNotNull(valueCallback2);
                    // The WebView file chooser takes an array of URIs; here it always holds
                    // exactly one.
                    valueCallback2.onReceiveValue(uriArr);
                    webViewActivity.filePathCallback = null;
                    return;
                }
                return;
            }
        }
    }

    public WebViewResultHandler(WebViewActivity webViewActivity, int i) {
        this.kind = i;
        this.activity = webViewActivity;
    }

    public final WebViewActivity activity;
    public final int kind;
}
