package com.si.simembers;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import app.ui.events.LiveEventBus;

import stubs.StubServer;
import stubs.StubWebViewShadow;

/**
 * Runs the app as a phone would: the stand-in shop server on this machine, the app pointed at it
 * by its own setting, the launcher intent, and every Activity the app starts after it.
 */
public final class AppRun implements AutoCloseable {
    public final StubServer server;
    public final Application app = RuntimeEnvironment.getApplication();
    public Activity current;
    /** Every Activity this run opened, closed again at the end: the bus's channels outlive a test. */
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    public AppRun() throws Exception {
        server = StubServer.start(0);
        // The bus's debounce clock is static and outlives a test, while the looper's clock restarts
        LiveEventBus.lastEventTime = 0;
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // The phone is online: its active network reaches the internet
        ConnectivityManager network = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), online);
        app.getSharedPreferences("pref_siv", 0).edit().putString("pref_server", server.baseUrl())
                .putString("pref_logging_url", server.origin() + "/analytics").commit();
    }

    /** Opens the launcher Activity. */
    public Activity launch() throws Exception {
        return open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Starts the app and goes on to Main as a user does on a first launch: the guide is closed. */
    public Activity startMain() throws Exception {
        launch();
        idle(3000);
        tapLink("Close");
        Activity main = follow(20000);
        idle(3000);
        return main;
    }

    @SuppressWarnings("unchecked")
    public Activity open(Intent intent) throws Exception {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        opened.add(controller);
        current = controller.get();
        return current;
    }

    /** Lets time pass: background work finishes, the main looper runs what it posted. */
    public void idle(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 100) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Waits until the current Activity starts another one, and opens it; null if none in time. */
    public Activity follow(long millis) throws Exception {
        for (long t = 0; t < millis; t += 100) {
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                return open(next);
            }
            idle(100);
        }
        return null;
    }

    /** Taps the link with this text in a web page the current screen shows, as a user does. */
    public boolean tapLink(String text) {
        return tapLink(current.getWindow().getDecorView(), text);
    }

    private static boolean tapLink(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof WebView) {
            return StubWebViewShadow.tap((WebView) view, text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tapLink(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Clicks the row that shows this text. */
    public static void tap(View root, String text) {
        View view = find(root, TextView.class, text);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** The first view of this type under view, showing this text when text is not null. */
    public static <T> T find(View view, Class<T> type, String text) {
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Override
    public void close() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
        // What the closing screens posted (LiveData values) runs now: a post left queued is lost
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }
}
