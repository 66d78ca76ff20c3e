/*
 * Keeps a TabLayout in step with a ViewPager2 adapter. populateTabs builds one tab per adapter
 * item, lets the TabConfigStrategy set each one up, then selects the tab matching the pager's
 * current page. AdapterDataObserver reruns populateTabs on any adapter change.
 * PageTabSelectedListener turns tab taps into pager scrolls, and PageChangeListener moves the tab
 * indicator and selection as the pager scrolls. The constructor leaves the adapter, the observer
 * and the listener fields unset.
 */
package app.ui.events;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import java.lang.ref.WeakReference;

import app.ui.UiUtilsKt;

/**
 * Mediates changes between a TabLayout and a ViewPager2 so that page change events cause the
 * relevant tab to be selected and tap events on the tabs cause the ViewPager2's current item to
 * change.
 */
public final class TabMediator {

    /**
     * Called once per new tab with its adapter position, before the tab is added.
     */
    public final TabConfigStrategy strategy;

    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    public final boolean autoRefresh;
    public final boolean smoothScroll;

    public RecyclerView.Adapter<?> adapter;
    public boolean dirty;

    public RecyclerView.AdapterDataObserver adapterObserver;
    public TabLayout.OnTabSelectedListener tabSelectedListener;

    public TabMediator(TabLayout tabLayout, ViewPager2 viewPager, TabMediator.TabConfigStrategy strategy) {
        // Both flags are fixed to true; no constructor argument changes them.
        this.autoRefresh = true;
        this.smoothScroll = true;

        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.strategy = strategy;
    }

    /**
     * Rebuilds the whole tab set from the adapter on each call. With a null adapter, tabLayout.removeAllTabs()
     * still runs but no tabs are built.
     */
    public final void populateTabs() {
        // Clearing first means each call rebuilds from scratch instead of diffing against the
        // existing tabs.
        this.tabLayout.removeAllTabs();
        RecyclerView.Adapter<?> adapter = this.adapter;
        if (adapter != null) {
            int adapterCount = adapter.getItemCount();

            TabLayout.Tab tab;
            for(int i = 0; i < adapterCount; ++i) {
                tab = this.tabLayout.newTab();
                this.strategy.configureTab(tab, i);
                // Tabs are added unselected, so the loop itself selects nothing; the selection is
                // settled once below.
                this.tabLayout.addTab(tab, false);
            }

            if (adapterCount > 0) {
                int lastTab = this.tabLayout.getTabCount() - 1;
                // Clamps to the last tab when the pager's current item lies past the new count;
                // with 3 tabs and current item 5, tab 2 is selected.
                int currItem = Math.min(this.viewPager.getCurrentItem(), lastTab);
                if (currItem != this.tabLayout.getSelectedTabPosition()) {
                    tab = this.tabLayout.getTabAt(currItem);
                    this.tabLayout.selectTab(tab, true);
                }
            }
        }
    }

    public interface TabConfigStrategy {
        void configureTab(TabLayout.Tab tab, int position);
    }

    public static final class PageTabSelectedListener implements TabLayout.OnTabSelectedListener {
        private final ViewPager2 viewPager;
        private final boolean smoothScroll;

        public PageTabSelectedListener(ViewPager2 viewPager, boolean smoothScroll) {
            this.viewPager = viewPager;
            this.smoothScroll = smoothScroll;
        }

        public void onTabSelected(TabLayout.Tab tab) {
            UiUtilsKt.scrollPager(this.viewPager, tab.getPosition(), this.smoothScroll);
        }

        public void onTabUnselected(TabLayout.Tab tab) {
        }

        public void onTabReselected(TabLayout.Tab tab) {
        }
    }


    public static final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
        private final WeakReference<TabLayout> tabLayoutRef;
        /**
         * ViewPager2 scroll states are 0 idle, 1 dragging and 2 settling; the previous value lets
         * the callbacks tell a user drag from a programmatic settle.
         */
        private int scrollState;
        private int previousScrollState;

        public PageChangeListener(TabLayout tabLayout) {
            // Held weakly so this callback does not keep the TabLayout alive; each callback does
            // nothing once the reference is cleared.
            this.tabLayoutRef = new WeakReference<>(tabLayout);
            this.scrollState = 0;
            this.previousScrollState = 0;
        }

        public void onPageScrollStateChanged(int state) {
            this.previousScrollState = this.scrollState;
            this.scrollState = state;
        }

        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            TabLayout tabLayout = this.tabLayoutRef.get();
            if (tabLayout != null) {
                // Text and indicator follow the scroll unless the pager is settling after a programmatic change
                boolean updateText = scrollState != 2 || previousScrollState == 1;
                // Settling after a drag (previous state 1) updates both text and indicator;
                // settling straight from idle (previous state 0) updates neither, leaving
                // selection to onPageSelected.
                boolean updateIndicator = scrollState != 2 || previousScrollState != 0;
                tabLayout.setScrollPosition(position, positionOffset, updateText, updateIndicator);
            }

        }

        public void onPageSelected(int position) {
            TabLayout tabLayout = this.tabLayoutRef.get();
            if (tabLayout != null) {
                if (tabLayout.getSelectedTabPosition() != position) {
                    // Skips pages that have no tab instead of passing a null tab into selectTab.
                    if (position < tabLayout.getTabCount()) {
                        // The indicator animates only when idle, or when settling that began from
                        // idle; during a drag it has already followed the scroll.
                        boolean updateIndicator = this.scrollState == 0 || this.scrollState == 2 && this.previousScrollState == 0;
                        TabLayout.Tab tab = tabLayout.getTabAt(position);
                        tabLayout.selectTab(tab, updateIndicator);
                    }

                }
            }
        }
    }

    public final class AdapterDataObserver extends RecyclerView.AdapterDataObserver {
        /**
         * Every kind of change, whatever its range or payload, triggers a full rebuild.
         */
        public void onChanged() {
            TabMediator.this.populateTabs();
        }

        public void onItemRangeChanged(int positionStart, int itemCount) {
            TabMediator.this.populateTabs();
        }

        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            TabMediator.this.populateTabs();
        }

        public void onItemRangeInserted(int positionStart, int itemCount) {
            TabMediator.this.populateTabs();
        }

        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            TabMediator.this.populateTabs();
        }

        public void onItemRangeRemoved(int positionStart, int itemCount) {
            TabMediator.this.populateTabs();
        }
    }

}
