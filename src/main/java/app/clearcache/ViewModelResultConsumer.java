/*
 * RxJava consumer that turns API results into LiveData updates on WebViewActivity's
 * TextStateViewModel. Kind 0 handles the Kakao login reply and posts its encrypted string to text.
 * Any other kind handles the gift-contact reply and posts the response to state. Every failure
 * posts null, so observers get a value for each result. Updates use postValue, so delivery may
 * come from any thread, and the main thread receives only the latest of several quick posts.
 */
package app.clearcache;

import com.si.simembers.model.GiftContactResponse;
import com.si.simembers.model.KakaoLoginResponse;

import kotlin.Result;
import app.util.Results;
import app.logging.Logger;
import kotlin.jvm.internal.Intrinsics;

public final class ViewModelResultConsumer implements io.reactivex.functions.Consumer {
    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0: {
                TextStateViewModel textStateViewModel = this.viewModel;
                Result result = (Result) obj;
                Intrinsics.checkNotNullParameter(textStateViewModel, "this$0");
                Intrinsics.checkNotNullExpressionValue(result, "result");
                Object obj2 = Results.valueOf(result);
                Throwable exceptionOrNull = Results.errorOf(result);
                if (exceptionOrNull == null) {
                    KakaoLoginResponse kakaoLoginResponse = (KakaoLoginResponse) obj2;
                    // Both conditions must hold to post a value; a response marked unsuccessful,
                    // or a successful one without encString, posts null and skips the result log.
                    if (!kakaoLoginResponse.isSuccessful() || kakaoLoginResponse.getEncString() == null) {
                        textStateViewModel.text.postValue(null);
                    } else {
                        Logger.info(Intrinsics.stringPlus("kakao api result ", kakaoLoginResponse.getResultMsg()));
                        textStateViewModel.text.postValue(kakaoLoginResponse.getEncString());
                    }
                } else {
                    textStateViewModel.text.postValue(null);
                    // The null is posted before the error is logged; WebViewLiveDataObserver's
                    // string handler runs no script for a null value.
                    Logger.info(Intrinsics.stringPlus("kakao api error ", exceptionOrNull));
                }
                return;
            }
            default: {
                TextStateViewModel textStateViewModel2 = this.viewModel;
                Result result2 = (Result) obj;
                Intrinsics.checkNotNullParameter(textStateViewModel2, "this$0");
                Intrinsics.checkNotNullExpressionValue(result2, "result");
                Object obj3 = Results.valueOf(result2);
                if (Results.errorOf(result2) == null) {
                    GiftContactResponse giftContactResponse = (GiftContactResponse) obj3;
                    if (giftContactResponse.isSuccessful()) {
                        // Only responses that report success reach state; the null posted
                        // otherwise is the case that WebViewLiveDataObserver kind 0 turns into
                        // setGiftRecvrContactFail().
                        textStateViewModel2.state.postValue(giftContactResponse);
                    } else {
                        textStateViewModel2.state.postValue(null);
                    }
                } else {
                    textStateViewModel2.state.postValue(null);
                }
                return;
            }
        }
    }

    public ViewModelResultConsumer(TextStateViewModel textStateViewModel, int i) {
        this.kind = i;
        this.viewModel = textStateViewModel;
    }

    public final int kind;
    public final TextStateViewModel viewModel;
}
