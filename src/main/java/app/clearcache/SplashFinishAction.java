package app.clearcache;

import com.si.simembers.SplashActivity;
import hd.Unit;
import td.Function0;
import ud.Lambda;

/**
 * Callback that only finishes the splash activity, without the exit handling.
 */
public final class SplashFinishAction extends Lambda implements Function0 {
    public final SplashActivity activity;

    public SplashFinishAction(SplashActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
