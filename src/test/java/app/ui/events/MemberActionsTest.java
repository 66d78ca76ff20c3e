/*
 * Runs the member's actions through Main against the server: the pick icon on a Today best row and
 * on a styling module row, the live broadcast alarm bell, and the cart count shown when logged in.
 * Each action goes through tap, which waits out the bus's repeat guard before and the server's
 * answer after. row scans every shown RecyclerView position by position for the first holder of
 * the given class. icon compares drawables by the resource they were created from, and message
 * reads the latest dialog's text.
 */
package app.ui.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.si.simembers.AppRun;
import com.si.simembers.R;
import com.si.simembers.SivApp;

import app.home.ui.LiveNotiViewHolder;
import app.home.ui.ModuleViewHolder;
import app.home.ui.TodayBestViewHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The member's actions from the lists: the wish-list pick, the live alarm, and the login state Main shows. */
@RunWith(RobolectricTestRunner.class)
public class MemberActionsTest {

    /** The bus's repeat guard starts as in a fresh process, not from the previous test's clock. */
    @Before
    public void freshProcess() {
        LiveEventBus.lastEventTime = 0;
    }

    // ---- wish-list pick on a product row ----

    @Test
    public void aPickTurnsTheRowsIconOnAndOffAgain() throws Exception {
        try (AppRun run = new AppRun()) {
            run.server.login("M0001");
            Activity main = run.startMain();
            // The first Today best row in the shown lists; the icon starts off for this member.
            ImageView pick = (ImageView) row(run, main, TodayBestViewHolder.class).findViewById(R.id.pick);
            assertEquals(R.drawable.ic_thin_pick_off, icon(pick));
            tap(run, pick);
            // The same ImageView is checked after each tap, so the row updates its icon in place.
            assertEquals(R.drawable.ic_thin_pick_on, icon(pick));
            tap(run, pick);
            assertEquals(R.drawable.ic_thin_pick_off, icon(pick));
        }
    }

    @Test
    public void aPickLoggedOutAsksForLogin() throws Exception {
        try (AppRun run = new AppRun()) {
            Activity main = run.startMain();
            ImageView pick = (ImageView) row(run, main, TodayBestViewHolder.class).findViewById(R.id.pick);
            tap(run, pick);
            // Logged out, the pick only shows the login message and the icon stays off.
            assertEquals(main.getString(R.string.msg_need_login), message());
            assertEquals(R.drawable.ic_thin_pick_off, icon(pick));
        }
    }

    @Test
    public void theStylingHeartTurnsOnAndOffAgain() throws Exception {
        try (AppRun run = new AppRun()) {
            run.server.login("M0001");
            Activity main = run.startMain();
            // A ModuleViewHolder row's pick, as the test name calls it a styling heart, toggles
            // the same on and off icons.
            ImageView pick = (ImageView) row(run, main, ModuleViewHolder.class).findViewById(R.id.pick);
            tap(run, pick);
            assertEquals(R.drawable.ic_thin_pick_on, icon(pick));
            tap(run, pick);
            assertEquals(R.drawable.ic_thin_pick_off, icon(pick));
        }
    }

    // ---- live broadcast alarm ----

    @Test
    public void anAlarmConfirmedTurnsTheBroadcastsBellOn() throws Exception {
        try (AppRun run = new AppRun()) {
            run.server.login("M0001");
            Activity main = run.startMain();
            // The alarm rows are in the LIVE tab's list, so that tab is selected and loaded first.
            selectTab(run, main, "LIVE");
            ImageView bell = (ImageView) row(run, main, LiveNotiViewHolder.class).findViewById(R.id.notiIcon);
            assertEquals(R.drawable.icon_live_noti_small_off, icon(bell));
            tap(run, bell);
            // Tapping the bell first asks for confirmation; the bell changes only after the
            // dialog's positive button.
            assertEquals(main.getString(R.string.msg_live_noti_y), message());
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Two seconds for the alarm request to answer and the bell to be redrawn.
            run.idle(2000);
            assertEquals(R.drawable.icon_live_noti_small_on, icon(bell));
        }
    }

    @Test
    public void anAlarmLoggedOutAsksForLogin() throws Exception {
        try (AppRun run = new AppRun()) {
            Activity main = run.startMain();
            selectTab(run, main, "LIVE");
            tap(run, row(run, main, LiveNotiViewHolder.class).findViewById(R.id.notiIcon));
            assertEquals(main.getString(R.string.msg_need_login), message());
        }
    }

    // ---- the login state Main shows ----

    @Test
    public void aLoggedInMemberSeesTheCartCount() throws Exception {
        try (AppRun run = new AppRun()) {
            run.server.login("M0001");
            Activity main = run.startMain();
            TextView count = main.findViewById(R.id.tvCartCount);
            assertEquals(View.VISIBLE, count.getVisibility());
            // The count is the one the server returns for the logged-in member M0001.
            assertEquals("2", count.getText().toString());
            assertTrue(SivApp.getInstance().isConfigured());
            // The member's name from the server's login data is stored in the app config.
            assertEquals("Hong Gildong", SivApp.getInstance().appConfig.memberName);
        }
    }

    @Test
    public void loggedOutMainShowsNoMember() throws Exception {
        try (AppRun run = new AppRun()) {
            Activity main = run.startMain();
            assertEquals(View.GONE, main.findViewById(R.id.tvCartCount).getVisibility());
            // Logged out, the cart count is hidden and the app is not configured.
            assertTrue(!SivApp.getInstance().isConfigured());
        }
    }

    // ---- helpers ----

    /** Clicks as a user does, past the bus's 200 ms repeat guard, and lets the answer arrive. */
    private static void tap(AppRun run, View view) throws Exception {
        // 300 ms is over the 200 ms guard, so two taps in a row are not merged into one.
        run.idle(300);
        assertTrue(view.performClick());
        run.idle(2000);
    }

    private static int icon(ImageView view) {
        // The resource id the drawable was loaded from; a drawable not made from a resource gives
        // no match.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static String message() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        // The android message view exists in alert dialogs built with a message, which is what the
        // tests expect here.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private static void selectTab(AppRun run, Activity main, String title) throws Exception {
        TabLayout tabs = main.findViewById(R.id.tabs);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Every tab with a matching title is selected; a missing title leaves the current tab
            // selected.
            if (title.contentEquals(tabs.getTabAt(i).getText())) {
                tabs.getTabAt(i).select();
            }
        }
        // Three seconds for the selected tab's list to load.
        run.idle(3000);
    }

    /** The shown row of this kind in the current tab's list, scrolled into view. */
    private static View row(AppRun run, Activity main, Class<?> kind) throws Exception {
        // Lists are tried in view-tree order, and each one is scrolled through all its positions
        // before moving to the next.
        for (RecyclerView list : lists(main.getWindow().getDecorView(), new java.util.ArrayList<>())) {
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                run.idle(200);
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
                if (kind.isInstance(holder)) {
                    // Another second so the found row finishes binding its images and icons.
                    run.idle(1000);
                    return holder.itemView;
                }
            }
        }
        // Fails the test, naming the holder class, when no shown list has such a row.
        throw new AssertionError("no " + kind.getSimpleName() + " shown");
    }

    private static java.util.List<RecyclerView> lists(View view, java.util.List<RecyclerView> found) {
        // Lists nested inside a collected RecyclerView's rows are not collected, because a
        // RecyclerView's children are not visited.
        if (view.isShown() && view instanceof RecyclerView) {
            found.add((RecyclerView) view);
        } else if (view.isShown() && view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                lists(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }
}
