package app.home;

import app.ui.AppUtils;
import functions.Callback;
import lang.Unit;
import runtime.Lambda;

/**
 * Stateless shared callback. super(0) matches invoke taking no arguments, and invoking it only
 * calls AppUtils.requestLogin.
 */
public final class MyPageClickListener extends Lambda implements Callback {
    public static final MyPageClickListener INSTANCE = new MyPageClickListener();

    public MyPageClickListener() {
        super(0);
    }

    @Override
    public final Object invoke() {
        AppUtils.requestLogin();
        return Unit.INSTANCE;
    }
}
