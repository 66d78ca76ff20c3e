/*
 * Steps through the app screen by screen with AppRun. launch opens the launcher Activity, then a
 * loop idles, records the screen and follows the next started Activity. When nothing follows, the
 * guide's Close link is tapped once and the wait is repeated. show prints the screen's texts, and
 * also the latest dialog's texts if it is showing. It then draws the decor view into a bitmap and
 * writes it as a numbered PNG file.
 */
package com.si.simembers;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command (README): starts the app through its launcher intent against the stand-in
 * server, follows every Activity it opens, and for each screen saves a screenshot to
 * target/screens/ and prints what it shows. Not an assertion test; excluded from the normal run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {
    /**
     * Counts the screenshots of this run; incremented before use, so the first file is numbered
     * 01.
     */
    private int shot;

    @Test
    public void launch() throws Exception {
        try (AppRun run = new AppRun()) {
            Activity screen = run.launch();
            // Ends when a screen starts no Activity within 8 seconds, even after a Close tap.
            while (screen != null) {
                run.idle(3000);
                show(screen);
                Activity next = run.follow(8000);
                // Close is only tried when nothing followed; tapLink is true only when a shown
                // WebView took the tap.
                if (next == null && run.tapLink("Close")) {
                    // The first-launch guide: closed the way a user closes it.
                    System.out.println("tapped: Close");
                    next = run.follow(8000);
                }
                screen = next;
            }
        }
    }

    private void show(Activity activity) throws Exception {
        System.out.println("=== screen " + activity.getClass().getSimpleName());
        View root = activity.getWindow().getDecorView();
        print(root);
        // The latest dialog may belong to an earlier screen, so it is printed only while it still
        // shows.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog:");
            print(dialog.getWindow().getDecorView());
        }
        // The qualifiers set 360 by 640 dp at xhdpi, two pixels per dp; a root that is not laid
        // out has zero size, which createBitmap rejects.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // %02d pads the counter, so the third screen of SplashActivity is written as
        // 03-SplashActivity.png.
        File file = new File("target/screens", String.format("%02d-%s.png", ++shot, activity.getClass().getSimpleName()));
        // Creates target/screens under the working directory when it is missing.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }

    /** Prints the tab titles and the visible texts of a view tree. */
    private static void print(View view) {
        // A view that is invisible or gone is skipped together with its subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Tab titles print on one line; the tab views are still walked below, so their texts may
        // print again.
        if (view instanceof TabLayout) {
            TabLayout tabs = (TabLayout) view;
            StringBuilder titles = new StringBuilder("tabs:");
            for (int i = 0; i < tabs.getTabCount(); i++) {
                titles.append(" [").append(tabs.getTabAt(i).getText()).append(']');
            }
            System.out.println(titles);
        } else if (view instanceof WebView) {
            System.out.println("web page: " + ((WebView) view).getUrl());
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
