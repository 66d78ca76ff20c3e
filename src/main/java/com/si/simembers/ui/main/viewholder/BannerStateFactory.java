/*
 * Supplies a new, empty CompositeDisposable each time invoke() runs. LiveNoticeBannerViewHolder
 * hands the shared INSTANCE to LazyKt.lazy, so each holder's countdown container is created on its
 * first getTimer() call.
 */
package com.si.simembers.ui.main.viewholder;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

// Initializer for the lazily created countdown subscriptions.
public final class BannerStateFactory extends Lambda implements Function0 {
    public static final BannerStateFactory INSTANCE = new BannerStateFactory();

    public BannerStateFactory() {
        super(0);
    }

    @Override
    public final CompositeDisposable invoke() {
        return new CompositeDisposable();
    }
}
