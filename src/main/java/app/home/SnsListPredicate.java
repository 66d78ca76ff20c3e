/*
 * A singleton test that is true for LiveInstagramModule modules, the rows of up to two items that
 * buildModuleList makes for an Instagram tab. A null argument fails the not-null check, and a
 * non-ModuleData argument fails the cast.
 */
package app.home;

import com.si.simembers.ui.main.ModuleData;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SnsListPredicate extends Lambda implements Function1 {

    public static final SnsListPredicate INSTANCE = new SnsListPredicate();

    @Override
    public Object invoke(Object obj) {
        ModuleData moduleData = (ModuleData) obj;
        Intrinsics.checkNotNullParameter(moduleData, "it");
        return Boolean.valueOf(moduleData instanceof ModuleData.LiveInstagramModule);
    }

    public SnsListPredicate() {
        super(1);
    }
}
