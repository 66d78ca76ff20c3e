/*
 * Shared zero-argument Kotlin function that asks AppUtils to start a login and returns Unit, so it
 * fits wherever a Function0 callback is expected.
 */
package app.clearcache;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.ui.AppUtils;

public final class RunAndReturnUnit extends Lambda implements Function0 {
    public static final RunAndReturnUnit INSTANCE = new RunAndReturnUnit();

    @Override
    public Object invoke() {
        AppUtils.requestLogin();
        return Unit.INSTANCE;
    }

    public RunAndReturnUnit() {
        super(0);
    }
}
