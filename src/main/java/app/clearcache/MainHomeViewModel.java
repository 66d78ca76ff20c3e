/*
 * View model state for the main home screen, mostly LiveData holders that API results and screen
 * events fill and the UI observes, several of them wrapped in ConsumableEvent. The constructor
 * builds bigText as a mediator that is recomputed whenever home visibility, the GNB response or
 * the error flag changes. It also assigns the remaining final fields, two of them taken from the
 * inherited notifyData and liveText. Each request method starts an ApiManager call, sends its
 * result to an ApiResultConsumer tagged with a code, and adds the subscription to the inherited
 * composite disposable. An AppState helper is created lazily, and a nested table maps tab types to
 * switch case numbers.
 */
package app.clearcache;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.ui.events.ConsumableEvent;

import com.si.simembers.SivApp;
import com.si.simembers.api.ApiManager;
import com.si.simembers.model.CartCountResponse;
import com.si.simembers.model.FooterData;
import com.si.simembers.model.MainGnbResponse;
import com.si.simembers.model.NotifyResponse;
import com.si.simembers.model.RecentProductResponse;
import com.si.simembers.model.TabItem;
import com.si.simembers.model.best.PopularBestResponse;
import com.si.simembers.model.big_promotion.BigPromotionResponse;
import com.si.simembers.model.deal.DealResponse;
import com.si.simembers.model.event.EventAllListResponse;
import com.si.simembers.model.event.EventMainResponse;
import com.si.simembers.model.home.MainHomeResponse;
import com.si.simembers.model.live.LiveOnBannerResponse;
import com.si.simembers.model.live.SiLiveResponse;
import com.si.simembers.model.magazine.MagazineResponse;

import com.si.simembers.model.TabItem.TabType;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.subjects.PublishSubject;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;

import app.data.AppState;

import java.util.ArrayList;

public class MainHomeViewModel extends PushViewModel {
    public boolean isNotifyOn;
    public boolean isLiveBannerLoaded;
    public boolean isLiveOn;
    public boolean isCartLoaded;
    public boolean isNotifyLoaded;
    public boolean isRecentLoaded;
    public boolean isFooterLoaded;
    public final MutableLiveData<ConsumableEvent<RequestRefresh>> homeResult = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isHomeVisible = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isError = new MutableLiveData<>();
    public final MutableLiveData<MainGnbResponse> gnbResponse = new MutableLiveData<>();
    /**
     * A PublishSubject delivers each Result only to subscribers present when it is emitted;
     * nothing is replayed to later subscribers.
     */
    public PublishSubject<Result<MainHomeResponse>> mainHomeSubject = PublishSubject.create();
    public final MutableLiveData<ConsumableEvent<BigPromotionResponse>> bigPromotionResult = new MutableLiveData<>();
    public final MutableLiveData<ConsumableEvent<PopularBestResponse>> popularBestResult = new MutableLiveData<>();
    public final MutableLiveData<ConsumableEvent<DealResponse>> dealResult = new MutableLiveData<>();
    public final MutableLiveData<ConsumableEvent<EventMainResponse>> eventMainResult = new MutableLiveData<>();
    public final MutableLiveData<ConsumableEvent<EventAllListResponse>> eventAllListResult = new MutableLiveData<>();
    public final MutableLiveData<ConsumableEvent<MagazineResponse>> magazineResult = new MutableLiveData<>();
    public final MutableLiveData<ConsumableEvent<SiLiveResponse>> liveResult = new MutableLiveData<>();
    /**
     * Built by the inherited merge from the two event LiveData during field initialization, which
     * runs before the constructor body.
     */
    public final LiveData<ArrayList<Object>> eventsMerged = merge(eventMainResult, eventAllListResult);
    public final MutableLiveData<MainGnbResponse> gnbSnapshot = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isRefreshing = new MutableLiveData<>();
    public final MutableLiveData<ShowToast> tabState = new MutableLiveData<>();
    /**
     * Kotlin's lazy in its default synchronized mode builds the AppState once, even if several
     * threads ask for it first.
     */
    public final Lazy helperLazy = LazyKt.lazy(HelperFactory.INSTANCE);
    public final MediatorLiveData<String> bigText;
    public final MutableLiveData<CartCountResponse> cartCountResult;
    public final MutableLiveData<RecentProductResponse> recentProductResult;
    public final MutableLiveData<FooterData> footerResult;
    public final LiveData<NotifyResponse> notifyResult;
    public final LiveData<String> liveOnText;
    public final MutableLiveData<LiveOnBannerResponse> liveOnBannerResult;

