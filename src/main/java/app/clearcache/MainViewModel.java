package app.clearcache;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.si.simembers.api.ApiManager;
import com.si.simembers.model.CartCountResponse;
import com.si.simembers.model.MainGnbResponse;
import com.si.simembers.model.NotifyResponse;
import com.si.simembers.model.RecentProductResponse;
import com.si.simembers.model.live.LiveOnBannerResponse;

import app.ui.events.ConsumableEvent;

import io.reactivex.internal.functions.Functions;

/**
 * The activity-scoped view model MainActivity and its tab fragments share: MainHomeViewModel
 * under the names MainActivity and the tabs read it by (map/core.md 3.3).
 */
public class MainViewModel extends MainHomeViewModel {
    /** Loading overlay of the big tab; the mall animation once loading completed. */
    public final MutableLiveData<Boolean> hideBigTabTooltip = isRefreshing;
    public final MutableLiveData<Boolean> refreshUrl = new MutableLiveData<>();
    public final MutableLiveData<MainGnbResponse> mainGnb = gnbResponse;
    public final MutableLiveData<MainGnbResponse> tabList = gnbSnapshot;
    /** Whether the top button shows (the web tabs' scroll state). */
    public final MutableLiveData<Boolean> footer = new MutableLiveData<>();
    public final MutableLiveData<Boolean> scrollUpAvailable = footer;
    public final MutableLiveData<ConsumableEvent<RequestRefresh>> webLink = homeResult;
    public final LiveData<String> logEvent = liveOnText;
    public final LiveData<String> liveOnBanner = bigText;
    public final LiveData<NotifyResponse> alarmStatus = notifyResult;
    public final MutableLiveData<ShowToast> loginState = tabState;
    public final MutableLiveData<CartCountResponse> scrollEvent = cartCountResult;
    public final MutableLiveData<LiveOnBannerResponse> jsCommand = liveOnBannerResult;
    public final MutableLiveData<RecentProductResponse> cartCount = recentProductResult;
    public final MutableLiveData<String> toastMessage = message;
    /** The names the tab fragments read (map/home.md, "Main VM members"). */
    public final MutableLiveData<ConsumableEvent<com.si.simembers.model.big_promotion.BigPromotionResponse>> sharedEvent = bigPromotionResult;
    public final LiveData<java.util.ArrayList<Object>> refreshEvent = eventsMerged;
    public final io.reactivex.subjects.PublishSubject<kotlin.Result<com.si.simembers.model.home.MainHomeResponse>> reloadSubject = mainHomeSubject;
    /** The tabs' loading overlay (MainActivityObserver kind 0) and the top button (kind 4). */
    public final MutableLiveData<Boolean> tabLoading = isRefreshing;
    public final MutableLiveData<Boolean> scrolledFromTop = footer;

    /** The GNB answer (ApiResultConsumer kind 3). */
    public final void requestMainGnb() {
        getCompositeDisposable().add(ApiManager.INSTANCE.requestMainGnb().subscribe(new ApiResultConsumer(this, 3), Functions.ON_ERROR_MISSING));
    }

    /** The footer answer (ApiResultConsumer kind 4). */
    public final void requestFooter() {
        getCompositeDisposable().add(ApiManager.INSTANCE.requestFooter().subscribe(new ApiResultConsumer(this, 4), Functions.ON_ERROR_MISSING));
    }

    /** The recent products of the bottom bar. */
    public final void requestLookBook() {
        requestRecentProduct();
    }

    /** The login check; the session cookies are flushed whatever the answer. */
    public final void requestMemberInfo() {
        getCompositeDisposable().add(ApiManager.INSTANCE.requestLogin().subscribe(result -> android.webkit.CookieManager.getInstance().flush(), Functions.ON_ERROR_MISSING));
    }

    /** Changes the display mall; the session cookies are flushed whatever the answer. */
    public final void requestChangeDisplayCd() {
        getCompositeDisposable().add(ApiManager.INSTANCE.requestChangeDisplayCd("10", "0000032").subscribe(result -> android.webkit.CookieManager.getInstance().flush(), Functions.ON_ERROR_MISSING));
    }
}
