/*
 * Loads the big promotion response for one tab and exposes it as LiveData. The endpoint comes from
 * the constructor path and is resolved lazily, with a default when the path is empty. loadData
 * fetches it through AppState.getBigPromotion and posts either a successful response or null to
 * bigPromoLiveData. It then finishes the shared bigPromotionLoading state. Pick results reuse the
 * inherited pickResult stream.
 */
package app.home;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.si.simembers.api.ApiManager;
import app.ui.AppUtils;
import app.ui.events.ConsumableEvent;
import app.data.AppState;
import com.si.simembers.SivApp;
import com.si.simembers.model.PickResponse;
import com.si.simembers.model.big_promotion.BigPromotionResponse;
import kotlin.Lazy;
import kotlin.LazyKt;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.functions.Function0;
import io.reactivex.internal.functions.Functions;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BigPromoViewModel extends BaseTabViewModel {

    public final String apiPath;

    public final Lazy apiUrl;

    public final AppState cacheRepository;

    public final MutableLiveData<BigPromotionResponse> bigPromoLiveData;
    public final LiveData<ConsumableEvent<PickResponse>> pickLiveData;

    public BigPromoViewModel(String scheme, String path) {
        super(scheme);
        Intrinsics.checkNotNullParameter(scheme, "scheme");
        Intrinsics.checkNotNullParameter(path, "path");
        this.apiPath = path;
        // Falls back to the default endpoint when no path was given.
        final class ApiUrlProvider extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                String apiUrl = BigPromoViewModel.this.apiPath;
                // Because the lazy caches its result, this toast and fallback happen at most once
                // per view model.
                if (apiUrl == null || apiUrl.isEmpty()) {
                    AppUtils.showToast(SivApp.getAppContext(), "Big Promotion apiUrl 없음");
                    apiUrl = "app/bigPromotion.siv";
                }
                return apiUrl;
            }

            ApiUrlProvider() {
                super(0);
            }
        }
        this.apiUrl = LazyKt.lazy(new ApiUrlProvider());
        this.cacheRepository = new AppState();
        this.bigPromoLiveData = new MutableLiveData<>();
        // Same LiveData object as the inherited pickResult, exposed under this name for
        // BigPromoFragment.
        this.pickLiveData = pickResult;
    }

    @Override
    public void loadData() {
        // Values are posted to bigPromoLiveData, and errors go to
        // ERROR_CONSUMER.
        Disposable disposable = this.cacheRepository.getBigPromotion((String)this.apiUrl.getValue())
                .subscribe(result -> {
                    Object value = ApiManager.getOrNull(result);
                    // Observers get the response only when the result holds no exception and
                    // isSuccessful is true; any other outcome posts null. postValue lets this run
                    // off the main thread.
                    bigPromoLiveData.postValue(ApiManager.exceptionOrNull(result) == null && ((BigPromotionResponse) value).isSuccessful() ? (BigPromotionResponse) value : null);
                    // Runs after every value, success or not, and BigPromoFragment.isCachedData
                    // reads this state.
                    AppState.bigPromotionLoading.finish();
                }, Functions.ERROR_CONSUMER);
        Intrinsics.checkNotNullExpressionValue(disposable, "cacheAwareRepository.get\u2026acheStart()\n            }");
        CompositeDisposable compositeDisposable = getCompositeDisposable();
        Intrinsics.checkParameterIsNotNull(disposable, "$this$addTo");
        Intrinsics.checkParameterIsNotNull(compositeDisposable, "compositeDisposable");
        // Keeps the subscription with the view model's other disposables in the inherited
        // CompositeDisposable.
        compositeDisposable.add(disposable);
    }
}
