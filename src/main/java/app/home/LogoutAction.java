package app.home;

import com.si.simembers.SivApp;

import core.Unit;
import functions.Callback;
import runtime.Lambda;

public final class LogoutAction extends Lambda implements Callback {
    public static final LogoutAction INSTANCE = new LogoutAction();

    public LogoutAction() {
        super(0);
    }

    /**
     * Clears the app-wide config on SivApp, the same body as ClearSessionAction.
     */
    @Override
    public Object invoke() {
        SivApp.getInstance().appConfig.clear();
        return Unit.INSTANCE;
    }
}