    public MainHomeViewModel() {
        // Field initializers have already run by this point, so the sources passed to bind exist;
        // bigText and the other finals without initializers must be assigned before the
        // constructor ends.
        MediatorLiveData<String> bigTextData = new MediatorLiveData<>();
        // 홈 탭이 보이고 오류가 없을 때만 gnb 의 bigTxt 를 노출
        bind(bigTextData, new MutableLiveData[]{isHomeVisible, gnbResponse, isError}, () -> {
            MainGnbResponse response = gnbResponse.getValue();
            String bigTxt = response == null ? null : response.getBigTxt();
            boolean hasBigText = bigTxt != null && bigTxt.length() != 0;
            String text = null;
            // Text shows only when visibility is exactly TRUE and the error flag exactly FALSE, so
            // a null in either, as before its first value is set, yields null. Example: visible
            // TRUE, error unset and bigTxt "SALE" give null until isError becomes FALSE.
            if (hasBigText && Boolean.TRUE.equals(isHomeVisible.getValue()) && Boolean.FALSE.equals(isError.getValue())) {
                MainGnbResponse latestResponse = gnbResponse.getValue();
                if (latestResponse != null) {
                    text = latestResponse.getBigTxt();
                }
            }
            return text;
        });
        bigText = bigTextData;
        cartCountResult = new MutableLiveData<>();
        recentProductResult = new MutableLiveData<>();
        footerResult = new MutableLiveData<>();
        notifyResult = notifyData;
        liveOnText = liveText;
        liveOnBannerResult = new MutableLiveData<>();
    }

    /**
     * The cast is needed because the raw Lazy returns Object; the first call runs HelperFactory
     * and later calls return that same instance.
     */
    public final AppState getHelper() {
        return (AppState) helperLazy.getValue();
    }

    public final boolean isBenefitTab() {
        // Compares against the app-wide current tab kept in the application config; a null current
        // tab gives false.
        return TabItem.TabType.Benefit == SivApp.getInstance().appConfig.currentTab;
    }

    public final void requestCartCount() {
        // The integer given to ApiResultConsumer selects how it handles this response; errors go
        // to RxJava's global error handler through Functions.ON_ERROR_MISSING.
        Disposable handle = ApiManager.INSTANCE.requestCartCount().subscribe(new ApiResultConsumer(this, 1), Functions.ON_ERROR_MISSING);
        CompositeDisposable bag = getCompositeDisposable();
        // Keeping the Disposable in the shared bag lets it be disposed together with the view
        // model's other subscriptions.
        bag.add(handle);
    }

    public final void requestLiveOnBanner() {
        // Same pattern as requestCartCount, with consumer code 0.
        Disposable handle = ApiManager.INSTANCE.requestLiveOnBanner().subscribe(new ApiResultConsumer(this, 0), Functions.ON_ERROR_MISSING);
        CompositeDisposable bag = getCompositeDisposable();
        bag.add(handle);
    }

    public final void requestRecentProduct() {
        // Same pattern again, with consumer code 2.
        Disposable handle = ApiManager.INSTANCE.requestRecentProduct().subscribe(new ApiResultConsumer(this, 2), Functions.ON_ERROR_MISSING);
        CompositeDisposable bag = getCompositeDisposable();
        bag.add(handle);
    }

    /** Sets the mediator's value from compute each time one of the sources changes. */
    private static <T> void bind(MediatorLiveData<T> mediator, LiveData<?>[] sources, java.util.concurrent.Callable<T> compute) {
        // Each source gets a listener that recomputes from all current values rather than from the
        // changed value, so update order does not matter. Sources are observed only while the
        // mediator itself has active observers.
        for (LiveData<?> source : sources) {
            mediator.addSource(source, value -> {
                try {
                    mediator.setValue(compute.call());
                } catch (Exception e) {
                    // Callable.call declares Exception, so a checked failure is rethrown unchecked
                    // inside the observer callback.
                    throw new RuntimeException(e);
                }
            });
        }
    }

    /** The tab types' order in the preload switch (MainActivityObserver): 0 for the others. */
    public static final class TabTypeSwitchMap {
        /**
         * Indexed by TabType ordinal and sized to the enum, so every type has a slot.
         */
        public static final int[] $SwitchMap$com$si$simembers$model$TabItem$TabType = new int[TabType.values().length];

        static {
            TabType[] order = {TabType.Home, TabType.Big, TabType.Event, TabType.Best, TabType.Deal, TabType.Magazine, TabType.Live};
            for (int i = 0; i < order.length; i++) {
                // Numbering starts at 1: Home maps to 1, Big to 2 and Live to 7.
                $SwitchMap$com$si$simembers$model$TabItem$TabType[order[i].ordinal()] = i + 1;
            }
        }
    }
}
