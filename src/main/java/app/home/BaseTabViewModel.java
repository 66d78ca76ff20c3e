/*
 * Base class for tab view models: it stores the tab name and logs it on creation and when cleared.
 * It also exposes the inherited composite disposable and source-merging helper through public
 * final methods, and subclasses implement loadData.
 */
package app.home;

import app.logging.Logger;
import app.clearcache.PushViewModel;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseTabViewModel extends PushViewModel {

    public final String tabName;

    public abstract void loadData();

    public BaseTabViewModel(String str) {
        this.tabName = str;
        Logger.log(Intrinsics.stringPlus("create with ", str));
    }

    public final io.reactivex.disposables.CompositeDisposable getDisposables() {
        return getCompositeDisposable();
    }

    public final androidx.lifecycle.LiveData<java.util.ArrayList<Object>> combine(androidx.lifecycle.LiveData<?>... sources) {
        return mergeSources(sources);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        Logger.log(Intrinsics.stringPlus("onCleared ", this.tabName));
    }
}
