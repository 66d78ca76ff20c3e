/*
 * Robolectric tests drive the main screen's tab pager against AppRun's server: each tab's module
 * list, the menus inside Best and Event, Home's rows, the footer, the shared video player and
 * icon-only controls. select picks a tab by its title, waits, and pulls that page's list out of
 * the pager adapter's fragment cache. Most tests then bring a row into view with
 * scrollToPositionWithOffset and run.idle, so its holder is bound before they read it. texts and
 * all walk the view tree depth first, and position finds a module's index in the ModuleAdapter's
 * items. Two pieces of state outlive a single view: the static LiveEventBus.lastEventTime, reset
 * before every test, and the player in AppStateHolder.instance.sessionInfo, which the video tests
 * inspect.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.si.simembers.AppRun.find;
import static com.si.simembers.AppRun.tap;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.material.tabs.TabLayout;
import com.si.simembers.AppRun;
import com.si.simembers.R;
import com.si.simembers.ui.camerasearch.CameraSearchActivity;
import com.si.simembers.ui.main.ModuleData;
import com.si.simembers.ui.main.viewholder.CommonBeltBannerListViewHolder;
import com.si.simembers.ui.main.viewholder.CommonBeltTextBannerListViewHolder;
import com.si.simembers.ui.main.viewholder.HomeMainBannerViewHolder;
import com.si.simembers.ui.main.viewholder.LiveBroadCastViewHolder;
import com.si.simembers.ui.main.viewholder.VtvViewHolder;
import com.si.simembers.ui.main.viewholder.qualavik.QualaVikViewHolder;

import app.home.ui.BrandQuickMenuViewHolder;
import app.home.ui.TodayBestViewHolder;
import app.qualavik.QualaVikAdapter;
import app.settings.AppConfig;
import app.ui.events.LiveEventBus;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The main tabs: each tab's own endpoint shown in its list, the menus inside Best and Event, and the Home areas. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2000dp")
public class MainTabsTest {

    /** The menus' double-tap guard is static; a new run's clock starts again, as a new process's does. */
    @Before
    public void newProcess() {
        // Setting the time to zero puts the last event far in the past, so the first tap in this
        // test passes the guard whatever an earlier test tapped.
        LiveEventBus.lastEventTime = 0;
    }

    @Test
    public void eachTabShowsItsServersModules() throws Exception {
        try (AppRun run = new AppRun()) {
            Activity main = run.startMain();
            // Each pair holds a tab's title and one text its server answer must put on that tab's
            // list.
            String[][] expected = {{"HOME", "Styling"}, {"BEST", "WOMEN"}, {"EVENT", "Coat week"}, {"BIG SALE", "Wool coat"},
                    {"DEAL", "Daily deal"}, {"LIVE", "STUDIO"}, {"MAGAZINE", "Coat guide"}};
            for (String[] tab : expected) {
                // Every tab is selected on the same activity in turn, and texts collects only
                // visible text.
                List<String> texts = texts(select(run, main, tab[0]));
                assertTrue(tab[0] + " shows " + texts, texts.contains(tab[1]));
            }
        }
    }

    @Test
    public void bestMenuSwitchesTheList() throws Exception {
        try (AppRun run = new AppRun()) {
            Activity main = run.startMain();
            RecyclerView list = select(run, main, "BEST");
            // Each pair holds a menu title and a text found only in that menu's list; the last
            // menu brings back the ranking with its category chips.
            String[][] menus = {{"많이 보는 상품", "coat"}, {"선물하기 좋은 상품", "#birthday"}, {"인기 있는 상품", "WOMEN"}};
            for (String[] menu : menus) {
                tap(list, menu[0]);
                // The wait covers the request for the chosen menu and the rebinding of the list.
                run.idle(3000);
                assertTrue(menu[0] + " shows " + texts(list), texts(list).contains(menu[1]));
            }
        }
    }

    /** Scrolled past Best's menu, its sticky copy lies over the list: a finger on an entry opens that menu. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void bestsStickyMenuTakesATouch() throws Exception {
        try (AppRun run = new AppRun()) {
            Activity main = run.startMain();
            RecyclerView list = select(run, main, "BEST");
            // This assumes the list is still at its top, so the child index equals the adapter
            // position. Scrolling by that row's bottom edge moves the in-list menu fully off the
            // top, which is when the sticky copy shows.
            list.scrollBy(0, list.getChildAt(position(list, ModuleData.SelectModuleData.class)).getBottom());
            run.idle(1000);
            // The touch goes to the page, which hands it to the view on top at that point
            View page = (View) list.getParent().getParent();
            View gift = find(page.findViewById(R.id.stickyTab), TextView.class, "선물하기 좋은 상품");
            // Window coordinates of the entry and of the page are both needed, because the event
            // must be given in the page's own coordinates.
            int[] at = new int[2], origin = new int[2];
            gift.getLocationInWindow(at);
            page.getLocationInWindow(origin);
            // A DOWN followed by an UP at the same point makes a tap.
            for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                // The x and y are the entry's centre relative to the page. For example, an entry
                // at (100, 300) in the window, on a page at (0, 200), with size 80x40, gives (100
                // - 0 + 40, 300 - 200 + 20) = (140, 120).
                page.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] - origin[0] + gift.getWidth() / 2f, at[1] - origin[1] + gift.getHeight() / 2f, 0));
            }
            run.idle(3000);
            assertTrue(texts(list).toString(), texts(list).contains("#birthday"));
        }
    }

    @Test
    public void eventMenuSwitchesTheList() throws Exception {
        try (AppRun run = new AppRun()) {
            Activity main = run.startMain();
            RecyclerView list = select(run, main, "EVENT");
            // The last menu returns the list to everything, which again includes the first page's
            // event.
            String[][] menus = {{"이벤트 혜택", "Welcome"}, {"브랜드 기획전", "Linen edit"}, {"제휴 혜택", "Card benefit"}, {"전체", "Coat week"}};
            for (String[] menu : menus) {
                tap(list, menu[0]);
                run.idle(3000);
                assertTrue(menu[0] + " shows " + texts(list), texts(list).contains(menu[1]));
            }
        }
    }

    @Test
    public void aBestKeywordOpensAndClosesItsProducts() throws Exception {
        try (AppRun run = new AppRun()) {
            RecyclerView list = select(run, run.startMain(), "BEST");
            tap(list, "많이 보는 상품");
            run.idle(3000);
            // The first keyword comes open, its products in the row under it
            int open = list.getAdapter().getItemCount();
            tap(list, "coat");
            run.idle(1000);
            assertEquals(open - 1, list.getAdapter().getItemCount());
            tap(list, "coat");
            run.idle(1000);
            assertEquals(open, list.getAdapter().getItemCount());
        }
    }

    /** The category chips sit side by side on screen; a chosen one shows that category's ranking. */
    @Test
    public void aBestCategoryChipShowsItsRanking() throws Exception {
        try (AppRun run = new AppRun()) {
            RecyclerView list = select(run, run.startMain(), "BEST");
            View chip = (View) find(list, TextView.class, "WOMEN").getParent();
            // The chip's right edge must lie inside its parent's width, so the chip is on screen
            // beside the others.
            assertTrue(chip.getRight() <= ((View) chip.getParent()).getWidth());
            tap(list, "WOMEN");
            run.idle(3000);
            List<String> shown = texts(list);
            // The ranking shows only the chosen category, so an item from another category must be
            // absent.
            assertTrue(shown.toString(), shown.contains("Wool coat") && !shown.contains("Wide jeans"));
        }
    }

    /** The server sends the event list a page at a time: scrolling down asks for the next page. */
    @Test
    @Config(qualifiers = "w480dp-h600dp")
    public void theEventListLoadsItsNextPageOnScroll() throws Exception {
        try (AppRun run = new AppRun()) {
            RecyclerView list = select(run, run.startMain(), "EVENT");
            int firstPage = list.getAdapter().getItemCount();
            // The loop scrolls at most 10 times by 300 px and stops early once the next page's
            // event is visible.
            for (int i = 0; i < 10 && !texts(list).contains("Linen sale"); i++) {
                list.scrollBy(0, 300);
                run.idle(1000);
            }
            assertTrue(texts(list).contains("Linen sale"));
            // This server's next page adds exactly one item, so the adapter grows by one.
            assertEquals(firstPage + 1, list.getAdapter().getItemCount());
        }
    }

    /** On a phone the broadcast's player fills the play area the holder sizes, the row shows whole under the header and its stream plays. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theLiveBroadcastPlaysItsStream() throws Exception {
        try (AppRun run = new AppRun()) {
            RecyclerView list = select(run, run.startMain(), "LIVE");
            LiveBroadCastViewHolder row = (LiveBroadCastViewHolder) list.findViewHolderForAdapterPosition(1);
            // The player must match the play area's height, which the holder sets.
            assertEquals(row.binding.areaPlay.getHeight(), row.binding.playerView.getHeight());
            assertTrue(row.itemView.getBottom() <= list.getHeight());
            // The expected URI is built from the test server's origin. The player checked is the
            // shared one in AppStateHolder, not a view of this row.
            assertEquals(run.server.origin() + "/live/R0.mp4",
                    String.valueOf(AppStateHolder.instance.sessionInfo.getCurrentMediaItem().playbackProperties.uri));
        }
    }

    /** With the big tab first, a start on the second tab shows the GNB's big text under the big tab, once. */
    @Test
    public void theBigTabTooltipShowsOnceOnStart() throws Exception {
        try (AppRun run = new AppRun()) {
            // The server is asked to put BIG SALE first among the tabs, which sets up the case the
            // Javadoc describes.
            run.server.firstTab("BIG SALE");
            Activity main = run.startMain();
            int tooltips = 0;
            // The tooltip is drawn in a window of its own, so every window except the main
            // activity's decor view is searched for the text.
            for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
                // find gives null when nothing matches, so each window adds 0 or 1 to the count.
                tooltips += window != main.getWindow().getDecorView() && find(window, TextView.class, "BIG") != null ? 1 : 0;
            }
            assertEquals(1, tooltips);
        }
    }

    @Test
    public void aTextBeltBannerOpensItsLink() throws Exception {
        try (AppRun run = new AppRun()) {
            RecyclerView list = select(run, run.startMain(), "HOME");
            // The search goes down one row at a time until the text belt's holder is bound at the
            // current position; there is no upper bound on the rows.
            for (int row = 0; !(list.findViewHolderForAdapterPosition(row) instanceof CommonBeltTextBannerListViewHolder); ) {
                ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(++row, 0);
                run.idle(300);
            }
            tap(list, "Free delivery");
            // follow waits for the activity that the tap starts and returns it, so its intent can
            // be checked.
            Activity page = run.follow(3000);
            assertEquals(AppConfig.siteUrl + "/event/initEvent.siv?no=7", page.getIntent().getStringExtra("extra_link"));
        }
    }

    /** A brand in the brand menu row opens its page, a full link on the shop's own site too. */
    @Test
    public void aBrandMenuOpensItsPage() throws Exception {
        try (AppRun run = new AppRun()) {
            // The server answers Home with only the brand menu area, so that row is at position 0.
            run.server.homeAreas("brandQuickMenu");
            RecyclerView list = select(run, run.startMain(), "HOME");
            // With a null text, find returns the first RecyclerView inside the row: the list of
            // brands.
            RecyclerView brands = find(list.findViewHolderForAdapterPosition(0).itemView, RecyclerView.class, null);
            View brand = brands.getChildAt(0);
            ((BrandQuickMenuViewHolder.BrandQuickMenuAdapter.BrandQuickMenuItemViewHolder) brands.getChildViewHolder(brand))
                    .setLinkUrl(AppConfig.siteUrl + "/brand/1.siv");
            brand.performClick();
            assertEquals(AppConfig.siteUrl + "/brand/1.siv", run.follow(3000).getIntent().getStringExtra("extra_link"));
        }
    }

    /** Main opens on a Home whose first row is the time deal: its deals show, looped. */
    @Test
    public void theTimeDealOnTopOfHomeShowsItsDealsOnStart() throws Exception {
        try (AppRun run = new AppRun()) {
            // The server answers Home with the time deal area, which makes it the first row.
            run.server.homeAreas("qualaVik");
            RecyclerView list = select(run, run.startMain(), "HOME");
            QualaVikViewHolder row = (QualaVikViewHolder) list.findViewHolderForAdapterPosition(0);
            // The row's adapter must report 4 items for the deals the server sent.
            assertEquals(4, row.qualaVikAdapter.getItemCount());
            // A deal whose sale has ended counts down no further than zero
            RecyclerView deals = find(row.itemView, RecyclerView.class, null);
            QualaVikAdapter.DealViewHolder deal = (QualaVikAdapter.DealViewHolder) deals.getChildViewHolder(deals.getChildAt(0));
            // Setting an end time in the past makes the remaining time negative before the
            // countdown clamps it.
            deal.saleEndTime = "20000101000000";
            deal.updateCountdown();
            // The expected text is a zero countdown followed by the row's fixed suffix.
            assertEquals("00:00:00 \ub0a8\uc74c", deal.binding.endedTime.getText().toString());
        }
    }

    @Test
    public void homeShowsEveryAreaOfItsAnswer() throws Exception {
        try (AppRun run = new AppRun()) {
            RecyclerView list = select(run, run.startMain(), "HOME");
            Set<Class<?>> rows = new HashSet<>();
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                run.idle(300);
                RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
                rows.add(row.getClass());
                // Each list inside a row lays out the items its adapter holds
                for (RecyclerView inner : all(row.itemView, RecyclerView.class, new ArrayList<>())) {
                    // An inner list passes if it has no adapter, if its adapter is empty, or if it
                    // has laid out at least one child.
                    assertTrue(row + " shows its items", inner.getAdapter() == null || inner.getAdapter().getItemCount() == 0 || inner.getChildCount() > 0);
                }
                if (row instanceof HomeMainBannerViewHolder) {
                    // The main banner's image must be exactly as wide as its pager.
                    assertEquals(((HomeMainBannerViewHolder) row).binding.viewPager.getWidth(), row.itemView.findViewById(R.id.image).getWidth());
                }
            }
            // containsAll only needs these four holder kinds among the rows seen; other kinds may
            // also appear.
            assertTrue(rows.toString(), rows.containsAll(Arrays.asList(CommonBeltBannerListViewHolder.class,
                    CommonBeltTextBannerListViewHolder.class, QualaVikViewHolder.class, VtvViewHolder.class)));
        }
    }

    @Test
    public void homeRowsAppearAsTheyScrollIntoView() throws Exception {
        try (AppRun run = new AppRun()) {
            RecyclerView list = select(run, run.startMain(), "HOME");
            // canScrollVertically(1) asks whether the list can still move down, so the loop ends
            // at the list's bottom.
            while (list.canScrollVertically(1)) {
                list.scrollBy(0, 200);
                run.idle(1000);
                for (int i = 0; i < list.getChildCount(); i++) {
                    // After each one-second wait, every visible row must have finished its entry
                    // animation: fully opaque and not shifted. The zero delta demands exact
                    // values.
                    assertEquals(1f, list.getChildAt(i).getAlpha(), 0f);
                    assertEquals(0f, list.getChildAt(i).getTranslationY(), 0f);
                }
            }
        }
    }

    @Test
    public void homePullToRefreshShowsTheNewAnswer() throws Exception {
        try (AppRun run = new AppRun()) {
            RecyclerView list = select(run, run.startMain(), "HOME");
            // The server's Home answer is changed after the first load, so only a real reload can
            // show the new area.
            run.server.homeAreas("todayBest");
            // A pull ends in the layout's refresh listener once its spinner settles (a view animation
            // whose end Robolectric doesn't reach)
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(list.getParent())).onRefresh();
            run.idle(3000);
            // The refreshed list must show the new area and no longer show the old Home's styling
            // row.
            assertTrue(texts(list).toString(), texts(list).contains("Today best") && !texts(list).contains("Styling"));
        }
    }

    @Test
    public void vtvShowsItsVideosAndTakesThePlayerOnceMostlyInView() throws Exception {
        try (AppRun run = new AppRun()) {
            RecyclerView list = select(run, run.startMain(), "HOME");
            List<? extends ModuleData> modules = ((ModuleAdapter) list.getAdapter()).items;
            int vtv = 0;
            // The first VTV module's index is found; the loop assumes Home's answer has one.
            while (!(modules.get(vtv) instanceof ModuleData.VtvModule)) {
                vtv++;
            }
            // The hot video plays above while only VTV's top edge shows
            ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(vtv, list.getHeight() - 20);
            run.idle(1000);
            SimpleExoPlayer player = AppStateHolder.instance.sessionInfo;
            assertTrue(player.getCurrentMediaItem().playbackProperties.uri.toString().endsWith("/video/hot1.mp4"));
            VtvViewHolder row = (VtvViewHolder) list.findViewHolderForAdapterPosition(vtv);
            assertEquals(3, row.binding.recyclerView.getAdapter().getItemCount());
            // Scrolling by the row's current top brings the row to the top of the list, so most of
            // it is in view.
            list.smoothScrollBy(0, row.itemView.getTop());
            run.idle(2000);
            // Once VTV is mostly in view, the shared player switches to VTV's first preview.
            assertTrue(player.getCurrentMediaItem().playbackProperties.uri.toString().endsWith("/video/vtv1-preview.mp4"));
        }
    }

    /** Scrolled back up, the hot video takes the shared player again: the VTV tile shows its still, not the hot video. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void vtvShowsItsStillOnceTheHotVideoTakesThePlayerBack() throws Exception {
        try (AppRun run = new AppRun()) {
            RecyclerView list = select(run, run.startMain(), "HOME");
            int vtv = position(list, ModuleData.VtvModule.class);
            ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(vtv, list.getHeight() - 20);
            run.idle(1000);
            VtvViewHolder row = (VtvViewHolder) list.findViewHolderForAdapterPosition(vtv);
            list.smoothScrollBy(0, row.itemView.getTop());
            run.idle(2000);
            VtvViewHolder.PlayViewHolder tile = (VtvViewHolder.PlayViewHolder) row.binding.recyclerView.findViewHolderForAdapterPosition(0);
            // While the tile plays in the shared player, its still thumbnail is hidden.
            assertEquals(View.GONE, tile.binding.thumbnail.getVisibility());
            // Scrolling back up half a screen brings the hot video back, and it takes the player
            // again.
            list.smoothScrollBy(0, -list.getHeight() / 2);
            run.idle(2000);
            assertTrue(AppStateHolder.instance.sessionInfo.getCurrentMediaItem().playbackProperties.uri.toString().endsWith("/video/hot1.mp4"));
            assertEquals(View.VISIBLE, tile.binding.thumbnail.getVisibility());
        }
    }

    /** The VTV and Today best lists each end in a MORE tile that shows its label. */
    @Test
    public void vtvAndTodayBestEndInAMoreTile() throws Exception {
        try (AppRun run = new AppRun()) {
            RecyclerView list = select(run, run.startMain(), "HOME");
            for (Class<?> module : Arrays.asList(ModuleData.VtvModule.class, ModuleData.TodayBestModule.class)) {
                int at = position(list, module);
                ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(at, 0);
                run.idle(1000);
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(at);
                // The holder's kind decides which binding holds the inner list.
                RecyclerView items = holder instanceof VtvViewHolder ? ((VtvViewHolder) holder).binding.recyclerView
                        : ((TodayBestViewHolder) holder).binding.recyclerView;
                // The last position is the MORE tile that ends each list.
                int last = items.getAdapter().getItemCount() - 1;
                items.scrollToPosition(last);
                run.idle(1000);
                View more = items.findViewHolderForAdapterPosition(last).itemView;
                // The tile must be laid out with a positive size and show its label text.
                assertTrue(module.getSimpleName(), more.getWidth() > 0 && more.getHeight() > 0 && texts(more).contains("더보기"));
            }
        }
    }

    /** A module's title stands above the list it names. */
    @Test
    public void moduleTitlesStandAboveTheirLists() throws Exception {
        try (AppRun run = new AppRun()) {
            Activity main = run.startMain();
            // Each row holds a tab title followed by pairs of a module class and the title that
            // module shows; the inner loop steps through those pairs from index 1.
            Object[][] tabs = {{"HOME", ModuleData.CurationModule.class, "Curation", ModuleData.StyleNowModule.class, "Style now",
                    ModuleData.VtvModule.class, "VTV"}, {"BIG SALE", ModuleData.BigPromoGoodsData.class, "New arrivals"},
                    {"MAGAZINE", ModuleData.MagazineRecommendData.class, "For you"}};
            for (Object[] tab : tabs) {
                RecyclerView list = select(run, main, (String) tab[0]);
                for (int i = 1; i < tab.length; i += 2) {
                    ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(position(list, (Class<?>) tab[i]), 0);
                    run.idle(1000);
                    TextView title = find(list, TextView.class, (String) tab[i + 1]);
                    // The first RecyclerView under the title's parent is taken as the list that
                    // the title names.
                    RecyclerView items = all((View) title.getParent(), RecyclerView.class, new ArrayList<>()).get(0);
                    // The title must be visible, and its bottom must not reach below the top of
                    // its list.
                    assertTrue(tab[i + 1] + " at " + title.getBottom() + ", its list at " + items.getTop(),
                            title.isShown() && title.getBottom() <= items.getTop());
                }
            }
        }
    }

    /** The big sale list is painted black: its goods' and modules' words are white on it, and its footer brings its own white. */
    @Test
    public void bigSaleWordsAreWhiteOnItsBlackList() throws Exception {
        try (AppRun run = new AppRun()) {
            RecyclerView list = select(run, run.startMain(), "BIG SALE");
            // The last text is looked up with a no-break space between its words.
            for (String words : new String[] {"New arrivals", "STUDIO", "Wool coat", "Coat\u00a0week"}) {
                assertEquals(words, Color.WHITE, find(list, TextView.class, words).getCurrentTextColor());
            }
            int footer = position(list, ModuleData.FooterModule.class);
            ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(footer, 0);
            run.idle(1000);
            View row = list.findViewHolderForAdapterPosition(footer).itemView;
            // The footer row paints its own white background on the black list.
            assertEquals(Color.WHITE, ((ColorDrawable) row.getBackground()).getColor());
        }
    }

    /** The footer's flip opens and closes the company info; its e-mail line asks for a mail app. */
    @Test
    public void theFooterFlipShowsAndHidesTheCompanyInfo() throws Exception {
        try (AppRun run = new AppRun()) {
            RecyclerView list = select(run, run.startMain(), "HOME");
            int footer = position(list, ModuleData.FooterModule.class);
            ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(footer, 0);
            run.idle(1000);
            View row = list.findViewHolderForAdapterPosition(footer).itemView;
            TextView info = row.findViewById(R.id.companyInfoText);
            // The company info already has text but starts hidden, so the flip must change its
            // visibility, not its content.
            assertTrue(info.getText().length() > 0 && !info.isShown());
            row.findViewById(R.id.companyInfoFlip).performClick();
            assertTrue(info.isShown());
            // With no app for mail links, the e-mail line's tap leaves Home as it is
            shadowOf(run.app).checkActivities(true);
            row.findViewById(R.id.companyInfoEmailContainer).performClick();
            // The info must still be shown, so the tap neither left the screen nor reset the
            // footer.
            assertTrue(info.isShown());
        }
    }

    /** On a phone each horizontal list inside a row shows its second item on screen, beside the first. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void horizontalListsShowTheirSecondItemOnScreen() throws Exception {
        try (AppRun run = new AppRun()) {
            Activity main = run.startMain();
            List<String> offScreen = new ArrayList<>();
            for (String tab : new String[] {"HOME", "BIG SALE", "MAGAZINE"}) {
                RecyclerView list = select(run, main, tab);
                for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                    ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                    run.idle(300);
                    RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
                    for (RecyclerView inner : all(row.itemView, RecyclerView.class, new ArrayList<>())) {
                        // A pager's pages fill it
                        if (inner.getLayoutManager() != null && inner.getLayoutManager().canScrollHorizontally()
                                && !(inner.getParent() instanceof ViewPager2) && inner.getAdapter().getItemCount() > 1
                                && (inner.getChildCount() < 2 || inner.getChildAt(1).getLeft() >= inner.getWidth())) {
                            offScreen.add(tab + " " + row.getClass().getSimpleName());
                        }
                    }
                }
            }
            // The message names every tab and holder class whose second item was off screen.
            assertTrue(offScreen.toString(), offScreen.isEmpty());
        }
    }

    /** Icon-only controls each show their own picture, and the flash its state: a user tells them apart. */
    @Test
    public void iconOnlyControlsEachShowTheirOwnPicture() throws Exception {
        try (AppRun run = new AppRun()) {
            Activity main = run.startMain();
            RecyclerView list = select(run, main, "HOME");
            // Each control's picture is identified by the fill colour of its GradientDrawable; the
            // final check needs every collected colour to be different.
            List<Integer> colours = colours(main, R.id.search, R.id.cart, R.id.plus);
            // Scrolling to the last row brings the footer and its SNS icons into the activity's
            // views.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            run.idle(300);
            colours.addAll(colours(main, R.id.snsFacebook, R.id.snsInstagram, R.id.snsYoutube));
            main.findViewById(R.id.icon1).performClick();
            // Tapping icon1 starts another screen, and follow returns it so its setting icon can
            // be read.
            colours.addAll(colours(run.follow(1000), R.id.setting));
            Intent camera = new Intent(run.app, CameraSearchActivity.class).putExtra("extra_spc_mall_no", "M1");
            run.open(camera.putExtra("extra_camera_search_type", CameraSearchActivity.DEFAULT_TYPE));
            run.idle(2000);
            colours.addAll(colours(run.current, R.id.flashLight, R.id.gallery, R.id.gotoBarcodeFragment, R.id.help, R.id.imageSearch));
            // The barcode screen's flash starts off, the camera's on (auto)
            colours.addAll(colours(run.open(camera.putExtra("extra_camera_search_type", 1)), R.id.flashLight));
            // If any two controls share a colour, the set is smaller than the list and the test
            // fails.
            assertEquals(colours.toString(), colours.size(), new HashSet<>(colours).size());
        }
    }

    private static List<Integer> colours(Activity screen, int... ids) {
        List<Integer> colours = new ArrayList<>();
        for (int id : ids) {
            // This throws if a control's drawable is not a GradientDrawable, so every id passed
            // must have one.
            colours.add(((GradientDrawable) ((ImageView) screen.findViewById(id)).getDrawable()).getColor().getDefaultColor());
        }
        return colours;
    }

    /** Selects the tab with this title as a user does, and returns the module list of its page. */
    private static RecyclerView select(AppRun run, Activity main, String title) throws Exception {
        TabLayout tabs = find(main.getWindow().getDecorView(), TabLayout.class, null);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // contentEquals compares against the tab's CharSequence text. Every tab whose text
            // matches is selected; with unique titles that is exactly one.
            if (title.contentEquals(tabs.getTabAt(i).getText())) {
                tabs.getTabAt(i).select();
            }
        }
        // The wait lets the pager settle on the chosen page and the page load its modules.
        run.idle(3000);
        ViewPager pager = find(main.getWindow().getDecorView(), ViewPager.class, null);
        MainTabPagerAdapter adapter = (MainTabPagerAdapter) pager.getAdapter();
        // The page fragment is found in the adapter's cache under the tab type of the pager's
        // current item, so the tab must have been selected and shown first.
        CommonModulesFragment page = (CommonModulesFragment) adapter.fragmentCache.get(adapter.mainTabs.get(pager.getCurrentItem()).getTabType());
        return page.getView().findViewById(com.si.simembers.R.id.list);
    }

    /** The position of the first module of this kind in the list. */
    private static int position(RecyclerView list, Class<?> module) {
        List<? extends ModuleData> modules = ((ModuleAdapter) list.getAdapter()).items;
        int i = 0;
        // There is no bound on the search, so the module kind must be in the list.
        while (!module.isInstance(modules.get(i))) {
            i++;
        }
        return i;
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView) {
                texts.add(((TextView) view).getText().toString().replace('\u00a0', ' '));
            }
            // The loop checks for a ViewGroup first, so for a plain view it runs zero times.
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    private static <T> List<T> all(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) {
            // The starting view itself is included when it matches, and matches are added in
            // depth-first order.
            found.add(type.cast(view));
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all(((ViewGroup) view).getChildAt(i), type, found);
        }
        // The list passed in is filled and returned, so callers pass a new ArrayList for each
        // search.
        return found;
    }
}
