/*
 * Collects the results of HomeViewModel.mergeRequests: one instance serves as the onNext consumer
 * and another as the completion action, and both share the same responseList. accept keeps each
 * successful Result value. A MainHomeResponse is also pushed to homeLiveData at once, and
 * AppState.homeCache is finished. run then publishes the whole list to homeListLiveData. setValue
 * needs the main thread, which mergeRequests provides by observing there.
 */
package app.home;

import androidx.lifecycle.MutableLiveData;

import com.si.simembers.model.home.MainHomeResponse;
import app.data.AppState;
import com.si.simembers.api.ApiManager;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import kotlin.Result;
import app.logging.Logger;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class HomeMergeObserver implements Consumer, Action {

    public final List responseList;
    public final HomeViewModel owner;

    public HomeMergeObserver(List responseList, HomeViewModel owner) {
        this.responseList = responseList;
        this.owner = owner;
    }

    /**
     * Sets the same two fields as the other constructor; only the argument order differs.
     */
    public HomeMergeObserver(HomeViewModel owner, List responseList) {
        this.owner = owner;
        this.responseList = responseList;
    }

    @Override
    public void run() {
        HomeViewModel homeViewModel = this.owner;
        List responseList = this.responseList;
        Intrinsics.checkNotNullParameter(homeViewModel, "this$0");
        Intrinsics.checkNotNullParameter(responseList, "$responseList");
        Logger.log("Home mergeDelayError Api Complete");
        // Runs only on normal completion, so the published list holds the successful values in the
        // order they arrived.
        homeViewModel.homeListLiveData.setValue(responseList);
    }

    @Override
    public void accept(Object t) {
        List responseList = this.responseList;
        HomeViewModel homeViewModel = this.owner;
        Intrinsics.checkNotNullParameter(responseList, "$responseList");
        Intrinsics.checkNotNullParameter(homeViewModel, "this$0");
        // Items that are not a Result are ignored, and failed results are logged but not added.
        Result result = t instanceof Result ? (Result) t : null;
        if (result != null) {
            Object value = ApiManager.getOrNull(result);
            Throwable exceptionOrNull = ApiManager.exceptionOrNull(result);
            if (exceptionOrNull == null) {
                Class<?> cls = value != null ? value.getClass() : null;
                Logger.log("Home mergeDelayError Api Subscribe > " + (cls != null ? cls.getSimpleName() : null));
                responseList.add(value);
                if (value instanceof MainHomeResponse) {
                    ((MutableLiveData) homeViewModel.homeLiveData).setValue(value);
                    AppState.homeCache.finish();
                }
            } else {
                Logger.log("Home mergeDelayError Api Subscribe Error > " + exceptionOrNull.getMessage());
            }
        }
    }
}
