/*
 * Predicate over ModuleData that returns true only for BestTabSmall3PrdData modules, with a shared
 * INSTANCE so callers need not create their own.
 */
package app.home;

import com.si.simembers.ui.main.ModuleData;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ModuleTypeFilter extends Lambda<Boolean> implements Function1<ModuleData, Boolean> {

    public static final ModuleTypeFilter INSTANCE = new ModuleTypeFilter();

    public ModuleTypeFilter() {
        super(1);
    }

    @Override
    public Boolean invoke(ModuleData it) {
        return it instanceof ModuleData.BestTabSmall3PrdData;
    }
}
