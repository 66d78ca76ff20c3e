/*
 * Takes the Result of a best-list request and puts the decoded response, or null on any failure,
 * into the owning BestViewModel's bestResult LiveData. The kind field picks the response type to
 * expect: 0 and 1 expect a popular-best response, 2 a view-best response, and any other value a
 * gift-best response. A response is published only when the Result holds no exception and the
 * response reports success. Only kind 0 also marks the shared popular-best loading state as
 * finished, and it does so on success and failure alike.
 */
package app.home;

import com.si.simembers.model.best.GiftBestResponse;
import com.si.simembers.model.best.PopularBestResponse;
import com.si.simembers.model.best.ViewBestResponse;

import io.reactivex.functions.Consumer;
import com.si.simembers.api.ApiManager;
import kotlin.Result;
import app.data.AppState;
import kotlin.jvm.internal.Intrinsics;

public final class BestResponseConsumer implements Consumer {
    // Selects which best-list response type this consumer handles.
    public final int kind;
    public final BestViewModel viewModel;

    public BestResponseConsumer(BestViewModel bestViewModel, int i) {
        this.kind = i;
        this.viewModel = bestViewModel;
    }

    @Override
    public final void accept(Object obj) {
        // BestViewModel uses kind 0 for refreshPopularBest, kind 1 for loadPopularBest and kind 3
        // for loadGiftBest, so kind 3 reaches the default branch.
        switch (this.kind) {
            case 0: {
                BestViewModel bestViewModel = this.viewModel;
                Result result = (Result) obj;
                Intrinsics.checkNotNullParameter(bestViewModel, "this$0");
                Intrinsics.checkNotNullExpressionValue(result, "result");
                // The value is read before the exception check, but it is cast only when no
                // exception is present, so a failed Result never reaches the cast.
                Object value = ApiManager.getOrNull(result);
                if (ApiManager.exceptionOrNull(result) == null) {
                    PopularBestResponse popularBestResponse = (PopularBestResponse) value;
                    // A response that decoded but reports failure is handled like a transport
                    // error, and observers get null.
                    if (popularBestResponse.isSuccessful()) {
                        // setValue is LiveData's main-thread setter, so this consumer must be
                        // called on the main thread or LiveData throws.
                        bestViewModel.bestResult.setValue(popularBestResponse);
                    } else {
                        bestViewModel.bestResult.setValue((androidx.lifecycle.MutableLiveData<Object>) null);
                    }
                } else {
                    bestViewModel.bestResult.setValue((androidx.lifecycle.MutableLiveData<Object>) null);
                }
                // This step is outside both branches, so the loading state ends whether the
                // response was published or replaced by null.
                AppState.popularBestLoading.finish();
                return;
            }
            case 1: {
                BestViewModel bestViewModel = this.viewModel;
                Result result = (Result) obj;
                Intrinsics.checkNotNullParameter(bestViewModel, "this$0");
                Intrinsics.checkNotNullExpressionValue(result, "result");
                Object value = ApiManager.getOrNull(result);
                if (ApiManager.exceptionOrNull(result) == null) {
                    PopularBestResponse popularBestResponse = (PopularBestResponse) value;
                    if (popularBestResponse.isSuccessful()) {
                        bestViewModel.bestResult.setValue(popularBestResponse);
                        return;
                    } else {
                        bestViewModel.bestResult.setValue((androidx.lifecycle.MutableLiveData<Object>) null);
                        return;
                    }
                } else {
                    bestViewModel.bestResult.setValue((androidx.lifecycle.MutableLiveData<Object>) null);
                    return;
                }
            }
            case 2: {
                BestViewModel bestViewModel = this.viewModel;
                Result result = (Result) obj;
                Intrinsics.checkNotNullParameter(bestViewModel, "this$0");
                Intrinsics.checkNotNullExpressionValue(result, "result");
                Object value = ApiManager.getOrNull(result);
                if (ApiManager.exceptionOrNull(result) == null) {
                    ViewBestResponse viewBestResponse = (ViewBestResponse) value;
                    if (viewBestResponse.isSuccessful()) {
                        bestViewModel.bestResult.setValue(viewBestResponse);
                        return;
                    } else {
                        bestViewModel.bestResult.setValue((androidx.lifecycle.MutableLiveData<Object>) null);
                        return;
                    }
                } else {
                    bestViewModel.bestResult.setValue((androidx.lifecycle.MutableLiveData<Object>) null);
                    return;
                }
            }
            // This branch catches every kind not matched above, including the 3 passed by
            // loadGiftBest, and treats the value as a gift-best response.
            default: {
                BestViewModel bestViewModel = this.viewModel;
                Result result = (Result) obj;
                Intrinsics.checkNotNullParameter(bestViewModel, "this$0");
                Intrinsics.checkNotNullExpressionValue(result, "result");
                Object value = ApiManager.getOrNull(result);
                if (ApiManager.exceptionOrNull(result) == null) {
                    GiftBestResponse giftBestResponse = (GiftBestResponse) value;
                    if (giftBestResponse.isSuccessful()) {
                        bestViewModel.bestResult.setValue(giftBestResponse);
                        return;
                    } else {
                        bestViewModel.bestResult.setValue((androidx.lifecycle.MutableLiveData<Object>) null);
                        return;
                    }
                } else {
                    bestViewModel.bestResult.setValue((androidx.lifecycle.MutableLiveData<Object>) null);
                    return;
                }
            }
        }
    }
}
