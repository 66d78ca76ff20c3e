/*
 * A shared, stateless no-argument callback that calls AppUtils.requestLogin and returns Unit,
 * doing the same as FlushLogAction.
 */
package app.home;

import app.ui.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResetBestAction extends Lambda implements Function0 {
    public static final ResetBestAction INSTANCE = new ResetBestAction();

    public ResetBestAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        AppUtils.requestLogin();
        return Unit.INSTANCE;
    }
}
