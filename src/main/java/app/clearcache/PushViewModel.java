/*
 * ViewModel that loads the push notification list and sends pick requests, publishing their
 * outcomes through LiveData. loadPushList calls PushManager with Kotlin lambda callbacks and posts
 * the parsed list or null. requestPick subscribes to an RxJava Single and keeps the subscription
 * in a lazily built CompositeDisposable that onCleared disposes.
 */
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

import app.logging.Logger;

import app.ui.events.ConsumableEvent;
import app.ui.events.PickEvent;

import io.reactivex.Single;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.functions.Consumer;

import io.reactivex.internal.functions.Functions;

import io.reactivex.internal.observers.ConsumerSingleObserver;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONObject;

public class PushViewModel extends ViewModel {
    /**
     * Built on the first getCompositeDisposable call via CompositeDisposableFactory; onCleared
     * also goes through the getter, so a model that never subscribed creates one just to dispose
     * it.
     */
    public final Lazy compositeDisposableLazy = LazyKt.lazy(CompositeDisposableFactory.INSTANCE);
    /**
     * Holds the latest pick outcome; requestPick sets a non-null response here even when the call
     * failed.
     */
    public final MutableLiveData<ConsumableEvent<PickResponse>> pickResult = new MutableLiveData<>();
    public final MutableLiveData<NotifyResponse> pushList = new MutableLiveData<>();
    public final MutableLiveData<String> message = new MutableLiveData<>();
    /** The names MainHomeViewModel reads the push list and the message under. */
    public final LiveData<NotifyResponse> notifyData = pushList;
    public final LiveData<String> liveText = message;
    // LeftMenuViewModel's names for the same channels.
    public final LiveData<NotifyResponse> notifyResult = pushList;
    public final LiveData<String> toastMessage = message;

    @Override
    public void onCleared() {
        Logger.log(Intrinsics.stringPlus("onCleared ", this));
        // After dispose, RxJava disposes any later add at once, so requests made after clearing
        // are cancelled immediately.
        this.getCompositeDisposable().dispose();
    }

    public final CompositeDisposable getCompositeDisposable() {
        return (CompositeDisposable) compositeDisposableLazy.getValue();
    }

    public final void loadPushList() {
        final class PushListSuccessCallback extends Lambda implements Function3 {
            @Override
            public Object invoke(Object code, Object msg, Object data) {
                final JSONObject json = (JSONObject) data;
                // String.valueOf turns a null JSONObject into the text null, which Gson parses to
                // a null response, so a success without data also posts null.
                final NotifyResponse response = new Gson().fromJson(String.valueOf(json), NotifyResponse.class);
                // postValue may be called from a background thread and delivers on the main
                // thread; when several posts land before delivery, only the last is seen.
                PushViewModel.this.pushList.postValue(response);
                return Unit.INSTANCE;
            }

            public PushListSuccessCallback() {
                super(3);
            }
        }
        final class PushListFailureCallback extends Lambda implements Function2 {
            @Override
            public Object invoke(Object code, Object msg) {
                // Failure posts null, so push-list observers must treat null as a failed load.
                PushViewModel.this.pushList.postValue(null);
                return Unit.INSTANCE;
            }

            public PushListFailureCallback() {
                super(2);
            }
        }
        PushManager.INSTANCE.getPushList(new PushListSuccessCallback(), new PushListFailureCallback());
    }

    public final void requestPick(final PickEvent pickEvent) {
        final Single requestPick = ApiManager.INSTANCE.requestPick(pickEvent.pickCode, pickEvent.pickNumber);
        // The answer carries the positions of the row that was picked, or the error in throwable.
        final Consumer<Object> onSuccess = result -> {
            final Object value = ApiManager.getOrNull(result);
            // With no value in result, a blank PickResponse stands in so the throwable and
            // positions still reach observers.
            final PickResponse response = value != null ? (PickResponse) value : new PickResponse();
            response.setThrowable(ApiManager.exceptionOrNull(result));
            response.setBindPosition(pickEvent.bindPosition);
            response.setIndexPrimary(pickEvent.indexPrimary);
            response.setIndexSecondary(pickEvent.indexSecondary);
            // setValue throws if it runs off the main thread, so the Single must deliver there.
            pickResult.setValue(new ConsumableEvent<>(response));
        };
        final Consumer<Throwable> onError = Functions.ON_ERROR_MISSING;
        Objects.requireNonNull(requestPick);
        final ConsumerSingleObserver<Object> add = new ConsumerSingleObserver<Object>(onSuccess, onError);
        requestPick.subscribe(add);
        final CompositeDisposable compositeDisposable = this.getCompositeDisposable();
        Intrinsics.checkNotNullExpressionValue(compositeDisposable, "compositeDisposable");
        // Added after subscribe, so onCleared can dispose the request while it is still in flight.
        compositeDisposable.add(add);
    }

    // Shared merge helper: it stores the latest value from each source, emits only after all known
    // sources report at least once, and resets the bookkeeping after every merged update.
    public final LiveData<ArrayList<Object>> mergeSources(final LiveData<?>... array) {
        // With no sources the merged LiveData never emits; passing the same LiveData twice makes
        // addSource throw, since each call brings a new observer.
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

    public final LiveData<ArrayList<Object>> merge(final LiveData<?>... array) {
        return mergeSources(array);
    }
}
