/*
 * Observer for notification responses. It reads the last opened time from preferences and collects
 * the push items dated after it. A null result from the preference read becomes an empty string.
 */
package app.clearcache;

import androidx.lifecycle.Observer;

import com.si.simembers.LeftMenuActivity;
import com.si.simembers.model.NotifyResponse;
import kotlin.text.StringsKt;
import app.settings.AppConfig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class NotifyResponseObserver implements Observer {
    public static final NotifyResponseObserver INSTANCE = new NotifyResponseObserver();

    @Override
    public final void onChanged(Object p0) {
        List<NotifyResponse.PushList> pushList;
        NotifyResponse notifyResponse = (NotifyResponse) p0;
        int i = LeftMenuActivity.defaultIndex;
        String openedTime = AppConfig.INSTANCE.getPrefs().getString("pref_notify_opened_time", "");
        if (openedTime == null) {
            openedTime = "";
        }
        // A null response or a null push list ends the call before any filtering.
        if (notifyResponse == null || (pushList = notifyResponse.getPushList()) == null) {
            return;
        }
        // Notifications newer than the last time the list was opened
        ArrayList arrayList = new ArrayList();
        for (NotifyResponse.PushList item : pushList) {
            // Dates are compared as strings, character by character. They sort by time only when
            // both share one fixed-width format; otherwise "10" sorts before "9".
            if (item.getDate().compareTo(openedTime) > 0) {
                arrayList.add(item);
            }
        }
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            String opened = ((NotifyResponse.PushList) it.next()).getOpened();
            StringsKt.equals(opened, "N", true);
        }
    }
}
