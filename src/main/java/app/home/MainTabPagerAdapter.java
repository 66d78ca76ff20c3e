/*
 * Supplies one page per TabItem to a view pager, building a fragment type from each tab's TabType.
 * Native tab fragments get the tab text, scheme and main API URL as Bundle arguments. Any other
 * tab type becomes a web tab built by MainWebTabFragment's factory from the site URL.
 * instantiateItem records the fragment at each position in fragmentCache by tab type, so other
 * code can reach a tab's fragment.
 */
package app.home;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.si.simembers.model.TabItem;

import app.fragments.RequestParams;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.List;

public final class MainTabPagerAdapter extends FragmentPagerAdapter {
    public final List<TabItem> mainTabs;
    /**
     * Keyed by tab type, so two tabs of the same type keep only the fragment instantiated last.
     */
    public final HashMap<TabItem.TabType, RequestParams> fragmentCache = new HashMap<>();

    public MainTabPagerAdapter(List<TabItem> mainTabs, FragmentManager fm) {
        // Behavior 1 resumes only the current page, so other pages stay started but not resumed.
        super(fm, 1);
        Intrinsics.checkNotNullParameter(mainTabs, "mainTabs");
        this.mainTabs = mainTabs;
    }

    @Override
    public int getCount() {
        return this.mainTabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return this.mainTabs.get(position).getTxt();
    }

    /** One fragment per tab type; a tab that shows no module list is a web tab. */
    @Override
    public Fragment getItem(int position) {
        TabItem tab = this.mainTabs.get(position);
        TabItem.TabType type = tab.getTabType();
        // A null scheme is stored as "", so fragments reading keyItemScheme never get null from
        // this adapter.
        String scheme = tab.getScheme() == null ? "" : tab.getScheme();
        RequestParams fragment;
        if (type == TabItem.TabType.Home) fragment = new HomeModuleFragment();
        else if (type == TabItem.TabType.Best) fragment = new BestModulesFragment();
        else if (type == TabItem.TabType.Event) fragment = new EventListFragment();
        else if (type == TabItem.TabType.Big) fragment = new BigPromoFragment();
        else if (type == TabItem.TabType.Deal) fragment = new DealFragment();
        else if (type == TabItem.TabType.Live) fragment = new LiveTabFragment();
        else if (type == TabItem.TabType.Magazine) fragment = new MagazineFragment();
        else return MainWebTabFragment.companion.newInstance(tab.getTxt(), scheme, tab.getSiteUrl());
        Bundle args = new Bundle();
        args.putString("keyItemText", tab.getTxt());
        args.putString("keyItemScheme", scheme);
        // Takes the main API URL, which may be null; the fragment's own fallback logic decides
        // what to load then.
        args.putString("keyItemUrl", tab.getMainApiUrl());
        fragment.setArguments(args);
        return fragment;
    }

    /** Keeps the fragment shown at each position, new or restored, under its tab type. */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // FragmentPagerAdapter calls getItem only when it has no fragment for the position, so
        // restored fragments also pass through here.
        Object fragment = super.instantiateItem(container, position);
        // The cast requires every page fragment to be a RequestParams.
        this.fragmentCache.put(this.mainTabs.get(position).getTabType(), (RequestParams) fragment);
        return fragment;
    }
}
