/*
 * Two-argument Kotlin function, given a User and a Throwable, that copies the user's account
 * fields into kakaoInfo and sends them through ApiManager.requestKakaoLogin. The reply goes to
 * ViewModelResultConsumer kind 0, which posts the encrypted string, or null, to the activity's
 * TextStateViewModel. The subscription is added to that view model's composite disposable, so
 * disposing the composite cancels it.
 */
package app.clearcache;

import com.kakao.sdk.user.model.Account;
import com.kakao.sdk.user.model.User;
import com.si.simembers.WebViewActivity;
import com.si.simembers.api.ApiManager;
import com.si.simembers.model.KakaoLoginInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.Unit;
import app.logging.Logger;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class KakaoLoginCallback extends Lambda implements Function2 {
    @Override
    public Object invoke(Object obj, Object obj2) {
        User user = (User) obj;
        // The Throwable argument is never read, and the login request below is sent even when user
        // is null.
        Throwable th = (Throwable) obj2;
        // String.valueOf on a null Long gives the text "null", so a missing user still sets the id
        // to "null" rather than leaving it unset.
        this.kakaoInfo.setId(String.valueOf(user == null ? null : user.getId()));
        if (user != null) {
            Account account = user.getKakaoAccount();
            // Without an account, every other field keeps whatever kakaoInfo already held; with
            // one, each missing field is stored as an empty string rather than null.
            if (account != null) {
                Date ciAuthenticatedAt = account.getCiAuthenticatedAt();
                String name = account.getName();
                if (name == null) {
                    name = "";
                }
                this.kakaoInfo.setName(name);
                String email = account.getEmail();
                if (email == null) {
                    email = "";
                }
                this.kakaoInfo.setEmail(email);
                String birthDate = account.getBirthday();
                if (birthDate == null) {
                    birthDate = "";
                }
                this.kakaoInfo.setBirthDate(birthDate);
                Enum genderValue = account.getGender();
                String gender = genderValue == null ? null : genderValue.toString();
                if (gender == null) {
                    gender = "";
                }
                this.kakaoInfo.setGender(gender);
                String phoneNumber = account.getPhoneNumber();
                if (phoneNumber == null) {
                    phoneNumber = "";
                }
                this.kakaoInfo.setPhoneNumber(phoneNumber);
                String ci = account.getCi();
                if (ci == null) {
                    ci = "";
                }
                this.kakaoInfo.setCi(ci);
                // The CI timestamp is formatted as 14 digits, year down to second, in the default
                // locale; a missing date is stored as an empty string.
                this.kakaoInfo.setCiAuthenticatedAt(ciAuthenticatedAt == null ? "" : new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(ciAuthenticatedAt));
            }
        }
        Logger.debug(Intrinsics.stringPlus("kakao 로그인 성공 ", this.kakaoInfo));
        WebViewActivity webViewActivity = this.activity;
        int i2 = WebViewActivity.initialLayer;
        TextStateViewModel viewModel = webViewActivity.getViewModel();
        // Errors emitted by the Single itself go to RxJava's ON_ERROR_MISSING handler, while
        // failures wrapped in a Result are handled by the consumer.
        io.reactivex.disposables.Disposable disposable = ApiManager.INSTANCE.requestKakaoLogin(this.kakaoInfo).subscribe(new ViewModelResultConsumer(viewModel, 0), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING);
        io.reactivex.disposables.CompositeDisposable compositeDisposable = viewModel.getCompositeDisposable();
        compositeDisposable.add(disposable);
        return Unit.INSTANCE;
    }

    public KakaoLoginCallback(KakaoLoginInfo kakaoLoginInfo, WebViewActivity webViewActivity) {
        super(2);
        this.kakaoInfo = kakaoLoginInfo;
        this.activity = webViewActivity;
    }

    public final WebViewActivity activity;
    public final KakaoLoginInfo kakaoInfo;
}
