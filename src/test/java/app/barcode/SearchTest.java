package app.barcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.si.simembers.AppRun;
import com.si.simembers.ui.camerasearch.CameraSearchActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The camera searches: a scanned barcode and a picture, each opening the server's result page. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Test
    public void aScannedBarcodeOpensTheMatchingGoods() throws Exception {
        try (AppRun run = new AppRun()) {
            BarcodeFragment scanner = (BarcodeFragment) openCamera(run, 1);
            scanner.scanCallback.barcodeResult(new BarcodeResult(new Result("8801234567890", null, null, BarcodeFormat.EAN_13), null));
            Activity web = run.follow(5000);
            assertTrue(web.getIntent().getStringExtra("extra_link").endsWith("/goods/initDetailGoods.siv?goodsNo=G0001"));
        }
    }

    @Test
    public void anUnknownBarcodeShowsTheServersMessage() throws Exception {
        try (AppRun run = new AppRun()) {
            BarcodeFragment scanner = (BarcodeFragment) openCamera(run, 1);
            scanner.scanCallback.barcodeResult(new BarcodeResult(new Result("0000000000000", null, null, BarcodeFormat.EAN_13), null));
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
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            camera.resizeImage(picture);
            Activity web = run.follow(5000);
            String link = web.getIntent().getStringExtra("extra_link");
            assertTrue(link, link.contains("/search/imgSearch.siv?imgUrl=") && link.endsWith("&spcmall_no=M1"));
        }
    }

    /** Main first (the app's settings), then the camera screen with the intent WebViewActivity builds. */
    private static Object openCamera(AppRun run, int type) throws Exception {
        run.startMain();
        Intent intent = new Intent(run.app, CameraSearchActivity.class)
                .putExtra("extra_spc_mall_no", "M1").putExtra("extra_camera_search_type", type);
        FragmentActivity activity = (FragmentActivity) run.open(intent);
        run.idle(4000);
        return activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }
}
