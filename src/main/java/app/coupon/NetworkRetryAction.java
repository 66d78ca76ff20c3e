/*
 * Shared no-argument function whose invoke calls AppUtils.logout and returns Unit, the same as
 * NetworkErrorAction. The single INSTANCE is created in the static initializer and reused by every
 * caller.
 */
package app.coupon;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.ui.AppUtils;

public final class NetworkRetryAction
extends Lambda<Unit>
implements Function0<Unit> {
    public static final NetworkRetryAction INSTANCE;

    static {
        NetworkRetryAction networkRetryAction;
        INSTANCE = networkRetryAction = new NetworkRetryAction();
    }

    public NetworkRetryAction() {
        super(0);
    }

    @Override
    public Unit invoke() {
        AppUtils.logout();
        return Unit.INSTANCE;
    }
}
