/*
 * Shared observer that logs each footer payload and stores it in AppCache.footerData, replacing
 * the previous value. A null payload is logged as "footer received null" and stored as null.
 */
package app.clearcache;

import androidx.lifecycle.Observer;

import app.logging.Logger;
import com.si.simembers.MainActivity;
import com.si.simembers.model.FooterData;
import app.data.AppCache;
import kotlin.jvm.internal.Intrinsics;

public final class FooterDataObserver implements Observer {
    public static final FooterDataObserver INSTANCE = new FooterDataObserver();

    @Override
    public final void onChanged(Object p0) {
        FooterData footerData = (FooterData) p0;
        int i = MainActivity.defaultRequestCode;
        Logger.log(Intrinsics.stringPlus("footer received ", footerData));
        AppCache.footerData = footerData;
    }
}
