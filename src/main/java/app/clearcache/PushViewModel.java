package app.clearcache;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.si.simembers.api.ApiManager;
import com.si.simembers.api.PushManager;
import com.si.simembers.model.NotifyResponse;
import com.si.simembers.model.PickResponse;

import cb.Logger;

import app.ui.events.ConsumableEvent;
import app.ui.events.PickEvent;

import hc.Single;
import hd.Lazy;
import hd.LazyKt;
import hd.Unit;

import jc.CompositeDisposable;

import kc.Consumer;

import mc.ErrorHandlers;

import oc.ConsumerSingleObserver;

import td.Function2;
import td.Function3;

import ud.Intrinsics;
import ud.Lambda;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONObject;

/**
 * Exposes pick, push-list and message state. The pick request registers its observer with one
 * lazily created CompositeDisposable.
 */
public class PushViewModel extends ViewModel {
    /**
     * This is created on first access, and onCleared accesses it even if no request was ever made.
     */
    public final Lazy compositeDisposableLazy = LazyKt.lazy(CompositeDisposableFactory.INSTANCE);
    public final MutableLiveData<ConsumableEvent<PickResponse>> pickResult = new MutableLiveData<>();
    public final MutableLiveData<NotifyResponse> pushList = new MutableLiveData<>();
    public final MutableLiveData<String> message = new MutableLiveData<>();

    @Override
    public void onCleared() {
        Logger.log(Intrinsics.stringPlus("onCleared ", this));
        this.getCompositeDisposable().d();
    }

    public final CompositeDisposable getCompositeDisposable() {
        return (CompositeDisposable) compositeDisposableLazy.getValue();
    }

    public final void loadPushList() {
        final class PushListSuccessCallback extends Lambda implements Function3 {
            @Override
            public Object invoke(Object code, Object msg, Object data) {
                final JSONObject json = (JSONObject) data;
                // The JSON is parsed again from its string form. A null data object becomes the
                // text "null", which Gson turns into a null response.
                final NotifyResponse response = new Gson().fromJson(String.valueOf(json), NotifyResponse.class);
                PushViewModel.this.pushList.k(response);
                return Unit.INSTANCE;
            }

            public PushListSuccessCallback() {
                super(3);
            }
        }
        final class PushListFailureCallback extends Lambda implements Function2 {
            @Override
            public Object invoke(Object code, Object msg) {
                // Observers of pushList must accept null, because failure passes null instead of a
                // response.
                PushViewModel.this.pushList.k(null);
                return Unit.INSTANCE;
            }

            public PushListFailureCallback() {
                super(2);
            }
        }
        PushManager.INSTANCE.getPushList(new PushListSuccessCallback(), new PushListFailureCallback());
    }

    /**
     * pickEvent must be non-null. Its code and number are read before any observer exists.
     */
    public final void requestPick(final PickEvent pickEvent) {
        final Single requestPick = ApiManager.INSTANCE.requestPick(pickEvent.pickCode, pickEvent.pickNumber);
        final com.braze.ui.inappmessage.g_2 onSuccess = new com.braze.ui.inappmessage.g_2(this, pickEvent);
        final Consumer onError = ErrorHandlers.onErrorMissing;
        // Fails at once with NullPointerException if the API returned no Single.
        Objects.requireNonNull(requestPick);
        final ConsumerSingleObserver<PickResponse> add = new ConsumerSingleObserver<PickResponse>(onSuccess, onError);
        requestPick.a(add);
        final CompositeDisposable compositeDisposable = this.getCompositeDisposable();
        Intrinsics.g(compositeDisposable, "compositeDisposable");
        // The same observer goes into the composite that onCleared acts on.
        compositeDisposable.a(add);
    }

    // Shared merge helper: it stores the latest value from each source, emits only after all known
    // sources report at least once, and resets the bookkeeping after every merged update.
    public final LiveData<ArrayList<Object>> mergeSources(final LiveData<?>... array) {
        // values and received are shared by every observer, and each observer writes only its own
        // index. With no sources nothing is ever emitted. With sources A and B, an update from A
        // alone waits, and the first B update emits [a, b].
        final MediatorLiveData merged = new MediatorLiveData();
        final int length = array.length;
        final Object[] values = new Object[length];
        final boolean[] received = new boolean[length];
        int index = 0;
        for (int length3 = array.length, i = 0; i < length3; ++i) {
            merged.addSource(array[i], new MergeObserver<>(values, index, received, merged, array));
            ++index;
        }
        return (LiveData<ArrayList<Object>>) merged;
    }
}
