/*
 * A shared, stateless no-argument callback that calls AppUtils.requestLogin and returns Unit;
 * PromotionObserver passes it to the login-required confirm dialog.
 */
package app.home;

import app.ui.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FlushLogAction extends Lambda implements Function0 {
    public static final FlushLogAction INSTANCE = new FlushLogAction();

    public FlushLogAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        AppUtils.requestLogin();
        return Unit.INSTANCE;
    }
}
