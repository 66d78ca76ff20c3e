/*
 * Checks that picking a product in the second tab of the Editors' choice Home module turns that
 * product's pick icon on. The test runs the app through AppRun against the StubServer with a
 * logged-in member. `module` finds the module by walking the shown view tree. The test then clicks
 * the second tab's holder, idles so the product list reloads, and clicks the first product's pick.
 * Last, it reads which resource the icon's drawable was created from.
 */
package app.home.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.si.simembers.AppRun;
import com.si.simembers.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A pick in a tabbed Home module names the tab it was made in, so the icon of that tab's product turns on. */
@RunWith(RobolectricTestRunner.class)
public class TabbedPickTest {

    @Test
    public void aPickInTheSecondTabOfEditorsChoiceTurnsItsIconOn() throws Exception {
        // try-with-resources closes every opened Activity in reverse order and stops the server,
        // even when an assertion fails.
        try (AppRun run = new AppRun()) {
            // A logged-out pick shows a login request instead of changing the icon, so a member is
            // logged in first.
            run.server.login("M0001");
            Activity main = run.startMain();
            EditorsChoiceViewHolder module = module(run, main.getWindow().getDecorView());
            // Adapter position 1 is the second tab; the click only runs its listener, and the
            // product list reloads during the idle that follows.
            module.binding.tab.findViewHolderForAdapterPosition(1).itemView.performClick();
            run.idle(1000);
            // findViewHolderForAdapterPosition returns null for a row that is not laid out, so
            // reading the row before the reload finishes would throw here.
            View product = module.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView;
            run.idle(300);
            assertTrue(product.findViewById(R.id.pick).performClick());
            run.idle(2000);
            // The row is looked up again instead of reusing product, because the list may rebind
            // or replace the row's view once the pick answer arrives.
            ImageView pick = module.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.pick);
            // getCreatedFromResId gives the resource the drawable was loaded from, so the check
            // compares resource ids, not pixels.
            assertEquals(R.drawable.ic_thin_pick_on, shadowOf(pick.getDrawable()).getCreatedFromResId());
        }
    }

    /** The Editors' choice module in the shown Home list, scrolled into view. */
    private static EditorsChoiceViewHolder module(AppRun run, View view) throws Exception {
        // A shown RecyclerView is scanned by adapter position and never through its children;
        // views that are not shown are skipped with their whole subtree.
        if (view.isShown() && view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                // Only holders near the visible area exist, so each position is scrolled to and
                // the looper idled before asking for its holder.
                list.scrollToPosition(i);
                run.idle(200);
                if (list.findViewHolderForAdapterPosition(i) instanceof EditorsChoiceViewHolder) {
                    // The extra second lets the module bind its own tabs and product list before
                    // the test uses them.
                    run.idle(1000);
                    return (EditorsChoiceViewHolder) list.findViewHolderForAdapterPosition(i);
                }
            }
        } else if (view.isShown() && view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Other view groups are searched depth-first, and the first module found ends the
                // search.
                EditorsChoiceViewHolder found = module(run, ((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        // Null means no shown module was found; the test then fails on module.binding with a
        // NullPointerException.
        return null;
    }
}
