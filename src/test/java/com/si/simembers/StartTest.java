/*
 * Robolectric tests of the app's start against the test server. Launching shows Splash; tapping
 * its Close link leads to Main, whose tab titles come from the server. Version values of 99.0 hold
 * the app at Splash behind the forced-update message. A logout intent makes Main request every
 * tab's endpoint again. find, a depth-first search of a view tree, reaches the TabLayout from the
 * window's decor view without an id.
 */
package com.si.simembers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The start: launcher -> Splash -> Main, against the stand-in shop server. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensMainWithTheServersTabs() throws Exception {
        try (AppRun run = new AppRun()) {
            Activity splash = run.launch();
            assertTrue(splash instanceof SplashActivity);
            run.idle(3000);
            // tapLink reports whether a link with that label was tapped, so a missing Close link
            // fails here instead of timing out below.
            assertTrue(run.tapLink("Close"));
            Activity main = run.follow(20000);
            assertTrue(main instanceof MainActivity);
            // The splash has a background picture, so it fades into Main
            assertEquals(R.anim.fade_in, shadowOf(splash).getPendingTransitionEnterAnimationResourceId());
            run.idle(3000);
            TabLayout tabs = find(main.getWindow().getDecorView(), TabLayout.class);
            List<String> titles = new ArrayList<>();
            for (int i = 0; i < tabs.getTabCount(); i++) {
                titles.add(String.valueOf(tabs.getTabAt(i).getText()));
            }
            assertEquals(List.of("HOME", "BEST", "EVENT", "BIG SALE", "DEAL", "LIVE", "MAGAZINE"), titles);
        }
    }

    @Test
    public void aForcedUpdateKeepsTheAppAtSplash() throws Exception {
        try (AppRun run = new AppRun()) {
            // Both version values on the server are set to 99.0, which brings up the forced-update
            // dialog during the start.
            run.server.versions("99.0", "99.0");
            run.launch();
            run.idle(3000);
            Dialog dialog = ShadowDialog.getLatestDialog();
            TextView message = dialog.findViewById(android.R.id.message);
            assertEquals(run.app.getString(R.string.msg_app_force_update), message.getText().toString());
            // Null from follow means no Activity was started within 3000 ms, so the app stayed at
            // Splash.
            assertNull(run.follow(3000));
        }
    }

    /** A GNB that comes while the tabs stand (here after a logout) asks for every tab's data at once. */
    @Test
    public void aGnbRefreshPreloadsEveryTab() throws Exception {
        try (AppRun run = new AppRun()) {
            MainActivity main = (MainActivity) run.startMain();
            // Requests already made during the start are counted so that only those after the
            // logout intent are checked. containsAll ignores their order and any repeats.
            int before = run.server.requested().size();
            main.onNewIntent(new Intent().putExtra("extra_did_logout", true));
            run.idle(3000);
            List<String> requested = run.server.requested();
            assertTrue(requested.subList(before, requested.size()).containsAll(List.of("/app/mainHome.siv", "/app/popularBest.siv",
                    "/app/eventMain.siv", "/app/eventAllList.siv", "/app/bigPromotion.siv", "/app/deal.siv", "/app/siLive.siv", "/app/magazine.siv")));
        }
    }

    /**
     * Returns the view itself if it is of the type, else the first match among its children in
     * child order, searched depth-first; null when no view in the tree matches.
     */
    static <T> T find(android.view.View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                T found = find(((android.view.ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
