package app.home;

import com.si.simembers.model.TabItem;

import app.fragments.RequestParams;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.List;

/**
 * Count and titles are read from mainTabs on each call, so a position must be below
 * mainTabs.size() or get throws IndexOutOfBoundsException.
 */
public final class MainTabPagerAdapter extends androidx.fragment.app.f0_2 {
    public final List<TabItem> mainTabs;
    public final HashMap<TabItem.TabType, RequestParams> fragmentCache = new HashMap<>();

    public MainTabPagerAdapter(List<TabItem> mainTabs, androidx.fragment.app.x_2 fm) {
        super(fm, 1);
        Intrinsics.checkNotNullParameter(mainTabs, "mainTabs");
        this.mainTabs = mainTabs;
    }

    @Override
    public int c() {
        return this.mainTabs.size();
    }

    @Override
    public CharSequence d(int position) {
        return this.mainTabs.get(position).getTxt();
    }
}
