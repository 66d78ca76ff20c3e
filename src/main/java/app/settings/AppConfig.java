/*
 * Static app configuration: site URLs, a user-agent string, preload paths and built-in mall
 * entries. Accessors read flags and JSON lists from the private SharedPreferences file pref_siv.
 * Every preference read goes through getPrefs and so needs SivApp's application context.
 */
package app.settings;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.si.simembers.SivApp;
import com.si.simembers.model.MallList;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AppConfig {
    public static String baseUrl = "https://m.store.example/";
    public static String siteUrl = "https://m.store.example";
    public static String mobileUrl = "https://m.store.example";

    public static boolean isLogViewOn() {
        return getPrefs().getBoolean("pref_log_view_on", false);
    }

    /**
     * Parses the JSON under pref_move_mall into MallItem objects using Gson and MallItemListToken.
     * A missing key falls back to "[]", giving an empty list. A stored JSON null makes fromJson
     * return null, and the not-null check then throws.
     */
    public static ArrayList<MallList.MallItem> getMallList() {
        String s = getPrefs().getString("pref_move_mall", "[]");
        String str = s == null ? "[]" : s;
        Type type = new MallItemListToken().getType();


        Object objectA = new Gson().fromJson(str, type);
        Intrinsics.checkNotNullExpressionValue(objectA, "Gson().fromJson(list, listType)");
        return (ArrayList) objectA;
    }

    /**
     * Evaluates to "SIV_SEARCH: SIV_MOBILE: 13.7: AOS: RELEASE".
     */
    public static String userAgent = Intrinsics.stringPlus("SIV_SEARCH: SIV_MOBILE: 13.7: AOS:", " RELEASE");

    /**
     * Mode 0 is Context.MODE_PRIVATE. Each call looks the file up through the context instead of
     * caching it.
     */
    public static SharedPreferences getPrefs() {
        SharedPreferences sharedPreferences = SivApp.getAppContext().getSharedPreferences("pref_siv", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "SivApp.context.getShared…ME, Context.MODE_PRIVATE)");
        return sharedPreferences;
    }

    /**
     * Alias of getPrefs.
     */
    public static SharedPreferences getPreferences() {
        return getPrefs();
    }

    /**
     * Alias of isLogViewOn.
     */
    public static boolean isLogEnabled() {
        return isLogViewOn();
    }

    public static String getSiteUrl() {
        return siteUrl;
    }

    public static boolean isChromeDebugOn() {
        return getPrefs().getBoolean("pref_chrome_debug_on", false);
    }

    /**
     * Returns "" when pref_when_main_notice_viewed has never been written.
     */
    public static String getMainPopupCloseDate() {
        String str = getPrefs().getString("pref_when_main_notice_viewed", "");

        return str;
    }

    /**
     * Fixed-size list from Arrays.asList: set works, but add or remove throws
     * UnsupportedOperationException.
     */
    public static final List<String> preloadPaths = Arrays.asList(new String[]{"/menu/lnb.siv", "/dispctg/brandAtoZTab.siv", "/main/initMain.siv", "/mypage/initMypageMain.siv", "/dispctg/searchRecentPrdAjax.siv?location=appUtilBar"});

    /**
     * Mutable ArrayList copy of two built-in mall entries, so callers may add or remove items.
     */
    public static final ArrayList<MallList.MallItem> mallItems = new ArrayList<>(Arrays.asList(new MallList.MallItem[]{new MallList.MallItem("MAIN MALL", "2131231021", "/main/initMain.siv?wise_area1=msiv_btmtab_mall&wise_area2=msiv_btmtab_mall_logo&wise_area3=msiv_btmtab_mall_logo_MAIN_MALL"), new MallList.MallItem("HOME MALL", "2131231020", "/homemall/main/initMain.siv")}));


    public static final AppConfig INSTANCE = new AppConfig();
}
