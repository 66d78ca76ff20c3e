/*
 * Robolectric tests drive the coupon download layer inside a running app built by AppRun, whose
 * server answers the layer's coupon list and download calls. Each test opens the layer through
 * openLayer, waits with run.idle for the server's answer and the layout to settle, then reads the
 * row holders, the download-all view and the text of the latest dialog. Whether run.server.login
 * was called decides whether a download shows the server's message or the login request. The first
 * test dismisses the layer and opens it again, so the second list reflects what the server kept
 * from the first download.
 */
package app.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.clearcache.MenuClickListener;

import com.si.simembers.AppRun;
import com.si.simembers.R;
import com.si.simembers.databinding.ViewCouponItemBinding;
import com.si.simembers.model.CouponDownLoadLayerResponse.Coupon;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The coupon layer: the server's coupons listed, one downloaded, and the server remembering it. */
@RunWith(RobolectricTestRunner.class)
public class CouponDownloadTest {

    @Test
    public void aDownloadedCouponShowsDownloadedWhenTheLayerOpensAgain() throws Exception {
        // AppRun is AutoCloseable, so the try ends the run even when an assertion fails, and the
        // next test starts from a fresh run.
        try (AppRun run = new AppRun()) {
            FragmentActivity main = (FragmentActivity) run.startMain();
            // The login comes before the layer opens, so the download below is made as this
            // member.
            run.server.login("M0001");
            CouponDownloadDialogFragment dialog = openLayer(run, main);
            ViewCouponItemBinding row = ((CouponDownloadDialogFragment.CouponViewHolder)
                    dialog.binding.recyclerView.findViewHolderForAdapterPosition(0)).binding;
            assertEquals("10% coupon", row.text.getText().toString());
            assertEquals("2024.01.01 ~ 2099.12.31", row.date.getText().toString());
            // The row reads title, then its dates; the download-all words stand out from their dark ground.
            assertTrue(row.text.getBottom() <= row.date.getTop() && row.date.getBottom() <= row.divider.getTop());
            TextView all = dialog.binding.couponAllDownLoad;
            // The contrast ratio must pass 4.5:1, the WCAG minimum for normal-size text.
            assertTrue(contrast(all.getCurrentTextColor(), ((ColorDrawable) all.getBackground()).getColor()) > 4.5);
            row.couponIcon.performClick();
            // The wait lets the download request return and its result dialog appear before
            // message() reads it.
            run.idle(2000);
            assertEquals("success", message());
            // The old layer is dismissed first; openLayer skips fragments that are being removed,
            // so it returns the newly opened layer.
            dialog.dismiss();
            List<Coupon> coupons = ((CouponDownloadDialogFragment.CouponAdapter)
                    openLayer(run, main).binding.recyclerView.getAdapter()).getCurrentList();
            // Only the first coupon was downloaded, so only it comes back marked as downloaded and
            // the second stays open to download.
            assertTrue(coupons.get(0).isDownLoaded());
            assertFalse(coupons.get(1).isDownLoaded());
        }
    }

    @Test
    public void onceAllAreDownloadedTheWordsAndTheDownloadedIconsStillShow() throws Exception {
        try (AppRun run = new AppRun()) {
            run.server.login("M0001");
            FragmentActivity main = (FragmentActivity) run.startMain();
            CouponDownloadDialogFragment dialog = openLayer(run, main);
            TextView all = dialog.binding.couponAllDownLoad;
            all.performClick();
            // The wait covers the download-all request and the redraw that follows it.
            run.idle(2000);
            // The ground turns light: the words and each row's downloaded icon stand out from it
            assertEquals(Color.parseColor("#f0f0f0"), ((ColorDrawable) all.getBackground()).getColor());
            assertTrue(contrast(all.getCurrentTextColor(), Color.parseColor("#f0f0f0")) > 4.5);
            ViewCouponItemBinding row = ((CouponDownloadDialogFragment.CouponViewHolder)
                    dialog.binding.recyclerView.findViewHolderForAdapterPosition(0)).binding;
            int icon = ((GradientDrawable) row.couponIcon.getDrawable()).getColor().getDefaultColor();
            // A ratio of 3:1 is the WCAG minimum for icons and other non-text parts, a lower bar
            // than for text.
            assertTrue(contrast(icon, Color.WHITE) >= 3);
        }
    }

    @Test
    public void aDownloadWithoutLoginAsksToLogIn() throws Exception {
        try (AppRun run = new AppRun()) {
            FragmentActivity main = (FragmentActivity) run.startMain();
            CouponDownloadDialogFragment dialog = openLayer(run, main);
            // There is no login in this run, so tapping the second row's download icon must lead
            // to the login request instead of a download.
            dialog.binding.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.couponIcon).performClick();
            run.idle(2000);
            assertEquals(run.app.getString(R.string.msg_need_login), message());
        }
    }

    /** Taps the promo banner's coupon button, as the Home row does, and returns the shown layer. */
    private static CouponDownloadDialogFragment openLayer(AppRun run, FragmentActivity main) throws Exception {
        // The menu listener is called directly with a null view, so the layer opens without any
        // visible button being tapped.
        MenuClickListener.COUPON_DOWNLOAD.onClick(null);
        run.idle(2000);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // A dismissed layer can still be listed while its removal is in progress, so fragments
            // that are not added or are removing are skipped.
            if (f instanceof CouponDownloadDialogFragment && f.isAdded() && !f.isRemoving()) {
                return (CouponDownloadDialogFragment) f;
            }
        }
        // Reaching this point means no live layer was found, which fails the test with a plain
        // message.
        throw new AssertionError("no coupon layer");
    }

    private static double contrast(int a, int b) {
        // The WCAG contrast ratio is (lighter luminance + 0.05) / (darker luminance + 0.05). For
        // example, white (1.0) against black (0.0) gives 1.05 / 0.05 = 21, the largest possible
        // value.
        double la = Color.luminance(a) + 0.05, lb = Color.luminance(b) + 0.05;
        return Math.max(la, lb) / Math.min(la, lb);
    }

    private static String message() {
        // This reads the message view of the dialog shown most recently, so it must run after the
        // idle that shows the dialog.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }
}
