package app.settings;

import com.si.simembers.model.TabItem;
import com.si.simembers.model.home.MainPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MainState {
    public List<String> blockDeepLinks = new ArrayList();
    public List<String> whiteDomainLinks = new ArrayList();
    public String searchWord = "";
    public String categoryCode = "";
    public String memberName = "";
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
    public boolean mainPopupShown;
    public boolean refreshHome;
    public boolean refreshStyleNow;
    public HashMap<String, String> extras = new HashMap<>();
    public boolean needToReloadMain;
    public MainPopup mainPopupList;
    public String title = "";

    /**
     * Resets only the search word, category and member name; the recent lists, tabs, flags and
     * extras keep their values.
     */
    public final void clearSearchState() {
        this.searchWord = "";
        this.categoryCode = "";
        this.memberName = "";
    }

    public final void setCurrentTab(TabItem.TabType tabType) {
        Intrinsics.checkNotNullParameter(tabType, "<set-?>");
        this.currentTab = tabType;
    }

    public final void setSearchWord(String mbrNo) {
        this.searchWord = mbrNo == null ? "" : mbrNo;
    }

    public final void setCategoryCode(String encMbrNo) {
        this.categoryCode = encMbrNo == null ? "" : encMbrNo;
    }

    /** A login on a web page: Main reloads when the member returns to it. */
    public final void setWebLoggedIn(boolean webLoggedIn) {
        this.needToReloadMain = webLoggedIn;
    }

    /** The member number, read through SivApp.session. */
    public final String getMbrNo() {
        return this.searchWord;
    }

    /** The encrypted member number that the SDKs take as the customer id. */
    public final String getCustomerId() {
        return this.categoryCode;
    }

    /** Logout: the member's ids and login flag go; the server's lists, tabs and flags stay. */
    public final void clear() {
        clearSearchState();
        this.needToReloadMain = false;
    }
}
