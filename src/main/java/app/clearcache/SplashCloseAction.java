/*
 * No-argument Kotlin callback that only finishes the stored SplashActivity and returns Unit.
 * Unlike SplashErrorDialogAction, it does not call AppUtils.handleExit.
 */
package app.clearcache;

import com.si.simembers.SplashActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SplashCloseAction extends Lambda implements Function0 {
    public final SplashActivity activity;

    public SplashCloseAction(SplashActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
