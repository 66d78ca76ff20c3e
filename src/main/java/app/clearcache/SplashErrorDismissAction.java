/*
 * Shares its body with SplashErrorDialogAction: AppUtils.handleExit on the stored activity, then
 * finish, returning Unit. Whichever of the two is attached, the exit steps are the same.
 */
package app.clearcache;

import com.si.simembers.SplashActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.ui.AppUtils;

public final class SplashErrorDismissAction extends Lambda implements Function0 {
    public final SplashActivity activity;

    public SplashErrorDismissAction(SplashActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        AppUtils.handleExit(this.activity);
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
