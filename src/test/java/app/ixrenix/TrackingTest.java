/*
 * Checks the page-view log that is sent when the main tab titled BEST is selected. The first test
 * polls the server's received analytics records and checks the matching record's site id, platform
 * parameter, cookie layout and user agent. The second removes the logging address and checks that
 * no thread dies with an uncaught exception. Both tests reset TrackingService.instance before the
 * run and select the tab through selectBest.
 */
package app.ixrenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;
import com.si.simembers.AppRun;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The page view of a main tab reaches the analytics logging server with the fields the tracker sends. */
@RunWith(RobolectricTestRunner.class)
public class TrackingTest {

    @Test
    public void tabSelectionIsLoggedToTheAnalyticsServer() throws Exception {
        // The tracker starts once a process: a new process takes the endpoint this run's setting names
        TrackingService.instance = null;
        // AppRun stores pref_logging_url as the server's /analytics address, so the tracker
        // created after the reset sends its logs there.
        try (AppRun run = new AppRun()) {
            selectBest(run.startMain());
            Map<String, String> log = null;
            // Polls at most 50 times with 100 ms of looper time each, which is 5 seconds, and
            // stops after the first poll that found a record; within one poll, the last matching
            // record wins.
            for (int t = 0; t < 50 && log == null; t++) {
                run.idle(100);
                for (Map<String, String> received : run.server.analytics()) {
                    // Only the record whose r field starts with the BEST page path counts, so page
                    // logs from the launch screens are ignored.
                    if (received.get("r").startsWith("/MAIN/best?")) {
                        log = received;
                    }
                }
            }
            // The failure message lists every received record, to show which pages were logged
            // instead.
            assertTrue("page logs: " + run.server.analytics(), log != null);
            assertEquals("simembers", log.get("sid"));
            assertTrue(log.get("r"), log.get("r").contains("&wl_sn=Android&"));
            // matches needs the whole cookie string to fit, so all four named values must be
            // present in this order.
            assertTrue(log.get("c"), log.get("c").matches("simembers_pcid=\\S+; WL_SESSION=\\S+; WL_VC=\\d+; WL_VI=.*"));
            assertTrue(log.get("a"), log.get("a").startsWith("Mozilla/5.0 ("));
        }
    }

    @Test
    public void withNoLoggingAddressPageLogsAreSkippedAndTheAppGoesOn() throws Exception {
        TrackingService.instance = null;
        // The handler may run on background threads while the test thread reads the list, hence
        // the copy-on-write list.
        List<Throwable> uncaught = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // The default handler receives exceptions that no thread handles itself, so a crash in the
        // tracker's thread is recorded here instead of being lost.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> uncaught.add(e));
        try (AppRun run = new AppRun()) {
            // The shipped settings: no pref_logging_url, and R.string.zenrerix_logging_url empty
            run.app.getSharedPreferences("pref_siv", 0).edit().remove("pref_logging_url").commit();
            selectBest(run.startMain());
            run.idle(2000);
            assertEquals(List.of(), uncaught);
        } finally {
            // Restored in finally so later tests in the same JVM keep the previous handler even
            // when this one fails.
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    private static void selectBest(Activity main) {
        TabLayout tabs = find(main.getWindow().getDecorView());
        // Every tab whose title equals BEST is selected; contentEquals compares the title
        // CharSequence without converting it.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if ("BEST".contentEquals(tabs.getTabAt(i).getText())) {
                tabs.getTabAt(i).select();
            }
        }
    }

    private static TabLayout find(View view) {
        if (view instanceof TabLayout) {
            return (TabLayout) view;
        }
        // Depth-first search that returns the first TabLayout; leaves end the loop at once, and
        // null comes back when none is found.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TabLayout found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
