/*
 * Kotlin function that builds a new SnapDistanceHelper on each call; the single INSTANCE is passed
 * to LazyKt.lazy, so each hot sale holder creates its helper once.
 */
package com.si.simembers.ui.main.viewholder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.ui2.SnapDistanceHelper;

public final class SnapHelperFactory extends Lambda implements Function0 {
    public static final SnapHelperFactory INSTANCE = new SnapHelperFactory();

    public SnapHelperFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new SnapDistanceHelper();
    }
}
