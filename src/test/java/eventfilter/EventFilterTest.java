/*
 * Drives the home screen through AppRun. It opens the third tab, finds the EventListFragment and
 * reads its count line, then opens the filter sheet, clicks the chip labeled Coupon and applies
 * it. It expects the count text to drop from "총 2건" to "총 1건". The helpers walk the view tree
 * depth-first: textViews fills one shared list with shown TextViews, texts maps them to strings,
 * and find returns the first view of a type.
 */
package eventfilter;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.home.EventListFragment;

import com.google.android.material.tabs.TabLayout;
import com.si.simembers.AppRun;
import com.si.simembers.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The event filter sheet: the benefits chosen in it narrow the event list the server sends (its count). */
@RunWith(RobolectricTestRunner.class)
public class EventFilterTest {

    @Test
    public void aChosenBenefitNarrowsTheEventList() throws Exception {
        try (AppRun run = new AppRun()) {
            FragmentActivity main = (FragmentActivity) run.startMain();
            TabLayout tabs = find(main.getWindow().getDecorView(), TabLayout.class);
            // Index 2 is the third tab; if the layout holds fewer tabs, getTabAt gives null and
            // this line throws.
            tabs.getTabAt(2).select();
            run.idle(3000);
            EventListFragment events = null;
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                // Keeps the last EventListFragment among the activity's fragments. If there is
                // none, events stays null and the next line throws.
                events = f instanceof EventListFragment ? (EventListFragment) f : events;
            }
            assertTrue(texts(events.requireView()).contains("총 2건"));
            events.requireView().findViewById(R.id.filter).performClick();
            run.idle(1000);
            // The sheet is taken as the first child fragment of the list fragment, so any other
            // child placed first makes the cast fail.
            EventFilterFragment sheet = (EventFilterFragment) events.getChildFragmentManager().getFragments().get(0);
            View sheetView = sheet.requireView();
            // Each shown TextView under filterList whose text is exactly "Coupon" gets clicked, so
            // duplicates would each be toggled.
            for (TextView chip : textViews(sheetView.findViewById(R.id.filterList), new ArrayList<>())) {
                if (chip.getText().toString().equals("Coupon")) {
                    chip.performClick();
                }
            }
            run.idle(500);
            sheetView.findViewById(R.id.applyBtn).performClick();
            run.idle(3000);
            List<String> shown = texts(events.requireView());
            // Passing the shown texts as the message prints them when the count line is missing.
            assertTrue(shown.toString(), shown.contains("총 1건"));
        }
    }

    private static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        for (TextView view : textViews(root, new ArrayList<>())) {
            texts.add(view.getText().toString());
        }
        return texts;
    }

    private static List<TextView> textViews(View view, List<TextView> found) {
        // isShown needs the view and every ancestor to be visible and attached, so nothing under a
        // hidden group is collected even though the walk still descends into it.
        if (view instanceof TextView && view.isShown()) {
            found.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                textViews(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    private static <T> T find(View view, Class<T> type) {
        // The view itself is checked before its children, so the outermost match in depth-first
        // order wins; null means no match anywhere.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
