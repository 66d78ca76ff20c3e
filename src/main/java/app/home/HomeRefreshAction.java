/*
 * Runs for each BillboardUpdateEvent delivered to the home fragment's subscription. It requests
 * the main home data again for the presenter's apiUrl, then posts the response, or null on
 * failure, to the presenter's homeLiveData.
 */
package app.home;

import app.clearcache.BillboardUpdateEvent;
import com.si.simembers.model.home.MainHomeResponse;

import com.si.simembers.api.ApiManager;

import kotlin.Unit;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.functions.Function1;
import app.logging.Logger;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import io.reactivex.internal.functions.Functions;

public final class HomeRefreshAction extends Lambda implements Function1 {
    public final HomeModuleFragment owner;

    public HomeRefreshAction(HomeModuleFragment homeModuleFragment) {
        super(1);
        this.owner = homeModuleFragment;
    }

    @Override
    public Object invoke(Object obj) {
        // The cast throws ClassCastException if any other event type is delivered here.
        Intrinsics.checkNotNullParameter((BillboardUpdateEvent) obj, "it");
        Logger.debug("request Home for update billboard");
        HomeViewModel presenter = owner.getPresenter();
        Disposable disposable = ApiManager.INSTANCE.requestMainHome((String) presenter.apiUrl.getValue()).subscribe(result -> {
            Object value = ApiManager.getOrNull(result);
            // The && short-circuit casts the value only after the exception check passes, so a
            // failed Result never reaches the cast.
            if (ApiManager.exceptionOrNull(result) == null && ((MainHomeResponse) value).isSuccessful()) {
                // postValue, unlike setValue, may be called from any thread, so the Single does
                // not have to deliver on the main thread.
                presenter.homeLiveData.postValue((MainHomeResponse) value);
            } else {
                presenter.homeLiveData.postValue(null);
            }
        }, Functions.ON_ERROR_MISSING);
        Intrinsics.checkNotNullExpressionValue(disposable, "ApiManager.requestMainHo\u2026         })\n            }");
        CompositeDisposable disposables = presenter.getCompositeDisposable();
        Intrinsics.checkParameterIsNotNull(disposable, "$this$addTo");
        Intrinsics.checkParameterIsNotNull(disposables, "compositeDisposable");
        // The request belongs to the view model's composite, not the fragment's subscription, so
        // disposing the subscription does not cancel a request already in flight.
        disposables.add(disposable);
        return Unit.INSTANCE;
    }
}
