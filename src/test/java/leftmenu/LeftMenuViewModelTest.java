/*
 * Tests LeftMenuViewModel.loadMenu against a StubServer. Before each test the server is started
 * and its URL is written to the "pref_server" preference and AppConfig.baseUrl; after each test it
 * is stopped. Each test builds a fresh model and polls until menuItems or error holds a value. It
 * then checks the subtitle and the first and last row types for a logged-in member, a logged-out
 * user and an unreachable server.
 */
package leftmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.si.simembers.model.LeftMenuDataSet;
import com.si.simembers.model.LeftMenuViewType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

import app.settings.AppConfig;
import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LeftMenuViewModelTest {
    private StubServer server;

    @Before
    public void pointAppAtStandInServer() throws Exception {
        server = StubServer.start(0);
        // commit writes synchronously, so the getString right after reads the new value.
        AppConfig.getPrefs().edit().putString("pref_server", server.baseUrl()).commit();
        // as SplashActivity reads its setting
        AppConfig.baseUrl = AppConfig.getPrefs().getString("pref_server", "");
    }

    @After
    public void stop() {
        server.stop();
    }

    private LeftMenuViewModel load() throws InterruptedException {
        LeftMenuViewModel model = new LeftMenuViewModel();
        model.loadMenu();
        // Polling stops as soon as either LiveData holds a value, or after 100 rounds of 50 ms
        // sleep plus 50 ms of main-looper time.
        for (int i = 0; i < 100 && model.menuItems.getValue() == null && model.error.getValue() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        return model;
    }

    @Test
    public void menuShowsTheMemberAndEndsWithLogout() throws Exception {
        // Logging in M0001 before loading is what makes the test expect the subtitle "Hong
        // Gildong" and a LOGOUT row.
        server.login("M0001");
        LeftMenuViewModel model = load();
        assertNull(model.error.getValue());
        assertEquals("Hong Gildong", model.subtitle.getValue());
        List<LeftMenuDataSet> rows = model.menuItems.getValue();
        assertEquals(LeftMenuViewType.QUICK_MENU, rows.get(0).getViewType());
        assertEquals(LeftMenuViewType.LOGOUT, rows.get(rows.size() - 1).getViewType());
    }

    @Test
    public void loggedOutMenuHasNoNameAndNoLogout() throws Exception {
        LeftMenuViewModel model = load();
        assertEquals("", model.subtitle.getValue());
        List<LeftMenuDataSet> rows = model.menuItems.getValue();
        assertNotNull(rows);
        // Without a login, the last row is RECENT rather than LOGOUT.
        assertEquals(LeftMenuViewType.RECENT, rows.get(rows.size() - 1).getViewType());
    }

    @Test
    public void unreachableServerGivesTheLeftMenuError() throws Exception {
        server.stop();
        LeftMenuViewModel model = load();
        assertNull(model.menuItems.getValue());
        assertEquals(com.si.simembers.api.ApiCommonError.Type.LEFT_MENU, model.error.getValue().getType());
        // A new server is started so that the @After stop has a running server to stop.
        server = StubServer.start(0);
    }
}
