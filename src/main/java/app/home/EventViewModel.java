/*
 * Drives the event tab: it issues requests for the event main, event lists, benefits, brand shops
 * and affiliate benefits and exposes each result as LiveData. Every request is subscribed with an
 * EventResultHandler whose type number routes the Result to the right LiveData and updates
 * loadedCount and totalCount. loadData starts a fresh first page by resetting paging and fetching
 * main and list together. loadMenu then fetches one list type for the current page, using
 * selectedMenu and filter as request parameters. All subscriptions are added to getDisposables();
 * pendingRequest is cancelled in onCleared.
 */
package app.home;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.si.simembers.SivApp;
import com.si.simembers.api.ApiManager;
import com.si.simembers.model.event.AffilBenefitResponse;
import com.si.simembers.model.event.BrandPlanshopResponse;
import com.si.simembers.model.event.EventAllListResponse;
import com.si.simembers.model.event.EventBenefitResponse;
import com.si.simembers.model.event.EventMainResponse;
import com.si.simembers.ui.main.ModuleData;

import app.ui.AppUtils;
import app.ui.Subscription;
import app.data.AppState;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import eventfilter.DispCtg;
import eventfilter.SelectedFilter;
import kotlin.jvm.functions.Function0;
import io.reactivex.internal.functions.Functions;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;

public final class EventViewModel extends BaseTabViewModel {
    /**
     * Only cleared in the shown code, by the handlers for further list, brand, affiliate and
     * benefit pages.
     */
    public boolean loading;
    /**
     * Resolved once on first getValue, so later changes cannot alter the main endpoint.
     */
    public final Lazy apiUrl;
    public final String path;
    /**
     * Held so onCleared can cancel it; nothing shown assigns it, so it may stay null.
     */
    public Subscription pendingRequest;
    /**
     * One-based page number; loadMenu sends it as a decimal string, so page 3 is requested as "3".
     */
    public int page = 1;
    public final AppState repository = new AppState();
    public ModuleData.EventMenuData.EventMenuType menuType = ModuleData.EventMenuData.EventMenuType.All;
    /**
     * The first element's categoryNo is sent by loadBrandPlanShop; the default entry has an empty
     * category code.
     */
    public Pair<DispCtg, Boolean> selectedMenu = new Pair<>(new DispCtg("전체", "", true), Boolean.FALSE);
    /**
     * benefitCodes and brandNos start as empty strings and are passed unchanged to the list,
     * benefit and brand requests.
     */
    public SelectedFilter filter = new SelectedFilter("", "");
    public app.ui.Subscription filterDisposable;
    public final MutableLiveData<EventMainResponse> mainLive = new MutableLiveData<>();
    public final MutableLiveData<EventAllListResponse> allLive = new MutableLiveData<>();
    public final MutableLiveData<EventAllListResponse> allLiveMore = new MutableLiveData<>();
    public final MutableLiveData<EventBenefitResponse> benefitLive = new MutableLiveData<>();
    public final MutableLiveData<BrandPlanshopResponse> brandLive = new MutableLiveData<>();
    public final MutableLiveData<AffilBenefitResponse> affilLive = new MutableLiveData<>();
    /**
     * Sum of items received across pages since the last resetPaging, maintained by the handlers.
     */
    public int loadedCount;
    /**
     * Server-reported total from the latest successful page; resetPaging leaves it unchanged.
     */
    public int totalCount;
    /**
     * Derived from mainLive and allLive only; pages published to allLiveMore never reach it.
     */
    public final LiveData<ArrayList<Object>> combinedLive = combine(this.mainLive, this.allLive);

    public EventViewModel(String itemScheme, String path) {
        super(itemScheme);
        Intrinsics.checkNotNullParameter(itemScheme, "scheme");
        Intrinsics.checkNotNullParameter(path, "path");
        this.path = path;
        this.apiUrl = LazyKt.lazy(new Function0() {
            @Override
            public final Object invoke() {
                String path = EventViewModel.this.path;
                // isBlank also accepts whitespace, so a path of "  " falls back to the fixed
                // endpoint after a debug message.
                if (StringsKt.isBlank(path)) {
                    AppUtils.showDebugMessage(SivApp.getAppContext(), "eventMain apiUrl 없음");
                    path = "app/eventMain.siv";
                }
                return path;
            }
        });
    }

    /**
     * Cancels the outstanding pendingRequest, if any, after the base onCleared() has run.
     */
    @Override
    public void onCleared() {
        super.onCleared();
        Subscription subscription = this.pendingRequest;
        if (subscription != null) {
            subscription.cancel();
        }
    }

