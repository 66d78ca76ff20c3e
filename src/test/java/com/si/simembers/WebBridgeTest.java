/*
 * Robolectric tests of WebViewActivity and the pages it shows. Each test opens Main, posts a
 * LinkAction so Main starts a web screen, then drives the top window's WebView through its shadow.
 * It calls the JavaScript bridge objects or WebChromeClient callbacks directly and reads back the
 * last script the app ran in the page. The Kakao and contact tests decode the argument passed to
 * the page's function: Base64 of a URL-encoded form, stripped of the call's text. The Kakao client
 * from getInstance is shared, so its token and user are set inside each test and cleared in
 * finally.
 */
package com.si.simembers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.kakao.sdk.auth.model.OAuthToken;
import com.kakao.sdk.user.UserApiClient;
import com.kakao.sdk.user.model.Account;
import com.kakao.sdk.user.model.Gender;
import com.kakao.sdk.user.model.User;
import com.si.simembers.databinding.FragmentBrireNexBinding;
import app.ui.events.LinkAction;
import app.ui.events.LinkType;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import app.brirenex.BrireNexFragment;
import app.brirenex.WebInterfaceTracker;
import app.settings.AppConfig;
import app.ui.events.LiveEventBus;

/**
 * The web screen: its page's links and new windows, its windows, layer and full-screen video, and
 * its bridges: the Kakao app login and the gift recipient's contact, asked for and handed back to the page.
 */
@RunWith(RobolectricTestRunner.class)
public class WebBridgeTest {

    /** The page the web screen shows: its top window's view. */
    private static ShadowWebView page(Activity web) {
        // getTopLayerFragment is the window on top, so after a new window opens this reads that
        // window's page.
        WebView view = ((WebViewActivity) web).getTopLayerFragment().getBinding().webView;
        return shadowOf(view);
    }

    /** Main opens the shop's login page in the web screen. */
    private static Activity openLoginPage(AppRun run) throws Exception {
        return openPage(run, "/login/initLogin.siv");
    }

    /** Main opens the shop's page at path in the web screen. */
    private static Activity openPage(AppRun run, String path) throws Exception {
        // Main is started first, and the web screen is reached as a user would reach it, through a
        // posted link.
        run.startMain();
        LiveEventBus.INSTANCE.postSection(new LinkAction(path, LinkType.DEFAULT), true);
        Activity web = run.follow(1000);
        assertTrue(web instanceof WebViewActivity);
        run.idle(1000);
        return web;
    }

    @Test
    public void kakaoLoginHandsTheServersEncryptedProfileToThePage() throws Exception {
        // Fetched before the try so the finally block can reset it even if AppRun fails.
        UserApiClient kakao = UserApiClient.getInstance();
        try (AppRun run = new AppRun()) {
            Activity web = openLoginPage(run);
            kakao.setToken(new OAuthToken("access-1", "refresh-1"));
            kakao.setUser(new User(77L, new Account("ci-1", null, "kim@example.com", "0412", Gender.FEMALE, "Kim", "010-1234-5678")));
            // The login page's link starts the app's Kakao login, which uses the token and user
            // set above.
            assertTrue(run.tapLink("Kakao login"));
            run.idle(2000);
            String script = page(web).getLastEvaluatedJavascript();
            assertTrue(script, script.startsWith("kakaoProcessForApp(\""));
            // The substring drops the call's prefix and the two closing characters, a quote and a
            // parenthesis. The rest is Base64-decoded as UTF-8, then URL-decoded into name=value
            // pairs.
            String form = URLDecoder.decode(new String(Base64.getDecoder().decode(
                    script.substring("kakaoProcessForApp(\"".length(), script.length() - 2)), StandardCharsets.UTF_8), "UTF-8");
            // "ci_authenticated_at=&" checks that this field is sent empty and is followed by
            // another field.
            for (String field : List.of("id=77", "name=Kim", "email=kim@example.com", "birth_date=0412", "gender=FEMALE",
                    "phone_number=010-1234-5678", "ci=ci-1", "ci_authenticated_at=&", "access_token=access-1", "refresh_token=refresh-1")) {
                assertTrue(form, form.contains(field));
            }
        } finally {
            kakao.setToken(null);
            kakao.setUser(null);
        }
    }

