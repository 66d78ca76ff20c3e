package app.home;

import app.ui.AppUtils;
import core.Unit;
import functions.Callback;
import runtime.Lambda;

/**
 * Stateless shared callback that only moves to the login screen.
 */
public final class FlushLogAction extends Lambda implements Callback {
    public static final FlushLogAction INSTANCE = new FlushLogAction();

    public FlushLogAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        AppUtils.moveToLogin();
        return Unit.INSTANCE;
    }
}
