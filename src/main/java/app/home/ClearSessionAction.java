/*
 * A shared, stateless no-argument callback that clears the application's appConfig and returns
 * Unit; each call repeats the clear.
 */
package app.home;

import com.si.simembers.SivApp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClearSessionAction extends Lambda implements Function0 {
    public static final ClearSessionAction INSTANCE = new ClearSessionAction();

    public ClearSessionAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        SivApp.getInstance().appConfig.clear();
        return Unit.INSTANCE;
    }
}
