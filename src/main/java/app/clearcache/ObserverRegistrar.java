package app.clearcache;

import com.si.simembers.MainActivity;

public final class ObserverRegistrar {

    /**
     * Hands liveData a new MainActivityObserver built from activity and i, together with
     * mainActivity.
     */
    public static void observe(MainActivity activity, int i, androidx.lifecycle.w_2 liveData, MainActivity mainActivity) {
        liveData.e(mainActivity, new MainActivityObserver(activity, i));
    }
}
