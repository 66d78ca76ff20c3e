package app.home;

import app.ui.AppUtils;
import core.Unit;
import functions.Callback;
import runtime.Lambda;

/**
 * Stateless shared callback. Each call moves to login and returns Unit.
 */
public final class ResetBestAction extends Lambda implements Callback {
    public static final ResetBestAction INSTANCE = new ResetBestAction();

    public ResetBestAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        AppUtils.moveToLogin();
        return Unit.INSTANCE;
    }
}
