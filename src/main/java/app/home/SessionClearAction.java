/*
 * Singleton no-argument callback that clears the application's appConfig via SivApp.getInstance()
 * and returns Unit; it keeps no state.
 */
package app.home;

import com.si.simembers.SivApp;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class SessionClearAction extends Lambda implements Function0 {
    public static final SessionClearAction INSTANCE = new SessionClearAction();

    public SessionClearAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        SivApp.getInstance().appConfig.clear();
        return Unit.INSTANCE;
    }
}
