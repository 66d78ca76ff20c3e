package app.home;

import app.clearcache.BillboardUpdateEvent;
import app.dispatch.h7_2;

import com.si.simembers.api.ApiManager;

import core.Unit;
import disposables.CompositeDisposable;
import disposables.Disposable;
import functions.Function1;
import logging.Logger;
import runtime.Intrinsics;
import runtime.Lambda;
import rxhelpers.RxFunctions;

/**
 * Runs on each BillboardUpdateEvent. It re-requests main home data with the presenter's lazily
 * resolved apiUrl and adds the subscription to that presenter's disposables, so it is disposed
 * with the view model.
 */
public final class HomeRefreshAction extends Lambda implements Function1 {
    public final HomeModuleFragment owner;

    public HomeRefreshAction(HomeModuleFragment homeModuleFragment) {
        super(1);
        this.owner = homeModuleFragment;
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((BillboardUpdateEvent) obj, "it");
        Logger.debug("request Home for update billboard");
        HomeViewModel presenter = owner.getPresenter();
        Disposable disposable = ApiManager.INSTANCE.requestMainHome((String) presenter.apiUrl.getValue()).subscribe(new h7_2(presenter), RxFunctions.MISSING_ERROR_HANDLER);
        Intrinsics.checkNotNullExpressionValue(disposable, "ApiManager.requestMainHo\u2026         })\n            }");
        CompositeDisposable disposables = presenter.getCompositeDisposable();
        Intrinsics.checkParameterIsNotNull(disposable, "$this$addTo");
        Intrinsics.checkParameterIsNotNull(disposables, "compositeDisposable");
        disposables.add(disposable);
        return Unit.INSTANCE;
    }
}
