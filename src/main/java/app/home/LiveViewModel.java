package app.home;

import androidx.lifecycle.MutableLiveData;

import com.si.simembers.api.ApiManager;
import com.si.simembers.model.AlarmResponse;
import com.si.simembers.model.live.SiLiveResponse;

import app.data.AppState;
import app.ui.events.ConsumableEvent;

/**
 * SI live tab view model: loads the tab's page (app/siLive.siv when no path was given) through the
 * preloaded-request cache and posts the answer to siLive (null when the call failed);
 * notiLiveData carries the answers to broadcast alarm requests.
 */
public final class LiveViewModel extends BaseTabViewModel {
    public final String apiUrl;
    public final AppState cacheRepository = new AppState();
    public final MutableLiveData<SiLiveResponse> siLive = new MutableLiveData<>();
    public final MutableLiveData<SiLiveResponse> alarmLiveData = siLive;
    public final MutableLiveData<ConsumableEvent<AlarmResponse>> notiLiveData = new MutableLiveData<>();

    public LiveViewModel(String scheme, String path) {
        super(scheme);
        this.apiUrl = path == null || path.isEmpty() ? "app/siLive.siv" : path;
    }

    @Override
    public void loadData() {
        getCompositeDisposable().add(cacheRepository.getSiLive(apiUrl).subscribe(result -> {
            siLive.postValue(ApiManager.exceptionOrNull(result) == null ? (SiLiveResponse) ApiManager.getOrNull(result) : null);
            AppState.liveCache.finish();
        }, io.reactivex.internal.functions.Functions.ON_ERROR_MISSING));
    }
}
