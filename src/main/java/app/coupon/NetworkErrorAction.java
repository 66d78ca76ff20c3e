/*
 * Shared no-argument function that calls AppUtils.logout when invoked and returns Unit. The single
 * INSTANCE is created in the static initializer and reused, so callers pass the same object each
 * time instead of allocating one.
 */
package app.coupon;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.ui.AppUtils;

public final class NetworkErrorAction
extends Lambda<Unit>
implements Function0<Unit> {
    public static final NetworkErrorAction INSTANCE;

    static {
        NetworkErrorAction networkErrorAction;
        INSTANCE = networkErrorAction = new NetworkErrorAction();
    }

    public NetworkErrorAction() {
        super(0);
    }

    @Override
    public Unit invoke() {
        AppUtils.logout();
        return Unit.INSTANCE;
    }
}
