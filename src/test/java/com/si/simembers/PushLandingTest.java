/*
 * Robolectric tests for the ways in from outside the app: a push message received by the app's
 * messaging service, deep links and an AppsFlyer OneLink matched through the manifest's intent
 * filters, a main link while the app runs, and the install-referrer broadcast. Most link tests
 * resolve the intent with the PackageManager and open the matched Activity with run.open. Then
 * they either follow the start through Splash to Main, or give Main the next started intent
 * through onNewIntent. The checks end on the URL handed to the web screen, the selected tab,
 * nothing started at all, or state read back from the server and SharedPreferences.
 */
package com.si.simembers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.pm.ActivityInfo;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.settings.AppConfig;
import com.appsflyer.AppsFlyerLib;
import com.belnovex.android.SPUtility;
import com.google.firebase.messaging.RemoteMessage;

/** A push arriving and its tap, and the links LandingActivity hands on to Main. */
@RunWith(RobolectricTestRunner.class)
public class PushLandingTest {

    @Test
    public void aPushIsPostedAndItsTapOpensItsLinkAndReportsItRead() throws Exception {
        try (AppRun run = new AppRun()) {
            // The push SDK's settings, as the app's push set-up and FCM token leave them on a phone.
            SPUtility.getInstance(run.app).prefs.edit()
                    .putString("belnovex_server", run.server.origin())
                    .putString("belnovex_app_key", "app-key")
                    .putString("belnovex_project_token", "fcm-token").commit();
            MainActivity main = (MainActivity) run.startMain();
            // create() builds the service without a start command; onMessageReceived is then
            // called directly, in place of FCM.
            IntentService service = Robolectric.buildService(IntentService.class).create().get();
            // Every data key carries the "data." prefix; msgtag T1 is the tag the open report is
            // later checked under.
            service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com")
                    .addData("data.title", "Spring sale").addData("data.message", "Up to 30% off")
                    .addData("data.msgtag", "T1").addData("data.mode", "N").addData("data.lcode", "L1")
                    .addData("data.weblink", "/event/initEvent.siv?no=1").build());
            // Exactly one notification is posted, titled from data.title.
            List<Notification> posted = shadowOf(run.app.getSystemService(NotificationManager.class)).getAllNotifications();
            assertEquals(1, posted.size());
            assertEquals("Spring sale", shadowOf(posted.get(0)).getContentTitle().toString());
            // The tap: the notification's intent opens LandingActivity, which hands the push on to
            // the running Main.
            run.open(shadowOf(posted.get(0).contentIntent).getSavedIntent());
            // After open, run.current is LandingActivity, and its next start names MainActivity.
            Intent next = shadowOf(run.current).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
            main.onNewIntent(next);
            // With run.current back on main, follow sees the web screen Main opens for
            // data.weblink.
            run.current = main;
            assertEquals(AppConfig.siteUrl + "/event/initEvent.siv?no=1", run.follow(1000).getIntent().getStringExtra("extra_link"));
            run.idle(2000);
            // The wait lets the read report reach the server, which then shows the push with tag
            // T1 as opened ("Y").
            assertEquals("Y", run.server.pushOpened("T1"));
        }
    }

    @Test
    public void aDeepLinkWhileTheAppIsClosedOpensItsPageAfterTheStart() throws Exception {
        try (AppRun run = new AppRun()) {
            // The system hands the link to the Activity whose filter takes it.
            Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("siecmobile://deeplink?target_url=/event/initEvent.siv?no=2"));
            // resolveActivity finds the Activity whose intent filter takes the link, and
            // setClassName makes the intent explicit so run.open starts that Activity.
            ActivityInfo target = run.app.getPackageManager().resolveActivity(link, 0).activityInfo;
            run.open(link.setClassName(target.packageName, target.name));
            // With the app closed, the link first leads to Splash; its page opens only after Main
            // is up.
            assertTrue(run.follow(1000) instanceof SplashActivity);
            run.idle(3000);
            run.tapLink("Close");
            // The start can take up to 20000 ms while Splash waits on the server.
            Activity main = run.follow(20000);
            assertTrue(main instanceof MainActivity);
            run.idle(3000);
            // Once Main is up, the target_url query value opens in the web screen, joined to
            // siteUrl.
            assertEquals(AppConfig.siteUrl + "/event/initEvent.siv?no=2", run.follow(1000).getIntent().getStringExtra("extra_link"));
        }
    }

    @Test
    public void aOneLinkWhileTheAppIsClosedOpensItsPageWithAppsFlyersServersOutOfReach() throws Exception {
        try (AppRun run = new AppRun()) {
            // AppsFlyer started with a dev key, as the shop's build has one (this build's is empty);
            // its servers are out of reach here, and it finds the page in the link itself.
            AppsFlyerLib.getInstance().start(run.app, "dev-key");
            // deep_link_value is percent-encoded: %2F, %3F and %3D decode to "/", "?" and "=",
            // giving /event/initEvent.siv?no=3.
            Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.onelink.example/ONELINK_ID?deep_link_value=%2Fevent%2FinitEvent.siv%3Fno%3D3"));
            ActivityInfo target = run.app.getPackageManager().resolveActivity(link, 0).activityInfo;
            run.open(link.setClassName(target.packageName, target.name));
            assertTrue(run.follow(20000) instanceof SplashActivity);
            run.idle(3000);
            run.tapLink("Close");
            assertTrue(run.follow(20000) instanceof MainActivity);
            run.idle(3000);
            assertEquals(AppConfig.siteUrl + "/event/initEvent.siv?no=3", run.follow(1000).getIntent().getStringExtra("extra_link"));
        }
    }

    @Test
    public void aMainLinkWhileTheAppRunsSelectsItsTab() throws Exception {
        try (AppRun run = new AppRun()) {
            MainActivity main = (MainActivity) run.startMain();
            Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("siecmobile://main?tab=event"));
            ActivityInfo target = run.app.getPackageManager().resolveActivity(link, 0).activityInfo;
            run.open(link.setClassName(target.packageName, target.name));
            main.onNewIntent(shadowOf(run.current).getNextStartedActivity());
            run.idle(1000);
            // main.tabItems is in tab order, so the selected position gives the TabItem whose
            // scheme matches the link's tab value.
            assertEquals("event", main.tabItems.get(main.binding.tabs.getSelectedTabPosition()).getScheme());
        }
    }

    /** A deep link whose host only holds the shop's name is not opened in the app's web screen. */
    @Test
    public void aDeepLinkToAnotherHostIsNotOpened() throws Exception {
        try (AppRun run = new AppRun()) {
            MainActivity main = (MainActivity) run.startMain();
            Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("siecmobile://deeplink?target_url=https://m.shop.example.other.example/x"));
            ActivityInfo target = run.app.getPackageManager().resolveActivity(link, 0).activityInfo;
            run.open(link.setClassName(target.packageName, target.name));
            main.onNewIntent(shadowOf(run.current).getNextStartedActivity());
            run.idle(1000);
            // Null means Main started nothing for the link.
            assertNull(shadowOf(main).getNextStartedActivity());
        }
    }

    @Test
    public void anInstallReferrerIsHandedToAppsFlyer() throws Exception {
        // No AppRun here: only the application's broadcast receivers and SharedPreferences are
        // used.
        Application app = RuntimeEnvironment.getApplication();
        // setPackage keeps the broadcast to the app's own receivers; the referrer extra is what
        // ends up stored.
        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").setPackage(app.getPackageName())
                .putExtra("referrer", "utm_source=store"));
        // Broadcasts are delivered on the main looper, so it is idled before the stored value is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("utm_source=store", app.getSharedPreferences("appsflyer-data", 0).getString("referrer", null));
    }
}
