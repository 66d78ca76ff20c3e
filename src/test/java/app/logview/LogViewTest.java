/*
 * Covers the debug API log sheet in Main and the settings that turn it on. One test lays out the
 * log list, opens a 200 answer's detail dialog and copies its text. Another opens the serverchange
 * link twice, answers the password prompt, and expects no further dialog and an unchanged
 * pref_server. A third fills in the debug dialog, saves it and confirms the restart into
 * SplashActivity. The last steps through the sheet's half and full buttons. Every test reads the
 * dialog it checks through ShadowDialog.getLatestDialog, the most recently created dialog.
 */
package app.logview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.si.simembers.AppRun;
import com.si.simembers.MainActivity;
import com.si.simembers.R;
import com.si.simembers.SplashActivity;
import com.si.simembers.databinding.ViewBottomSheetLogBinding;
import com.si.simembers.api.CustomLog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.clearcache.WebNavActivity;
import app.settings.AppConfig;
import app.ui2.ServerInputDialogKt;

/** The debug API log sheet in Main, the password dialog that guards its setting, and the debug dialog behind it. */
@RunWith(RobolectricTestRunner.class)
public class LogViewTest {

    @Test
    public void mainListsTheApiCallsAndATappedAnswerOpensItsDetailToCopy() throws Exception {
        try (AppRun run = new AppRun()) {
            // The preference is set before Main starts, so Main shows the sheet from its first
            // layout.
            run.app.getSharedPreferences("pref_siv", 0).edit().putBoolean("pref_log_view_on", true).commit();
            // CustomLog is a shared instance, so it is cleared to leave only this run's API calls
            // in the list.
            CustomLog.INSTANCE.clear();
            // This static field outlives a test, so it is reset as in a fresh process.
            ClickThrottle.lastClickTime = 0;
            MainActivity main = (MainActivity) run.startMain();
            assertEquals(View.VISIBLE, main.binding.bottomLog.coordinatorLayout.getVisibility());
            RecyclerView list = main.binding.bottomLog.logView.findViewById(R.id.list);
            // Rows exist as children only once laid out; a 1080 by 20000 exact size gives room for
            // every logged call, so the loop below can see all of them.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 20000);
            View answer = null;
            for (int i = 0; i < list.getChildCount() && answer == null; i++) {
                TextView msg = list.getChildAt(i).findViewById(R.id.msg);
                // A 200 answer's line starts with this prefix and the server's base URL; the first
                // such row in list order is taken.
                if (msg.getText().toString().startsWith("<-- 200 " + run.server.baseUrl())) {
                    answer = list.getChildAt(i);
                }
            }
            assertNotNull(answer);
            String text = ((TextView) answer.findViewById(R.id.msg)).getText().toString();
            answer.performClick();
            run.idle(500);
            Dialog detail = ShadowDialog.getLatestDialog();
            // The detail dialog must show the row's full message text unchanged.
            assertEquals(text, ((TextView) detail.findViewById(R.id.msg)).getText().toString());
            detail.findViewById(R.id.copy).performClick();
            ClipboardManager clipboard = run.app.getSystemService(ClipboardManager.class);
            // The copy button puts that same text on the clipboard as the first item of the
            // primary clip.
            assertEquals(text, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        }
    }

    @Test
    public void serverChangeLinkAsksForThePasswordAndAGuessChangesNothing() throws Exception {
        try (AppRun run = new AppRun()) {
            // Main is cast to WebNavActivity so the test can open a link the way a web page would.
            WebNavActivity main = (WebNavActivity) run.startMain();
            // Saved so the test can show at the end that neither entry changed the server.
            String server = AppConfig.getPrefs().getString("pref_server", "");
            // No password is in this build: neither a guess nor an empty entry opens the debug dialog
            for (String entry : new String[]{"0000", ""}) {
                main.openLink("siecmobile://serverchange", false, false);
                run.idle(300);
                Dialog ask = ShadowDialog.getLatestDialog();
                assertTrue(ask.isShowing());
                assertEquals(run.app.getString(R.string.dialog_req_pw),
                        ((TextView) ask.findViewById(R.id.title)).getText().toString());
                ((EditText) ask.findViewById(R.id.edit_box)).setText(entry);
                ask.findViewById(R.id.ok).performClick();
                run.idle(300);
                assertFalse(ask.isShowing());
                // Identity comparison: no newer dialog, such as the debug dialog, was created
                // after the prompt.
                assertTrue(ShadowDialog.getLatestDialog() == ask);
            }
            assertEquals(server, AppConfig.getPrefs().getString("pref_server", ""));
        }
    }

    @Test
    public void theDebugDialogSavesTheServerLogViewAndChromeDebuggingAndRestarts() throws Exception {
        try (AppRun run = new AppRun()) {
            Activity main = run.startMain();
            // A spinner tells its listener of a change only, as on a phone
            System.setProperty("robolectric.useRealSpinnerSelection", "true");
            // Behind the password gate: the dialog that a right password opens
            ServerInputDialogKt.showDebugModeDialog(main);
            // Called directly, so this test does not depend on the password prompt.
            run.idle(300);
            AlertDialog debug = (AlertDialog) ShadowDialog.getLatestDialog();
            Spinner server = debug.findViewById(R.id.server);
            // The first spinner entry is the configured base URL.
            assertEquals(AppConfig.baseUrl, server.getItemAtPosition(0));
            // Selecting position 1 changes the OK control's label, which the next assertion
            // checks.
            server.setSelection(1);
            run.idle(300);
            assertEquals("운영", ((TextView) debug.findViewById(R.id.ok)).getText().toString());
            ((CompoundButton) debug.findViewById(R.id.toggle)).setChecked(true);
            ((CompoundButton) debug.findViewById(R.id.chromeDebugToggle)).setChecked(true);
            // The positive button stores the chosen server and both toggles in the preferences
            // that AppConfig reads.
            debug.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            run.idle(300);
            assertFalse(debug.isShowing());
            assertEquals("https://m.shop.example", AppConfig.getPrefs().getString("pref_server", ""));
            assertTrue(AppConfig.isLogViewOn());
            assertTrue(AppConfig.isChromeDebugOn());
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            run.idle(300);
            // The restart starts SplashActivity and finishes Main.
            assertEquals(SplashActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            assertTrue(main.isFinishing());
        }
    }

    @Test
    public void theLogSheetsCloseAndFullScreenButtonsReachTheirStates() throws Exception {
        try (AppRun run = new AppRun()) {
            run.app.getSharedPreferences("pref_siv", 0).edit().putBoolean("pref_log_view_on", true).commit();
            ViewBottomSheetLogBinding sheet = ((MainActivity) run.startMain()).binding.bottomLog;
            sheet.toggleHalf.performClick();
            // Two clicks on the half button: after both, it shows the label checked next.
            sheet.toggleHalf.performClick();
            assertEquals("닫기", sheet.toggleHalf.getText().toString());
            // The full button expands the sheet and changes its own label.
            sheet.toggleFull.performClick();
            assertTrue(sheet.logView.getExpanded());
            assertEquals("최소화", sheet.toggleFull.getText().toString());
            // A second full click collapses the sheet.
            sheet.toggleFull.performClick();
            assertTrue(sheet.logView.getCollapsed());
            // Opening the sheet again with the half button leaves it not collapsed and hides the
            // full button.
            sheet.toggleHalf.performClick();
            assertFalse(sheet.logView.getCollapsed());
            assertEquals(View.GONE, sheet.toggleFull.getVisibility());
        }
    }
}
