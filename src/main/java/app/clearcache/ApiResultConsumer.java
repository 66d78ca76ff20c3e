/*
 * RxJava consumer that routes results for the main home screen into MainHomeViewModel, with kind
 * picking which result is expected. Kinds 0 to 4 each receive a kotlin Result. On success each
 * publishes the value to one LiveData: live banner, cart count, recent products, GNB or footer. On
 * failure each publishes null, so observers see an update either way. Any other kind receives a
 * bare Throwable, logs its message and clears gnbSnapshot. LiveData.setValue throws when called
 * off the main thread, so every accept call must be delivered on it.
 */
package app.clearcache;

import com.si.simembers.SivApp;
import com.si.simembers.api.BaseResponse;
import com.si.simembers.model.CartCountResponse;
import com.si.simembers.model.FooterData;
import com.si.simembers.model.MainGnbResponse;
import com.si.simembers.model.RecentProductResponse;
import com.si.simembers.model.live.LiveOnBannerResponse;

import java.util.Objects;

import kotlin.Result;
import app.util.Results;
import app.logging.Logger;
import app.settings.MainState;
import app.data.AppCache;
import app.data.AppState;
import kotlin.jvm.internal.Intrinsics;

/**
 * One class serves several subscriptions; kind is fixed at construction, so an instance always
 * handles the same response type.
 */
public final class ApiResultConsumer implements io.reactivex.functions.Consumer {
    @Override
    public final void accept(Object obj) {
        String str;
        switch (kind) {
            case 0: {
                MainHomeViewModel mainHomeViewModel = this.viewModel;
                Result result = (Result) obj;
                Intrinsics.checkNotNullParameter(mainHomeViewModel, "this$0");
                Intrinsics.checkNotNullExpressionValue(result, "result");
                Object obj2 = Results.valueOf(result);
                // Success is judged only by errorOf returning null, and the value from valueOf is
                // cast only in that branch, where it is expected to be this kind's response type.
                if (Results.errorOf(result) == null) {
                    mainHomeViewModel.liveOnBannerResult.setValue((LiveOnBannerResponse) obj2);
                } else {
                    // A failed request overwrites the previous banner with null rather than
                    // leaving stale data in the LiveData.
                    mainHomeViewModel.liveOnBannerResult.setValue(null);
                }
                return;
            }
            case 1: {
                MainHomeViewModel mainHomeViewModel2 = this.viewModel;
                Result result2 = (Result) obj;
                Intrinsics.checkNotNullParameter(mainHomeViewModel2, "this$0");
                Intrinsics.checkNotNullExpressionValue(result2, "result");
                Object obj3 = Results.valueOf(result2);
                if (Results.errorOf(result2) == null) {
                    BaseResponse response = (CartCountResponse) obj3;
                    MainState appConfig = SivApp.getInstance().appConfig;
                    BaseResponse.UserSession userSession = response.getUserSession();
                    // The member name comes from the response's user session; a missing session
                    // and a null name both store an empty string, so memberName is never null
                    // after a successful response.
                    if (userSession == null || (str = userSession.getMbrNm()) == null) {
                        str = "";
                    }
                    // requireNonNull throws NullPointerException if the app has no config, before
                    // memberName is written and before cartCountResult is updated.
                    Objects.requireNonNull(appConfig);
                    appConfig.memberName = str;
                    ((androidx.lifecycle.MutableLiveData) mainHomeViewModel2.cartCountResult).setValue(response);
                } else {
                    mainHomeViewModel2.cartCountResult.setValue(null);
                }
                return;
            }
            case 2: {
                MainHomeViewModel mainHomeViewModel3 = this.viewModel;
                Result result3 = (Result) obj;
                Intrinsics.checkNotNullParameter(mainHomeViewModel3, "this$0");
                Intrinsics.checkNotNullExpressionValue(result3, "result");
                Object obj4 = Results.valueOf(result3);
                if (Results.errorOf(result3) == null) {
                    mainHomeViewModel3.recentProductResult.setValue((RecentProductResponse) obj4);
                } else {
                    mainHomeViewModel3.recentProductResult.setValue(null);
                }
                return;
            }
            case 3: {
                MainHomeViewModel mainHomeViewModel4 = this.viewModel;
                Result result4 = (Result) obj;
                Intrinsics.checkNotNullParameter(mainHomeViewModel4, "this$0");
                Intrinsics.checkNotNullExpressionValue(result4, "result");
                Object obj5 = Results.valueOf(result4);
                if (Results.errorOf(result4) == null) {
                    MainGnbResponse mainGnbResponse = (MainGnbResponse) obj5;
                    // The static cache and the gnb notifier are updated before the LiveData, so
                    // anything reacting to gnbResponse already finds the new response in
                    // AppCache.mainGnbResponse.
                    AppCache.mainGnbResponse = mainGnbResponse;
                    AppState.gnb.notifyChanged();
                    mainHomeViewModel4.gnbResponse.setValue(mainGnbResponse);
                } else {
                    mainHomeViewModel4.gnbResponse.setValue(null);
                }
                return;
            }
            case 4: {
                MainHomeViewModel mainHomeViewModel5 = this.viewModel;
                Result result5 = (Result) obj;
                Intrinsics.checkNotNullParameter(mainHomeViewModel5, "this$0");
                Intrinsics.checkNotNullExpressionValue(result5, "result");
                Object obj6 = Results.valueOf(result5);
                if (Results.errorOf(result5) == null) {
                    mainHomeViewModel5.footerResult.setValue((FooterData) obj6);
                    // Here the order is reversed: footerResult is set first, and AppState.footer
                    // is notified after its observers have run.
                    AppState.footer.notifyChanged();
                } else {
                    mainHomeViewModel5.footerResult.setValue(null);
                }
                return;
            }
            // The default kind expects a Throwable, not a Result, so it acts as an error handler;
            // a null throwable or a null message skips the log but still clears gnbSnapshot.
            default: {
                MainHomeViewModel mainHomeViewModel6 = this.viewModel;
                Throwable th = (Throwable) obj;
                Intrinsics.checkNotNullParameter(mainHomeViewModel6, "this$0");
                if (th != null) {
                    String localizedMessage = th.getLocalizedMessage();
                    if (localizedMessage != null) {
                        Logger.error(localizedMessage);
                    }
                }
                mainHomeViewModel6.gnbSnapshot.setValue(null);
                return;
            }
        }
    }

    public ApiResultConsumer(MainHomeViewModel mainHomeViewModel, int i) {
        this.kind = i;
        this.viewModel = mainHomeViewModel;
    }

    /**
     * Selects the branch in accept; values 0 to 4 map to the Result handlers, every other value to
     * the Throwable handler.
     */
    public final int kind;
    public final MainHomeViewModel viewModel;
}
