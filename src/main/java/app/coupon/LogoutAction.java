/*
 * Shared no-argument function that clears the application instance's configuration when invoked
 * and returns Unit. The static INSTANCE is built once in the static initializer and reused, so
 * callers need not create new objects.
 */
package app.coupon;

import com.si.simembers.SivApp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LogoutAction
extends Lambda<Unit>
implements Function0<Unit> {
    public static final LogoutAction INSTANCE;

    static {
        LogoutAction logoutAction;
        INSTANCE = logoutAction = new LogoutAction();
    }

    public LogoutAction() {
        super(0);
    }

    @Override
    public Unit invoke() {
        SivApp.getInstance().appConfig.clear();
        return Unit.INSTANCE;
    }
}
