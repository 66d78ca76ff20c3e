/*
 * A singleton no-argument function that calls AppUtils.requestLogin and returns Unit, for use
 * wherever a Kotlin Function0 is taken.
 */
package app.home;

import app.ui.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResetStateAction extends Lambda implements Function0 {

    public static final ResetStateAction INSTANCE = new ResetStateAction();

    @Override
    public Object invoke() {
        AppUtils.requestLogin();
        return Unit.INSTANCE;
    }

    public ResetStateAction() {
        super(0);
    }
}
