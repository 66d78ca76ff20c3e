/*
 * Registers a MainActivityObserver built from activity and i on liveData, scoped to mainActivity's
 * lifecycle, which may be a different activity from the one handling the changes.
 */
package app.clearcache;

import com.si.simembers.MainActivity;

public final class ObserverRegistrar {

    public static void observe(MainActivity activity, int i, androidx.lifecycle.MutableLiveData liveData, MainActivity mainActivity) {
        liveData.observe(mainActivity, new MainActivityObserver(activity, i));
    }
}
