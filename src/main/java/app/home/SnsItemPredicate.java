/*
 * A singleton test that is true for LiveYoutubeTypeData modules, the per-item rows that
 * buildModuleList adds for a non-Instagram tab. A null argument fails the not-null check, and a
 * non-ModuleData argument fails the cast.
 */
package app.home;

import com.si.simembers.ui.main.ModuleData;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SnsItemPredicate extends Lambda implements Function1 {

    public static final SnsItemPredicate INSTANCE = new SnsItemPredicate();

    @Override
    public Object invoke(Object obj) {
        ModuleData moduleData = (ModuleData) obj;
        Intrinsics.checkNotNullParameter(moduleData, "it");
        return Boolean.valueOf(moduleData instanceof ModuleData.LiveYoutubeTypeData);
    }

    public SnsItemPredicate() {
        super(1);
    }
}
