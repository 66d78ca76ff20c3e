/*
 * Singleton predicate over ModuleData that returns Boolean true only for BannerModule instances; a
 * null argument fails checkNotNullParameter and a non-ModuleData argument fails the cast.
 */
package app.home;

import com.si.simembers.ui.main.ModuleData;

public final class BannerModulePredicate extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final BannerModulePredicate INSTANCE = new BannerModulePredicate();

    public BannerModulePredicate() {
        super(1);
    }

    @Override
    public Object invoke(Object objectData) {
        ModuleData it = (ModuleData) objectData;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        return it instanceof ModuleData.BannerModule;
    }
}
