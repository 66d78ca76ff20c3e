package app.home;

import com.si.simembers.ui.main.ModuleData;

/**
 * Matches only ModuleData.BannerModule; every other ModuleData gives false.
 */
public final class BannerModulePredicate extends ud.j_2 implements td.l_2 {

    public static final BannerModulePredicate INSTANCE = new BannerModulePredicate();

    public BannerModulePredicate() {
        super(1);
    }

    @Override
    public Object invoke(Object objectData) {
        ModuleData it = (ModuleData) objectData;
        ud.i_2.f(it, "it");
        return it instanceof ModuleData.BannerModule;
    }
}
