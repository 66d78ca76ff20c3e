package app.brirenex;

import android.content.Context;

import app.ui.AlertDialogs;

/**
 * One bank-pay (KFTC BankPay app) payment started from a page: the keys and result codes of the
 * answer the BankPay app returns, the transaction id and the page's callback URL the result is
 * posted to (WebViewResultHandler), and the error alert.
 */
public class PaymentBridge {
    public final Context context;
    public final String valueKey = "bankpay_value";
    public final String codeKey = "bankpay_code";
    // BankPay result codes: 000 paid, the others failures.
    public final String bankPayCode = "000";
    public final String cancelCode = "091";
    public final String timeoutCode = "060";
    public final String licenceFailCode = "050";
    public final String otpFailCode = "040";
    public final String moduleFailCode = "030";
    public final String encoding = "EUC-KR";
    public final String kftcBankTid;
    public final String callbackUrl;

    public PaymentBridge(Context context, String kftcBankTid, String callbackUrl) {
        this.context = context;
        this.kftcBankTid = kftcBankTid;
        this.callbackUrl = callbackUrl;
    }

    public void showError(String title, String message) {
        if (context != null) {
            AlertDialogs.showAlert(context, message == null ? "" : message, title);
        }
    }
}
