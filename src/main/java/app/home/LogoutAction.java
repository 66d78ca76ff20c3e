/*
 * A shared, stateless no-argument callback that clears the application's appConfig and returns
 * Unit; PromotionObserver passes it to the login-required confirm dialog.
 */
package app.home;

import com.si.simembers.SivApp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LogoutAction extends Lambda implements Function0 {
    public static final LogoutAction INSTANCE = new LogoutAction();

    public LogoutAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        SivApp.getInstance().appConfig.clear();
        return Unit.INSTANCE;
    }
}
