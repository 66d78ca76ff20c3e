package app.settings;

import com.si.simembers.model.TabItem;
import com.si.simembers.model.home.MainPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import runtime.Intrinsics;

public final class MainState {
    public List<String> recentSearches = new ArrayList();
    public List<String> recentKeywords = new ArrayList();
    public String searchWord = "";
    public String categoryCode = "";
    public String lastUrl = "";
    public TabItem.TabType currentTab = TabItem.TabType.Home;
    /**
     * Reads currentTab, so it must stay declared below it, or it would be null. Later tab changes
     * do not update it.
     */
    public TabItem.TabType initialTab = this.currentTab;
    public boolean tabVisible = true;
    public boolean swipeEnabled;
    public boolean popupChecked;
    public boolean dataLoaded;
    public boolean noticeShown;
    public HashMap<String, String> extras = new HashMap<>();
    public boolean refreshing;
    public MainPopup popup;
    public String title = "";

    /**
     * Resets only the search word, category and last URL; the recent lists, tabs, flags and extras
     * keep their values.
     */
    public final void clearSearchState() {
        this.searchWord = "";
        this.categoryCode = "";
        this.lastUrl = "";
    }

    public final void setCurrentTab(TabItem.TabType tabType) {
        Intrinsics.checkNotNullParameter(tabType, "<set-?>");
        this.currentTab = tabType;
    }
}
