/*
 * Loads best-list data and exposes it through bestResult, which holds a popular-best or gift-best
 * response, or null after a failure. Each load method subscribes a Single and passes a
 * BestResponseConsumer whose kind decides how the result is cast and whether the popular-best
 * loading state is finished. Every subscription is added to the base class's CompositeDisposable.
 * The popular-best endpoint comes from the lazily computed apiUrl.
 */
package app.home;

import androidx.lifecycle.LiveData;

import com.si.simembers.SivApp;
import com.si.simembers.api.ApiManager;
import com.si.simembers.model.PickResponse;
import com.si.simembers.ui.main.ModuleData;

import app.ui.AppUtils;
import app.ui.events.ConsumableEvent;
import io.reactivex.functions.Consumer;
import kotlin.Lazy;
import kotlin.LazyKt;
import app.data.AppState;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.functions.Function0;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.Single;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import io.reactivex.internal.functions.Functions;
import kotlin.text.StringsKt;

public class BestViewModel extends BaseTabViewModel {
    public final String path;

    public final AppState repository;

    /**
     * Resolved once, on first use, from path; after that, later reads return the cached string.
     */
    public final Lazy apiUrl;

    public ModuleData.SelectModuleData.BestMenuType tabType = ModuleData.SelectModuleData.BestMenuType.Popular;

    /**
     * Typed as Object because it receives responses of several unrelated types, plus null.
     */
    public final androidx.lifecycle.MutableLiveData<Object> bestResult = new androidx.lifecycle.MutableLiveData<>();
    public final LiveData<ConsumableEvent<PickResponse>> pickLiveData = pickResult;

    /**
     * This path calls ApiManager directly with kind 1, which publishes the result but leaves the
     * popular-best loading state untouched.
     */
    public final void loadPopularBest(String category, boolean isMore) {
        Single single = ApiManager.INSTANCE.requestPopularBest((String) apiUrl.getValue(), category, isMore);
        BestResponseConsumer consumer = new BestResponseConsumer(this, 1);
        // Failures are expected inside the Result value, so a real onError goes to RxJava's
        // missing-error handler.
        Consumer errorConsumer = Functions.ON_ERROR_MISSING;
        ConsumerSingleObserver observer = new ConsumerSingleObserver<>(consumer, errorConsumer);
        single.subscribe(observer);
        CompositeDisposable disposables = getCompositeDisposable();
        Intrinsics.checkParameterIsNotNull(disposables, "compositeDisposable");
        // Keeping the observer in the composite lets it be disposed together with the view model's
        // other requests.
        disposables.add(observer);
    }

    public final void loadGiftBest(String category, boolean isMore) {
        Disposable disposable = ApiManager.INSTANCE.requestGiftBest(category, isMore).subscribe(new BestResponseConsumer(this, 3), Functions.ON_ERROR_MISSING);
        Intrinsics.checkNotNullExpressionValue(disposable, "ApiManager.requestGiftBe\u2026         })\n            }");
        CompositeDisposable disposables = getCompositeDisposable();
        Intrinsics.checkParameterIsNotNull(disposable, "$this$addTo");
        Intrinsics.checkParameterIsNotNull(disposables, "compositeDisposable");
        disposables.add(disposable);
    }

    /**
     * This path uses the repository and kind 0, so it also finishes the popular-best loading
     * state.
     */
    public final void refreshPopularBest() {
        Single single = repository.getPopularBest((String) apiUrl.getValue());
        BestResponseConsumer consumer = new BestResponseConsumer(this, 0);
        Consumer errorConsumer = Functions.ON_ERROR_MISSING;
        ConsumerSingleObserver observer = new ConsumerSingleObserver<>(consumer, errorConsumer);
        single.subscribe(observer);
        CompositeDisposable disposables = getCompositeDisposable();
        Intrinsics.checkParameterIsNotNull(disposables, "compositeDisposable");
        disposables.add(observer);
    }

    @Override
    public void loadData() {
        // The first load goes through refreshPopularBest, so the loading state it started is
        // finished.
        refreshPopularBest();
    }

    public BestViewModel(String scheme, String path) {
        super(scheme);
        Intrinsics.checkNotNullParameter(scheme, "scheme");
        Intrinsics.checkNotNullParameter(path, "path");
        this.path = path;
        repository = new AppState();
        // Falls back to the default endpoint when no path was given.
        final class ApiUrlProvider extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                String apiPath = BestViewModel.this.path;
                // A blank path also counts as missing, for example "" or "  ", and gets the
                // built-in endpoint plus a debug message.
                if (StringsKt.isBlank(apiPath)) {
                    AppUtils.showDebugMessage(SivApp.getAppContext(), "popularBest apiUrl \uc5c6\uc74c");
                    apiPath = "app/popularBest.siv";
                }
                return apiPath;
            }

            public ApiUrlProvider() {
                super(0);
            }
        }
        apiUrl = LazyKt.lazy(new ApiUrlProvider());
    }
}