    @Test
    public void aKakaoLoginWithoutAProfileTellsThePageNothing() throws Exception {
        UserApiClient kakao = UserApiClient.getInstance();
        try (AppRun run = new AppRun()) {
            Activity web = openLoginPage(run);
            // The last script from loading the page is kept, so an unchanged value shows that no
            // call was made.
            String before = page(web).getLastEvaluatedJavascript();
            kakao.setToken(new OAuthToken("access-1", "refresh-1"));
            assertTrue(run.tapLink("Kakao login"));
            run.idle(2000);
            assertEquals(before, page(web).getLastEvaluatedJavascript());
        } finally {
            kakao.setToken(null);
        }
    }

    @Test
    public void aPickedContactGoesEncryptedToThePage() throws Exception {
        try (AppRun run = new AppRun()) {
            // With READ_CONTACTS granted, the access check answers 'Y'.
            shadowOf(run.app).grantPermissions(Manifest.permission.READ_CONTACTS);
            Activity web = openLoginPage(run);
            // The page's script: checkContactAccessAuth() is answered, then getGiftRecvrContact() opens the picker.
            WebInterfaceTracker tracker = (WebInterfaceTracker) page(web).getJavascriptInterface("WebInterfaceTracker");
            tracker.checkContactAccessAuth();
            run.idle(300);
            assertEquals("setContactAccessAuth('Y')", page(web).getLastEvaluatedJavascript());
            tracker.getGiftRecvrContact();
            run.idle(300);
            Intent pick = shadowOf(web).getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_PICK, pick.getAction());
            // The picked contact's URI is given a one-row cursor with the number and name columns
            // the app reads.
            Uri contact = Uri.withAppendedPath(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, "5");
            RoboCursor row = new RoboCursor();
            row.setColumnNames(List.of(ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
            row.setResults(new Object[][]{{"010-9876-5432", "Lee"}});
            shadowOf(web.getContentResolver()).setCursor(contact, row);
            // The picker's result carries the contact URI as its data, as the system picker
            // returns it.
            shadowOf(web).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(contact));
            run.idle(2000);
            String script = page(web).getLastEvaluatedJavascript();
            assertTrue(script, script.startsWith("setGiftRecvrContact(\""));
            String form = URLDecoder.decode(new String(Base64.getDecoder().decode(
                    script.substring("setGiftRecvrContact(\"".length(), script.length() - 2)), StandardCharsets.UTF_8), "UTF-8");
            // The number loses its dashes, 010-9876-5432 becoming 01098765432, and the name comes
            // first.
            assertEquals("name=Lee&cell_no=01098765432", form);
        }
    }

    @Test
    public void anSnsLinkShowsItsPageWhoseBackLinkClosesTheScreen() throws Exception {
        try (AppRun run = new AppRun()) {
            run.startMain();
            // A WEB_SNS link opens SnsWebViewActivity instead of the web screen, at siteUrl plus
            // the path.
            LiveEventBus.INSTANCE.postSection(new LinkAction("/login/initLogin.siv", LinkType.WEB_SNS), true);
            Activity sns = run.follow(1000);
            assertTrue(sns instanceof SnsWebViewActivity);
            run.idle(1000);
            assertEquals(AppConfig.siteUrl + "/login/initLogin.siv", ((SnsWebViewActivity) sns).webView.getUrl());
            assertTrue(run.tapLink("Back"));
            run.idle(300);
            // The page's Back link finishes the SNS screen.
            assertTrue(sns.isFinishing());
        }
    }

