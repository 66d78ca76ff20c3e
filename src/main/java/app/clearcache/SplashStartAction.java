/*
 * Callback that calls prepareIntro on the stored SplashActivity and returns Unit. Code that holds
 * only a Kotlin Function0 can therefore start the intro setup.
 */
package app.clearcache;

import com.si.simembers.SplashActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SplashStartAction extends Lambda implements Function0 {
    public final SplashActivity activity;

    public SplashStartAction(SplashActivity splashActivity) {
        super(0);
        this.activity = splashActivity;
    }

    @Override
    public final Object invoke() {
        SplashActivity splashActivity = this.activity;
        int i = SplashActivity.DEFAULT_FLAG;
        splashActivity.prepareIntro();
        return Unit.INSTANCE;
    }
}
