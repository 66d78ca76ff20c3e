/*
 * Robolectric tests that drive Main's navigation through an AppRun session. Each test starts Main
 * and then acts: a bottom-bar click, a LinkAction posted on LiveEventBus, a JavaScript bridge call
 * or a menu row tap. It then uses run.follow to get the Activity that was started and checks its
 * type or its extra_link extra. Results and intents from child screens are handed back to Main by
 * hand with receiveResult or onNewIntent. run.current is pointed back at main before a follow that
 * should see what Main starts next. Two private helpers share the menu-opening steps and the
 * Home-reload checks.
 */
package com.si.simembers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.si.simembers.AppRun.tap;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import app.brirenex.SivInterface;
import app.home.MainTabPagerAdapter;
import app.home.ModuleAdapter;
import app.settings.AppConfig;
import app.ui.events.LinkAction;
import app.ui.events.LinkType;
import app.ui.events.LiveEventBus;
import com.belnovex.android.SPUtility;
import com.si.simembers.databinding.ViewNotifyItemBinding;
import com.si.simembers.model.NotifyDataSet;
import com.si.simembers.model.TabItem;
import com.si.simembers.ui.main.ModuleData;
import menu.QuickMenuViewHolder;
import notify.NotifyAdapter;

/** Navigation out of Main: the bottom bar, posted row links, the web screen's answers, the push list. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    /** A new process on a phone that is online: the bus's debounce starts clear. */
    @Before
    public void newProcessOnline() {
        // The debounce time is read through the class, not an instance, so a value left by an
        // earlier test in the same JVM could make this test's first post look too soon; zero lets
        // the first post through.
        LiveEventBus.lastEventTime = 0;
        // Robolectric's ConnectivityManager is given capabilities with NET_CAPABILITY_INTERNET for
        // its active network, so code that asks for the active network's capabilities finds it
        // online.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), internet);
    }

    @Test
    public void bottomBarOpensTheLeftMenuItsChoiceAndTheServersPages() throws Exception {
        // AppRun is closed when the block ends, even when an assert throws, so each test gets its
        // own session.
        try (AppRun run = new AppRun()) {
            Activity main = run.startMain();
            // icon1 is the bottom bar's first button; follow should return the LeftMenuActivity it
            // starts within 1000 ms.
            main.findViewById(R.id.icon1).performClick();
            Activity menu = run.follow(1000);
            assertTrue(menu instanceof LeftMenuActivity);
            // The menu's choice comes back to Main, which opens it.
            shadowOf(main).receiveResult(menu.getIntent(), Activity.RESULT_OK,
                    new Intent().putExtra("extra_link_event", new LinkAction("/event/initEvent.siv?no=1", LinkType.DEFAULT)));
            // After receiveResult, Main starts the chosen link's screen, so follow must look from
            // main again. The relative path comes back joined to AppConfig.siteUrl, as siteUrl +
            // "/event/initEvent.siv?no=1".
            run.current = main;
            assertEquals(AppConfig.siteUrl + "/event/initEvent.siv?no=1", run.follow(1000).getIntent().getStringExtra("extra_link"));
            run.current = main;
            // icon2 goes straight to a fixed server page rather than through the menu.
            main.findViewById(R.id.icon2).performClick();
            Activity web = run.follow(1000);
            assertTrue(web instanceof WebViewActivity);
            assertEquals(AppConfig.siteUrl + "/dispctg/brandAtoZTab.siv", web.getIntent().getStringExtra("extra_link"));
        }
    }

    /** The bottom bar's recent-product button (tag "003") shows the goods page the member opened last, and its own icon once they log out. */
    @Test
    public void theRecentButtonShowsTheGoodsLastOpenedUntilLogout() throws Exception {
        try (AppRun run = new AppRun()) {
            // The member is logged in on the server before Main starts, so Main loads as M0001.
            run.server.login("M0001");
            Activity main = run.startMain();
            LiveEventBus.INSTANCE.postSection(new LinkAction("/goods/initDetailGoods.siv?goodsNo=G0003", LinkType.DEFAULT), true);
            Activity goods = run.follow(1000);
            run.idle(1000);
            // Back from the goods page, Main asks for the recent product again
            shadowOf(main).receiveResult(goods.getIntent(), Activity.RESULT_CANCELED, null);
            run.idle(1000);
            // icon5 is a ViewGroup whose first child is the ImageView that Glide loads into.
            ImageView icon = (ImageView) ((ViewGroup) main.findViewById(R.id.icon5)).getChildAt(0);
            // The icon's image request names the image it shows
            Object shown = icon.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
            // String.valueOf keeps a null tag from throwing: it reads "null", fails the check and
            // becomes the message.
            assertTrue(String.valueOf(shown), String.valueOf(shown).contains("/img/goods3.png"));
            // Logged out, the member has no recent product: the button shows its own icon again
            run.current = main;
            // Logout goes through the web screen, so follow is run from main to catch the
            // WebViewActivity it starts.
            LiveEventBus.INSTANCE.postSection(new LinkAction("/login/sivAppLogout.siv", LinkType.DEFAULT), true);
            Activity web = run.follow(1000);
            run.idle(1000);
            ((MainActivity) main).onNewIntent(shadowOf(web).getNextStartedActivity());
            run.idle(1000);
            shown = icon.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
            assertTrue(String.valueOf(shown), String.valueOf(shown).contains("/img/tab_recent.png"));
        }
    }

    @Test
    public void aLoggedInMembersMenuHeaderShowsTheirNameAlone() throws Exception {
        try (AppRun run = new AppRun()) {
            run.server.login("M0001");
            LeftMenuActivity menu = openMenu(run, run.startMain());
            // For a member, the header shows the name with a suffix, and the login prompt's text
            // is empty.
            assertEquals("Hong Gildong님", menu.binding.userName.getText().toString());
            assertEquals("", menu.binding.gotoLogin.getText().toString());
        }
    }

    @Test
    public void aLoggedInMembersMenuShowsALogoutRowTallEnoughToTap() throws Exception {
        try (AppRun run = new AppRun()) {
            run.server.login("M0001");
            LeftMenuActivity menu = openMenu(run, run.startMain());
            RecyclerView list = menu.binding.recyclerView;
            // findViewHolderForAdapterPosition returns null for rows not laid out, so the list
            // scrolls to the last row and idles before the lookup.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            run.idle(300);
            ViewGroup row = (ViewGroup) list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView;
            assertEquals("로그아웃", ((TextView) row.getChildAt(0)).getText().toString());
            // 48 dp in pixels: at density 1.0 the row needs at least 48 px, at 2.0 at least 96 px.
            // isShown also needs every ancestor visible.
            assertTrue(row.isShown() && row.getHeight() >= 48 * menu.getResources().getDisplayMetrics().density);
        }
    }

    /** The menu's EVENT row opens the events: Main comes back on its EVENT tab. */
    @Test
    public void theMenusEventRowOpensTheEventTab() throws Exception {
        try (AppRun run = new AppRun()) {
            MainActivity main = (MainActivity) run.startMain();
            LeftMenuActivity menu = openMenu(run, main);
            // tap, from AppRun, taps the row labelled EVENT in the menu's list.
            tap(menu.binding.recyclerView, "EVENT");
            run.idle(1000);
            // The menu starts Main with an intent, given here to the running Main as the system
            // would.
            main.onNewIntent(shadowOf(menu).getNextStartedActivity());
            run.idle(3000);
            // The selected tab is read from Main's TabLayout after its tabs have had 3000 ms to
            // load.
            assertEquals("EVENT", main.binding.tabs.getTabAt(main.binding.tabs.getSelectedTabPosition()).getText().toString());
        }
    }

    /** The menu's quick links stand apart: two labels never read as one word (text measured as the start does). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theMenusQuickLinksStandApart() throws Exception {
        try (AppRun run = new AppRun()) {
            LeftMenuActivity menu = openMenu(run, run.startMain());
            RecyclerView list = menu.binding.recyclerView;
            RecyclerView quick = null;
            // Scans adapter positions from 0 until one holds a QuickMenuViewHolder, whose binding
            // holds the nested list of quick links.
            for (int i = 0; quick == null; i++) {
                RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
                quick = row instanceof QuickMenuViewHolder ? ((QuickMenuViewHolder) row).getBinding().menuList : null;
            }
            int[] first = new int[2], second = new int[2];
            TextView beauty = quick.getChildAt(0).findViewById(R.id.name);
            beauty.getLocationOnScreen(first);
            quick.getChildAt(1).findViewById(R.id.name).getLocationOnScreen(second);
            // getLocationOnScreen fills x then y. The first label's right edge must lie left of
            // the second's start: x 16 with width 60 ends at 76, so the second must start at 77 or
            // more.
            assertTrue(first[0] + beauty.getWidth() + " < " + second[0], first[0] + beauty.getWidth() < second[0]);
        }
    }

    @Test
    public void aRowLinkOpensTheWebScreenOrTheBrowser() throws Exception {
        try (AppRun run = new AppRun()) {
            Activity main = run.startMain();
            // A DEFAULT link with a relative path opens the web screen at siteUrl plus that path.
            LiveEventBus.INSTANCE.postSection(new LinkAction("/planshop/initPlanShop.siv?no=7", LinkType.DEFAULT), true);
            Activity web = run.follow(1000);
            assertTrue(web instanceof WebViewActivity);
            assertEquals(AppConfig.siteUrl + "/planshop/initPlanShop.siv?no=7", web.getIntent().getStringExtra("extra_link"));
            // The wait lets the first post's handling finish before the second post.
            run.idle(300);
            // WEB_EXTERNAL hands an absolute URL to ACTION_VIEW from Main itself, so it is read
            // with getNextStartedActivity instead of follow.
            LiveEventBus.INSTANCE.postSection(new LinkAction("https://brand.example/story", LinkType.WEB_EXTERNAL), true);
            Intent browser = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, browser.getAction());
            assertEquals("https://brand.example/story", browser.getDataString());
        }
    }

    /** Logged out, Main shows the guest's Home and its loading mark ends. */
    @Test
    public void theLogoutPageLogsTheMemberOutAndReturnsToMain() throws Exception {
        try (AppRun run = new AppRun()) {
            run.server.login("M0001");
            MainActivity main = (MainActivity) run.startMain();
            // Main's start stores the logged-in member's number in AppConfig.
            assertEquals("M0001", SivApp.getInstance().getAppConfig().getMbrNo());
            // The server's next Home answer leads with todayBest, so assertHomeReloaded can tell a
            // fresh load from the first one.
            run.server.homeAreas("todayBest");
            LiveEventBus.INSTANCE.postSection(new LinkAction("/login/sivAppLogout.siv", LinkType.DEFAULT), true);
            Activity web = run.follow(1000);
            run.idle(1000);
            // After the logout page, the web screen starts Main with extra_did_logout true and the
            // stored member number already set to the empty string.
            Intent back = shadowOf(web).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
            assertTrue(back.getBooleanExtra("extra_did_logout", false));
            assertEquals("", SivApp.getInstance().getAppConfig().getMbrNo());
            // The logout intent, given to Main, leads to the reload that assertHomeReloaded
            // checks.
            main.onNewIntent(back);
            run.idle(3000);
            assertHomeReloaded(main);
        }
    }

    /** The site's login page calls the app's bridge; back in Main, every tab is asked again for the member. */
    @Test
    public void aWebLoginReloadsMainOnTheWayBack() throws Exception {
        try (AppRun run = new AppRun()) {
            MainActivity main = (MainActivity) run.startMain();
            main.findViewById(R.id.icon2).performClick();
            Activity web = run.follow(1000);
            run.idle(1000);
            // The login and the new Home answer are set on the server before the bridge call, so
            // the reload fetches them.
            run.server.login("M0001");
            run.server.homeAreas("todayBest");
            WebView page = web.findViewById(R.id.webView);
            ((SivInterface) shadowOf(page).getJavascriptInterface("WebInterface")).webLoginAuth("M0001", "ENC-M0001", "");
            run.idle(1000);
            web.onBackPressed();
            // The web screen's result code after back is handed to Main, which reloads on the way
            // back.
            shadowOf(main).receiveResult(web.getIntent(), shadowOf(web).getResultCode(), null);
            run.idle(3000);
            assertHomeReloaded(main);
        }
    }

    @Test
    public void theAlarmLinkListsTheServersPushes() throws Exception {
        try (AppRun run = new AppRun()) {
            // The push SDK's settings, as the app's push set-up and FCM token leave them on a phone.
            SPUtility.getInstance(run.app).prefs.edit()
                    .putString("belnovex_server", run.server.origin())
                    .putString("belnovex_app_key", "app-key")
                    .putString("belnovex_project_token", "fcm-token").commit();
            run.startMain();
            // An ALARM LinkAction carries no path and opens NotifyActivity.
            LiveEventBus.INSTANCE.postSection(new LinkAction(LinkType.ALARM), true);
            NotifyActivity notify = (NotifyActivity) run.follow(1000);
            run.idle(2000);
            List<String> titles = new ArrayList<>();
            // getCurrentList gives the rows the adapter was given, in order, so the titles follow
            // the server's order.
            for (NotifyDataSet row : ((NotifyAdapter) notify.binding.recyclerView.getAdapter()).getCurrentList()) {
                titles.add(row.getData().getTitle());
            }
            assertEquals(List.of("Spring sale", "Live tonight"), titles);
            // A row reads its title with the unread mark, its text and date, then the divider that closes it.
            ViewNotifyItemBinding row = ((NotifyAdapter.ItemHolder) notify.binding.recyclerView.findViewHolderForAdapterPosition(0)).getBinding();
            // The layout order is checked through bounds: title above text, date above divider.
            assertTrue(row.title.getBottom() <= row.content.getTop() && row.date.getBottom() <= row.divider.getTop());
            assertTrue(row.unRead.isShown() && row.unRead.getWidth() > 0 && row.unRead.getHeight() > 0);
        }
    }

    /** Main's loading has ended and Home shows the full reload's answer (the stand-in's Today best first). */
    private static void assertHomeReloaded(MainActivity main) {
        // Boolean.FALSE rather than a falsy check: a null value, when loading was never set, also
        // fails.
        assertEquals(Boolean.FALSE, main.getViewModel().tabLoading.getValue());
        // fragmentCache is keyed by TabType; the Home fragment's view holds the module list.
        RecyclerView home = ((MainTabPagerAdapter) main.binding.viewPager.getAdapter()).fragmentCache.get(TabItem.TabType.Home).getView().findViewById(R.id.list);
        // A TodayBestModule first matches the todayBest Home answer set up on the server.
        assertTrue(((ModuleAdapter) home.getAdapter()).items.get(0) instanceof ModuleData.TodayBestModule);
    }

    /** Opens the left menu from Main's bottom bar, as a user does, its rows loaded. */
    private static LeftMenuActivity openMenu(AppRun run, Activity main) throws Exception {
        // The first bottom-bar button opens the menu, and the two-second wait lets its rows load
        // before the caller reads them.
        main.findViewById(R.id.icon1).performClick();
        LeftMenuActivity menu = (LeftMenuActivity) run.follow(1000);
        run.idle(2000);
        return menu;
    }
}
