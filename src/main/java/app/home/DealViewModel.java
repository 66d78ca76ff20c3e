package app.home;

import androidx.lifecycle.MutableLiveData;

import com.si.simembers.api.ApiManager;
import com.si.simembers.model.deal.DealResponse;

import app.data.AppState;

/**
 * Deal tab view model: loads the tab's page (app/deal.siv when no path was given) through the
 * preloaded-request cache and posts the answer to deal (null when it failed or was unsuccessful).
 */
public final class DealViewModel extends BaseTabViewModel {
    public final String apiUrl;
    public final AppState cacheRepository = new AppState();
    public final MutableLiveData<DealResponse> deal = new MutableLiveData<>();

    public DealViewModel(String scheme, String path) {
        super(scheme);
        this.apiUrl = path == null || path.isEmpty() ? "app/deal.siv" : path;
    }

    @Override
    public void loadData() {
        getCompositeDisposable().add(cacheRepository.getDeal(apiUrl).subscribe(result -> {
            Object value = ApiManager.getOrNull(result);
            deal.postValue(ApiManager.exceptionOrNull(result) == null && ((DealResponse) value).isSuccessful() ? (DealResponse) value : null);
            AppState.dealLoading.finish();
        }, io.reactivex.internal.functions.Functions.ON_ERROR_MISSING));
    }
}
