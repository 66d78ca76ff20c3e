/*
 * Supplies tab titles and visibility for the brand-style tab strip, serving both TabMediator and
 * Material's TabLayoutMediator through one configureTab routine. Titles come from the style's tab
 * list. Positions are mapped using holder.getTabCount(), and position 0 and position count+1 are
 * hidden.
 */
package app.home.ui;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.si.simembers.model.home.BrandStyle;
import com.si.simembers.model.home.BrandStyleTab;
import com.si.simembers.ui.main.viewholder.BrandStyleViewHolder;

import java.util.List;

import app.ui.events.TabMediator;

/**
 * brand style tab configurator
 */
public final class BrandStyleTabConfigurator implements TabMediator.TabConfigStrategy,
        com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy {

    public final BrandStyle style;

    public final BrandStyleViewHolder holder;

    /**
     * constructor
     * @param style style
     * @param holder style holder
     */
    public BrandStyleTabConfigurator(BrandStyle style,
                              BrandStyleViewHolder holder) {
        this.style = style;
        this.holder = holder;
    }

    @Override
    public void configureTab(TabLayout.Tab tab, int position) {
        if (position != 0) {
            final List<BrandStyleTab> tabList = this.style.getTabList();
            String title = null;
            if (tabList != null) {
                // Position p reads list index (p - 1) mod tab count. With 3 tabs, positions 1, 2
                // and 3 read indices 0, 1 and 2, and position 4 wraps to index 0 but is then
                // hidden. Position 0 never gets here.
                final BrandStyleTab styleTab = tabList.get((position - 1) % this.holder.getTabCount());
                if (styleTab != null) {
                    title = styleTab.getTabTitle();
                }
            }
            // A null tab list or null entry sets the text to null instead of keeping an earlier
            // title.
            tab.setText(title);
        }

        // hide the tabs outside the real tab range
        if (position == 0 ||
                position == this.holder.getTabCount() + 1) {
            tab.view.setVisibility(View.GONE);
        }
    }

    /** Material's TabLayoutMediator (BrandStyleViewHolder) asks here: the same titles. */
    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        configureTab(tab, position);
    }
}
