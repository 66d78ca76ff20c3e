/*
 * Drives the camera search screen end to end under Robolectric, inside an AppRun that starts the
 * main screen and then follows the screens the app opens. Each test reaches a fragment through
 * openCamera. It then feeds that fragment a barcode, a written picture or a picked gallery image
 * and checks the link extra of the page that follows. Other tests check the error dialog, or where
 * the controls sit in the view tree. Each run sits in try-with-resources, so it is closed even
 * when an assertion fails.
 */
package app.barcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.si.simembers.AppRun;
import com.si.simembers.R;
import com.si.simembers.ui.camerasearch.CameraSearchActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The camera searches: a scanned barcode and a picture, each opening the server's result page. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Test
    public void aScannedBarcodeOpensTheMatchingGoods() throws Exception {
        try (AppRun run = new AppRun()) {
            BarcodeFragment scanner = (BarcodeFragment) openCamera(run, 1);
            // Feeds the scan callback directly, so the camera is never used; the barcode result
            // carries no source image.
            scanner.scanCallback.barcodeResult(new BarcodeResult(new Result("8801234567890", null, null, BarcodeFormat.EAN_13), null));
            Activity web = run.follow(5000);
            // The asserted goods number goes with this barcode, so the two must change together.
            assertTrue(web.getIntent().getStringExtra("extra_link").endsWith("/goods/initDetailGoods.siv?goodsNo=G0001"));
        }
    }

    @Test
    public void anUnknownBarcodeShowsTheServersMessage() throws Exception {
        try (AppRun run = new AppRun()) {
            BarcodeFragment scanner = (BarcodeFragment) openCamera(run, 1);
            scanner.scanCallback.barcodeResult(new BarcodeResult(new Result("0000000000000", null, null, BarcodeFormat.EAN_13), null));
            // No screen follows here, so the test only idles and then reads the latest dialog's
            // message view.
            run.idle(2000);
            TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
            assertEquals("No goods match this barcode.", message.getText().toString());
        }
    }

    @Test
    public void aPictureOpensTheImageSearchResult() throws Exception {
        try (AppRun run = new AppRun()) {
            CameraFragment camera = (CameraFragment) openCamera(run, CameraSearchActivity.DEFAULT_TYPE);
            File picture = camera.createImageFile();
            try (FileOutputStream out = new FileOutputStream(picture)) {
                // A small 40x30 JPEG is enough, since only the resulting link is checked.
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            camera.resizeImage(picture);
            Activity web = run.follow(5000);
            String link = web.getIntent().getStringExtra("extra_link");
            // The mall number M1 set in openCamera must come back as the link's last parameter;
            // the link itself serves as the failure message.
            assertTrue(link, link.contains("/search/imgSearch.siv?imgUrl=") && link.endsWith("&spcmall_no=M1"));
        }
    }

    @Test
    public void theCameraPreviewLiesBeneathItsControls() throws Exception {
        try (AppRun run = new AppRun()) {
            ViewGroup screen = (ViewGroup) ((CameraFragment) openCamera(run, CameraSearchActivity.DEFAULT_TYPE)).requireView();
            // indexOfChild returns -1 for a view that is not a direct child, so a control nested
            // deeper would fail the check below.
            int preview = screen.indexOfChild(screen.findViewById(R.id.texture));
            for (int id : new int[] {R.id.close, R.id.flashLight, R.id.gallery, R.id.gotoBarcodeFragment, R.id.help, R.id.imageSearch}) {
                // A ViewGroup draws later children above earlier ones, so each control must come
                // after the preview.
                assertTrue(screen.indexOfChild(screen.findViewById(id)) > preview);
            }
        }
    }

    /** On a 360x640dp phone the barcode screen's controls lie over its scanner, on screen. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theBarcodeScreensControlsLieOnScreen() throws Exception {
        try (AppRun run = new AppRun()) {
            View screen = ((BarcodeFragment) openCamera(run, 1)).requireView();
            for (int id : new int[] {R.id.close, R.id.flashLight, R.id.help, R.id.imageSearch}) {
                View control = screen.findViewById(id);
                // getBottom is measured within the control's parent, so the comparison with the
                // root's height holds exactly only for the root's direct children.
                assertTrue(control.isShown() && control.getBottom() <= screen.getHeight());
            }
        }
    }

    /** In the start's graphics mode (LaunchApp), where the picked picture is decoded for real. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPicturePickedFromTheGalleryIsUploadedAndItsGoodsBoxShown() throws Exception {
        try (AppRun run = new AppRun()) {
            CameraFragment camera = (CameraFragment) openCamera(run, CameraSearchActivity.DEFAULT_TYPE);
            // The gallery's photo: 1600x1200, the goods (red) in the middle half of a white ground
            int[] pixels = new int[1600 * 1200];
            // x and y come from the flat index. For example, i = 480400 gives x 400 and y 300, the
            // red block's top-left corner; the block spans x 400 to 1199 and y 300 to 899, the
            // middle half in each direction.
            for (int i = 0; i < pixels.length; i++) {
                int x = i % 1600, y = i / 1600;
                pixels[i] = x >= 400 && x < 1200 && y >= 300 && y < 900 ? Color.RED : Color.WHITE;
            }
            Bitmap photo = Bitmap.createBitmap(pixels, 1600, 1200, Bitmap.Config.ARGB_8888);
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            photo.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
            Uri picked = Uri.parse("content://media/external/images/media/7");
            // Makes the shadow content resolver serve the encoded JPEG bytes whenever this URI is
            // opened.
            shadowOf(run.app.getContentResolver()).registerInputStreamSupplier(picked, () -> new ByteArrayInputStream(jpeg.toByteArray()));
            camera.requireView().findViewById(R.id.gallery).performClick();
            Intent pick = shadowOf(camera.requireActivity()).getNextStartedActivityForResult().intent;
            // Delivers the picked URI back to the gallery request, as if the user had chosen it.
            shadowOf(camera.requireActivity()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
            // The result page shows the box where the server found the goods, inside the white ground
            Uri result = Uri.parse(run.follow(5000).getIntent().getStringExtra("extra_link"));
            double rx1 = Double.parseDouble(result.getQueryParameter("rx1")), rx2 = Double.parseDouble(result.getQueryParameter("rx2"));
            double ry1 = Double.parseDouble(result.getQueryParameter("ry1")), ry2 = Double.parseDouble(result.getQueryParameter("ry2"));
            // Checks only that the box starts above zero and has a positive width and height.
            assertTrue(result.toString(), rx1 > 0 && ry1 > 0 && rx2 > rx1 && ry2 > ry1);
        }
    }

    /** The camera screen made again (a turned phone): its switch button still shows the barcode scanner. */
    @Test
    public void theSwitchButtonWorksAfterTheScreenIsMadeAgain() throws Exception {
        try (AppRun run = new AppRun()) {
            run.startMain();
            // Closed at the end, as the run's own screens are: the bus's channels outlive a test
            try (ActivityController<CameraSearchActivity> screen = Robolectric.buildActivity(CameraSearchActivity.class,
                    new Intent(run.app, CameraSearchActivity.class).putExtra("extra_spc_mall_no", "M1")).setup()) {
                run.idle(2000);
                // Destroys and rebuilds the activity, as a rotation would, before the switch
                // button is tried.
                screen.recreate();
                run.idle(2000);
                screen.get().findViewById(R.id.gotoBarcodeFragment).performClick();
                run.idle(1000);
                // After the switch, the fragment in the content container must be the barcode
                // scanner.
                assertTrue(screen.get().getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof BarcodeFragment);
            }
        }
    }

    /** Main first (the app's settings), then the camera screen with the intent WebViewActivity builds. */
    private static Object openCamera(AppRun run, int type) throws Exception {
        run.startMain();
        Intent intent = new Intent(run.app, CameraSearchActivity.class)
                .putExtra("extra_spc_mall_no", "M1").putExtra("extra_camera_search_type", type);
        FragmentActivity activity = (FragmentActivity) run.open(intent);
        // Idles so the screen can attach its fragment before the fragment is looked up in the
        // content container.
        run.idle(4000);
        return activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }
}
