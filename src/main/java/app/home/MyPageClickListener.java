/*
 * Singleton no-argument callback that asks AppUtils to start login and returns Unit; it holds no
 * state, so INSTANCE is shared.
 */
package app.home;

import app.ui.AppUtils;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class MyPageClickListener extends Lambda implements Function0 {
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