    @Test
    public void aPagesLinksGoOutsideToTheWebScreenOrToTheirApp() throws Exception {
        try (AppRun run = new AppRun()) {
            Activity web = openPage(run, "/event/initEvent.siv");
            WebView view = ((WebViewActivity) web).getTopLayerFragment().getBinding().webView;
            String event = view.getUrl();
            // The three links take three routes: an outside address goes to ACTION_VIEW, a site
            // page opens a new web screen with extra_link, and an app-scheme link is handed to
            // ACTION_VIEW with that link as data.
            assertTrue(run.tapLink("Outside"));
            Intent outside = shadowOf(web).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, outside.getAction());
            assertEquals("https://outside.example/x", outside.getDataString());
            assertTrue(run.tapLink("Goods"));
            assertEquals(AppConfig.siteUrl + "/goods/initDetailGoods.siv?goods_no=1",
                    shadowOf(web).getNextStartedActivity().getStringExtra("extra_link"));
            assertTrue(run.tapLink("App"));
            assertEquals("siecmobile://goods/1", shadowOf(web).getNextStartedActivity().getDataString());
            // The page's own URL is unchanged, so none of the three links loaded inside this
            // WebView.
            assertEquals(event, view.getUrl());
        }
    }

    @Test
    public void aPagesNewWindowOpensOutsideAndAWindowOpenLinkInAPopupThatItsPageCloses() throws Exception {
        try (AppRun run = new AppRun()) {
            Activity web = openPage(run, "/event/initEvent.siv");
            assertTrue(run.tapLink("New window"));
            run.idle(300);
            // A new window for an outside address goes to an ACTION_VIEW start, not a popup.
            assertEquals("https://outside.example/new", shadowOf(web).getNextStartedActivity().getDataString());
            assertTrue(run.tapLink("Popup"));
            run.idle(1000);
            Dialog popup = ShadowDialog.getLatestDialog();
            assertTrue(popup.isShowing());
            // The popup is a Dialog whose content view's first child is the WebView showing the
            // site's popup page.
            WebView view = (WebView) ((ViewGroup) popup.findViewById(android.R.id.content)).getChildAt(0);
            assertEquals(AppConfig.siteUrl + "/event/popup.siv", view.getUrl());
            // The popup page's window.close reaches the app as onCloseWindow, which dismisses the
            // dialog.
            shadowOf(view).getWebChromeClient().onCloseWindow(view);
            assertFalse(popup.isShowing());
        }
    }

    @Test
    public void aPlainPageShowsAtTheTopWithTheLayerHidden() throws Exception {
        try (AppRun run = new AppRun()) {
            FragmentBrireNexBinding window = ((WebViewActivity) openLoginPage(run)).getTopLayerFragment().getBinding();
            // The layer view is GONE for a plain page.
            assertEquals(View.GONE, window.layerWebView.getVisibility());
            // Robolectric's WebView measures nothing: the page's place is its layout rule
            assertEquals(0, ((RelativeLayout.LayoutParams) window.webView.getLayoutParams()).getRule(RelativeLayout.BELOW));
        }
    }

    @Test
    public void aSecondFullScreenVideoIsToldToHideWhileTheFirstShows() throws Exception {
        try (AppRun run = new AppRun()) {
            Activity web = openLoginPage(run);
            WebChromeClient chrome = page(web).getWebChromeClient();
            // Each flag records which custom-view callback was called: the first video stays, the
            // second is told to hide.
            boolean[] hidden = new boolean[2];
            View first = new View(web);
            chrome.onShowCustomView(first, () -> hidden[0] = true);
            chrome.onShowCustomView(new View(web), () -> hidden[1] = true);
            assertFalse(hidden[0]);
            assertTrue(hidden[1]);
            // The first video's view is the one placed in the customView container.
            assertSame(first, ((ViewGroup) web.findViewById(R.id.customView)).getChildAt(0));
        }
    }

    @Test
    public void backFromASecondWindowRunsThePageScriptsOnTheFirst() throws Exception {
        try (AppRun run = new AppRun()) {
            WebViewActivity web = (WebViewActivity) openLoginPage(run);
            BrireNexFragment first = web.getTopLayerFragment();
            // A second window opens over the first; back closes it, returning the first to the
            // top.
            web.onOpenNewWindow(AppConfig.siteUrl + "/event/initEvent.siv");
            run.idle(1000);
            web.onBackPressed();
            run.idle(300);
            assertSame(first, web.getTopLayerFragment());
            // The first window's page runs setRecommGoods() when it is on top again.
            assertEquals("setRecommGoods()", shadowOf(first.getBinding().webView).getLastEvaluatedJavascript());
        }
    }
}
