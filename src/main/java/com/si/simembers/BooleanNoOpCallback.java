/*
 * A shared stateless Kotlin callback that takes a Boolean, unboxes it and returns Unit;
 * LeftMenuActivity installs INSTANCE as its default toggle callback.
 */
package com.si.simembers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BooleanNoOpCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public static final com.si.simembers.BooleanNoOpCallback INSTANCE = new com.si.simembers.BooleanNoOpCallback();

    @Override
    public Unit invoke(Boolean p1) {
        p1.booleanValue();
        return Unit.INSTANCE;
    }

    public BooleanNoOpCallback() {
        super(1);
    }
}
