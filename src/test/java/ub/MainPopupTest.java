/*
 * Checks three behaviors of the main screen. It shows a MainPopupDialog when the server's home
 * data carries a popup. Clicking the dialog's close-for-today checkbox stores today's date and
 * dismisses it. A stored date equal to today keeps the popup from showing at launch.
 */
package ub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.si.simembers.AppRun;
import com.si.simembers.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.settings.AppConfig;

/** The main popup from the home data, and its "close for today" choice. */
@RunWith(RobolectricTestRunner.class)
public class MainPopupTest {
    /**
     * Computed once when the class loads, in yyyyMMdd form with the default locale and time zone.
     */
    private static final String TODAY = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date());

    @Test
    public void mainShowsTheServersPopupAndCloseForTodayStoresToday() throws Exception {
        try (AppRun run = new AppRun()) {
            // The popup is set before startMain so the data served at launch already contains it.
            run.server.popup("{base}/img/popup.png", "/event/initEvent.siv");
            FragmentActivity main = (FragmentActivity) run.startMain();
            MainPopupDialog popup = popup(main);
            assertNotNull(popup);
            popup.requireView().findViewById(R.id.todayCloseCheckBox).performClick();
            run.idle(500);
            assertEquals(TODAY, AppConfig.getMainPopupCloseDate());
            assertNull(popup(main));
        }
    }

    @Test
    public void aPopupClosedForTodayStaysHiddenToday() throws Exception {
        try (AppRun run = new AppRun()) {
            run.server.popup("{base}/img/popup.png", "/event/initEvent.siv");
            // Today's date is stored before launch so the main screen finds it when it starts.
            AppConfig.getPrefs().edit().putString("pref_when_main_notice_viewed", TODAY).commit();
            assertNull(popup((FragmentActivity) run.startMain()));
        }
    }

    private static MainPopupDialog popup(FragmentActivity main) {
        // Returns the first MainPopupDialog among the activity's fragments, or null when none is
        // present.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MainPopupDialog) {
                return (MainPopupDialog) fragment;
            }
        }
        return null;
    }
}