    @Override
    public void loadData() {
        // Paging resets before the requests go out, so handler 0 counts the first page from zero.
        resetPaging();
        // Handler type 1 publishes into mainLive and ends AppState.eventMainLoading. Stream errors
        // are not handled here and go to RxJava's missing-error handler.
        Disposable mainDisposable = this.repository.getEventMain((String) this.apiUrl.getValue()).subscribe(new EventResultHandler(this, 1), Functions.ON_ERROR_MISSING);
        Intrinsics.checkNotNullExpressionValue(mainDisposable, "cacheAwareRepository.get…acheStart()\n            }");
        CompositeDisposable disposables = getDisposables();
        Intrinsics.checkNotNullParameter(mainDisposable, "$this$addTo");
        Intrinsics.checkNotNullParameter(disposables, "compositeDisposable");
        // Tracked with the other subscriptions in the shared CompositeDisposable rather than held
        // individually.
        disposables.add(mainDisposable);
        // Handler type 0 publishes the first list page into allLive and ends
        // AppState.eventAllListLoading.
        Disposable listDisposable = this.repository.getEventInfo().subscribe(new EventResultHandler(this, 0), Functions.ON_ERROR_MISSING);
        Intrinsics.checkNotNullExpressionValue(listDisposable, "cacheAwareRepository.get…acheStart()\n            }");
        CompositeDisposable disposables2 = getDisposables();
        Intrinsics.checkNotNullParameter(listDisposable, "$this$addTo");
        Intrinsics.checkNotNullParameter(disposables2, "compositeDisposable");
        disposables2.add(listDisposable);
    }

    public final boolean isFirstPage() {
        // True right after resetPaging, since resetPaging sets page to 1.
        return page == 1;
    }

    public final void loadBrandPlanShop(String page) {
        // Sends the selected menu's category with both filter values; handler 3 publishes into
        // brandLive.
        Disposable disposable = ApiManager.INSTANCE
                .requestBrandPlanShop(this.selectedMenu.getFirst().categoryNo,
                        this.filter.benefitCodes,
                        this.filter.brandNos,
                        page)
                .subscribe(new EventResultHandler(this, 3), Functions.ON_ERROR_MISSING);
        Intrinsics.checkNotNullExpressionValue(disposable, "ApiManager.requestBrandP…         })\n            }");
        CompositeDisposable disposables = getDisposables();
        Intrinsics.checkNotNullParameter(disposable, "$this$addTo");
        Intrinsics.checkNotNullParameter(disposables, "compositeDisposable");
        disposables.add(disposable);
    }

    public final void loadAffilBenefit(String page) {
        // Takes only the page and no filter values; handler 4 publishes into affilLive.
        Disposable disposable = ApiManager.INSTANCE
                .requestEventAffilBenefit(page)
                .subscribe(new EventResultHandler(this, 4), Functions.ON_ERROR_MISSING);
        Intrinsics.checkNotNullExpressionValue(disposable, "ApiManager.requestEventA…         })\n            }");
        CompositeDisposable disposables = getDisposables();
        Intrinsics.checkNotNullParameter(disposable, "$this$addTo");
        Intrinsics.checkNotNullParameter(disposables, "compositeDisposable");
        disposables.add(disposable);
    }

    public final void loadEventAllList(String page) {
        // Handler 2 sends this page to allLiveMore, while loadData's list request uses handler 0
        // and allLive.
        Disposable disposable = ApiManager.INSTANCE
                .requestEventAllList(this.filter.benefitCodes,
                        this.filter.brandNos,
                        page)
                .subscribe(new EventResultHandler(this, 2), Functions.ON_ERROR_MISSING);
        Intrinsics.checkNotNullExpressionValue(disposable, "ApiManager.requestEventA…         })\n            }");
        CompositeDisposable disposables = getDisposables();
        Intrinsics.checkNotNullParameter(disposable, "$this$addTo");
        Intrinsics.checkNotNullParameter(disposables, "compositeDisposable");
        disposables.add(disposable);
    }

    public final void loadEventBenefit(String page) {
        // Sends only the benefit codes; handler 5 falls through to the benefit branch and
        // benefitLive.
        Disposable disposable = ApiManager.INSTANCE
                .requestEventBenefit(this.filter.benefitCodes,
                        page)
                .subscribe(new EventResultHandler(this, 5), Functions.ON_ERROR_MISSING);
        Intrinsics.checkNotNullExpressionValue(disposable, "ApiManager.requestEventB…         })\n            }");
        CompositeDisposable disposables = getDisposables();
        Intrinsics.checkNotNullParameter(disposable, "$this$addTo");
        Intrinsics.checkNotNullParameter(disposables, "compositeDisposable");
        disposables.add(disposable);
    }

    public final void loadMenu(ModuleData.EventMenuData.EventMenuType menuType) {
        Intrinsics.checkNotNullParameter(menuType, "menuType");
        // Menu order: all events, benefits, brand plan shops, affiliate benefits
        int ordinal = menuType.ordinal();
        if (ordinal == 0) {
            loadEventAllList(String.valueOf(page));
        } else if (ordinal == 1) {
            loadEventBenefit(String.valueOf(page));
        } else if (ordinal == 2) {
            loadBrandPlanShop(String.valueOf(page));
        } else if (ordinal == 3) {
            loadAffilBenefit(String.valueOf(page));
        }
    }

    public final void resetFilter() {
        // Only replaces the filter; the next request made picks up the empty values.
        this.filter = new SelectedFilter("", "");
    }

    public final void resetPaging() {
        // Leaves totalCount as it was; the next successful page overwrites it.
        page = 1;
        loadedCount = 0;
    }
}
