/*
 * A singleton no-argument function that clears SivApp's appConfig and returns Unit; super(0)
 * declares its arity of zero.
 */
package app.home;

import com.si.simembers.SivApp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReleaseAppResourcesAction extends Lambda implements Function0 {

    public static final ReleaseAppResourcesAction INSTANCE = new ReleaseAppResourcesAction();

    @Override
    public Object invoke() {
        SivApp.getInstance().appConfig.clear();
        return Unit.INSTANCE;
    }

    public ReleaseAppResourcesAction() {
        super(0);
    }
}
