/*
 * A view model that exposes the left menu's rows, header texts and errors as LiveData, and starts
 * the load through LeftMenuLoader.
 */
package leftmenu;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.si.simembers.api.ApiCommonError;
import com.si.simembers.model.LeftMenuDataSet;
import com.si.simembers.model.NotifyResponse;

import app.clearcache.PushViewModel;

import java.util.List;

public final class LeftMenuViewModel extends PushViewModel {
   public final LiveData<List<LeftMenuDataSet>> menuItems = new MutableLiveData<>();
   /**
    * notify and title reuse LiveData inherited from PushViewModel instead of creating new ones;
    * title is the same object as toastMessage.
    */
   public final LiveData<NotifyResponse> notify = notifyResult;
   public final LiveData<String> title = toastMessage;
   public final LiveData<String> subtitle = new MutableLiveData<>();
   public final LiveData<ApiCommonError> error = new MutableLiveData<>();

   /** Requests the menu; the answer fills menuItems and subtitle, or error (LeftMenuLoader). */
   public final void loadMenu() {
      // The returned disposable joins the inherited composite disposable.
      getCompositeDisposable().add(LeftMenuLoader.load(this));
   }
}
