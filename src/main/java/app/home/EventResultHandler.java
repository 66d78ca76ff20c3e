/*
 * Receives the Result of each event-screen request and writes the outcome into the owning
 * EventViewModel. The callbackType chosen at construction picks the response type, the LiveData
 * that gets it, and whether paging counters and the loading flag are touched. A Result with no
 * exception and a successful response is published as is. Any other Result is replaced by an empty
 * response object on the first three paths and by null on the brand, affiliate and benefit paths.
 * List pages add their item count to owner.loadedCount and overwrite owner.totalCount, so the view
 * model can compare the two.
 */
package app.home;

import com.si.simembers.model.event.AffilBenefitResponse;
import com.si.simembers.model.event.BrandPlanshopResponse;
import com.si.simembers.model.event.EventAllListResponse;
import com.si.simembers.model.event.EventBenefitResponse;
import com.si.simembers.model.event.EventMainResponse;

import io.reactivex.functions.Consumer;
import app.data.AppState;
import com.si.simembers.api.ApiManager;
import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class EventResultHandler implements Consumer {
    /**
     * The view model whose LiveData and counters each callback writes; handlers share it with the
     * requests that created them.
     */
    public final EventViewModel owner;
    /**
     * 0 is the first event list page, 1 is the event main, 2 is a further event list page, 3 is
     * brand shops and 4 is affiliate benefits; any other value, such as the 5 passed by
     * loadEventBenefit, takes the benefit path.
     */
    public final int callbackType;

    public EventResultHandler(EventViewModel owner, int i) {
        this.callbackType = i;
        this.owner = owner;
    }

    @Override
    public final void accept(Object callbackResult) {
        switch (callbackType) {
            case 0:
                EventViewModel owner = this.owner;
                Result result = (Result) callbackResult;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullExpressionValue(result, "result");
                // getOrNull gives the decoded response and exceptionOrNull tells whether the
                // request failed, so the cast below runs only on the success branch.
                Object obj = ApiManager.getOrNull(result);
                if (ApiManager.exceptionOrNull(result) == null) {
                    EventAllListResponse it = (EventAllListResponse) obj;
                    if (it.isSuccessful()) {
                        List<EventAllListResponse.EventAll> eventAllList = it.getEventAllList();
                        // Counts accumulate across pages: with loadedCount 20 and a page of 10
                        // items the total becomes 30; a null list adds 0.
                        owner.loadedCount += eventAllList != null ? eventAllList.size() : 0;
                        // totalCount is replaced, not summed, so it always holds the server's
                        // latest total.
                        owner.totalCount = it.getTotalCount();
                        owner.allLive.setValue(it);
                    } else {
                        // An empty response rather than null is published, so allLive observers
                        // always receive a non-null value even when the call fails.
                        owner.allLive.setValue(new EventAllListResponse());
                    }
                } else {
                    owner.allLive.setValue(new EventAllListResponse());
                }
                // Runs after every branch of this case, so the shared loading state ends whether
                // the request succeeded or not.
                AppState.eventAllListLoading.finish();
                return;
            case 1:
                EventViewModel owner2 = this.owner;
                Result result2 = (Result) callbackResult;
                Intrinsics.checkNotNullParameter(owner2, "this$0");
                Intrinsics.checkNotNullExpressionValue(result2, "result");
                Object obj2 = ApiManager.getOrNull(result2);
                if (ApiManager.exceptionOrNull(result2) == null) {
                    EventMainResponse it2 = (EventMainResponse) obj2;
                    if (it2.isSuccessful()) {
                        owner2.mainLive.setValue(it2);
                    } else {
                        owner2.mainLive.setValue(new EventMainResponse());
                    }
                } else {
                    owner2.mainLive.setValue(new EventMainResponse());
                }
                // As with the list, the main loading state ends on success and failure alike,
                // after mainLive has its value.
                AppState.eventMainLoading.finish();
                return;
            case 2:
                EventViewModel owner3 = this.owner;
                Result result3 = (Result) callbackResult;
                Intrinsics.checkNotNullParameter(owner3, "this$0");
                // Cleared before the result is inspected, so a failed page also releases the
                // loading flag.
                owner3.loading = false;
                Intrinsics.checkNotNullExpressionValue(result3, "result");
                Object obj3 = ApiManager.getOrNull(result3);
                if (ApiManager.exceptionOrNull(result3) == null) {
                    EventAllListResponse it3 = (EventAllListResponse) obj3;
                    if (it3.isSuccessful()) {
                        List<EventAllListResponse.EventAll> eventAllList = it3.getEventAllList();
                        owner3.loadedCount += eventAllList != null ? eventAllList.size() : 0;
                        owner3.totalCount = it3.getTotalCount();
                        // Further pages go to allLiveMore, kept apart from allLive, which feeds
                        // combinedLive together with mainLive.
                        owner3.allLiveMore.setValue(it3);
                        return;
                    }
                    owner3.allLiveMore.setValue(new EventAllListResponse());
                    return;
                }
                owner3.allLiveMore.setValue(new EventAllListResponse());
                return;
            case 3:
                EventViewModel owner4 = this.owner;
                Result result4 = (Result) callbackResult;
                Intrinsics.checkNotNullParameter(owner4, "this$0");
                owner4.loading = false;
                Intrinsics.checkNotNullExpressionValue(result4, "result");
                Object obj4 = ApiManager.getOrNull(result4);
                if (ApiManager.exceptionOrNull(result4) == null) {
                    BrandPlanshopResponse it4 = (BrandPlanshopResponse) obj4;
                    if (it4.isSuccessful()) {
                        List<BrandPlanshopResponse.BrandPlanshop> brandPlanshop = it4.getBrandPlanshop();
                        owner4.loadedCount += brandPlanshop != null ? brandPlanshop.size() : 0;
                        owner4.totalCount = it4.getTotalCount();
                        owner4.brandLive.setValue(it4);
                        return;
                    }
                    // Unlike the event list and main paths, failures here publish null, so
                    // brandLive observers must handle a null value.
                    owner4.brandLive.setValue(null);
                    return;
                }
                owner4.brandLive.setValue(null);
                return;
            case 4:
                EventViewModel owner5 = this.owner;
                Result result5 = (Result) callbackResult;
                Intrinsics.checkNotNullParameter(owner5, "this$0");
                owner5.loading = false;
                Intrinsics.checkNotNullExpressionValue(result5, "result");
                Object obj5 = ApiManager.getOrNull(result5);
                if (ApiManager.exceptionOrNull(result5) == null) {
                    AffilBenefitResponse it5 = (AffilBenefitResponse) obj5;
                    if (it5.isSuccessful()) {
                        List<AffilBenefitResponse.AffilBenefit> affilBenefit = it5.getAffilBenefit();
                        owner5.loadedCount += affilBenefit != null ? affilBenefit.size() : 0;
                        owner5.totalCount = it5.getTotalCount();
                        owner5.affilLive.setValue(it5);
                        return;
                    }
                    // A failed or unsuccessful affiliate response likewise reaches observers as
                    // null.
                    owner5.affilLive.setValue(null);
                    return;
                }
                owner5.affilLive.setValue(null);
                return;
            default:
                // Reached for every callbackType above 4; it decodes an EventBenefitResponse and
                // publishes null on failure.
                EventViewModel owner6 = this.owner;
                Result result6 = (Result) callbackResult;
                Intrinsics.checkNotNullParameter(owner6, "this$0");
                owner6.loading = false;
                Intrinsics.checkNotNullExpressionValue(result6, "result");
                Object obj6 = ApiManager.getOrNull(result6);
                if (ApiManager.exceptionOrNull(result6) == null) {
                    EventBenefitResponse it6 = (EventBenefitResponse) obj6;
                    if (it6.isSuccessful()) {
                        List<EventBenefitResponse.EventBenefit> eventBenefit = it6.getEventBenefit();
                        owner6.loadedCount += eventBenefit != null ? eventBenefit.size() : 0;
                        owner6.totalCount = it6.getTotalCount();
                        owner6.benefitLive.setValue(it6);
                        return;
                    }
                    owner6.benefitLive.setValue(null);
                    return;
                }
                owner6.benefitLive.setValue(null);
                return;
        }
    }
}
