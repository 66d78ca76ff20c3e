/*
 * Makes a MainActivityObserver, built from mainActivity and routingAreaId, watch routingUrl within
 * activity's lifecycle. It then returns mainActivity's view model.
 */
package app.clearcache;

import androidx.lifecycle.MutableLiveData;

import com.si.simembers.MainActivity;

public final class MainRouteObserver {
    public static final MainViewModel observeMainRoute(MainActivity mainActivity, int routingAreaId, MutableLiveData routingUrl, MainActivity activity) {
        routingUrl.observe(activity, new MainActivityObserver(mainActivity, routingAreaId));
        return mainActivity.getViewModel();
    }
}
