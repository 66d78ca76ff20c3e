package app.brirenex;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.settings.AppConfig;

/**
 * An off-screen WebView that holds the shop's login-check page for a screen. The page answers
 * with a siecmobile:// link (notlogin, or loginsuccess?mbrNo=&encMbrNo=&pwdToken=); every such
 * link, and the page's load events, go to the Listener, which is the Activity that made the view.
 * Scripts the app calls on the site (setAlarmStatus) run in this page.
 */
public class HiddenWebView extends WebView {

    public static final String LOGIN_CHECK_PATH = "/login/sivAppLoginCheck.siv";

    /** The host screen. Each method has a default, so a screen implements only what it needs. */
    public interface Listener {
        /** A siecmobile:// link the page opened (by default of onSivScheme). */
        default void onUrlRequested(String url) {
        }

        default void onSivScheme(String url) {
            onUrlRequested(url);
        }

        default void onError(WebView view, WebResourceRequest request, WebResourceError error) {
        }

        /** The page has loaded, so it can take the alarm status (setAlarmStatus); url is the page. */
        default void onAlarmStatus(String url) {
        }

        default void onPageFinished(String url) {
        }
    }

    final Listener listener;

    @SuppressLint("SetJavaScriptEnabled")
    public HiddenWebView(Context context) {
        super(context);
        listener = context instanceof Listener ? (Listener) context : null;
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Uri uri = request.getUrl();
                if (!"siecmobile".equalsIgnoreCase(uri.getScheme())) {
                    return false;
                }
                if (listener != null) {
                    listener.onSivScheme(uri.toString());
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (listener != null) {
                    listener.onPageFinished(url);
                    listener.onAlarmStatus(url);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (listener != null && request.isForMainFrame()) {
                    listener.onError(view, request, error);
                }
            }
        });
    }

    /** Loads the session page, so that the screen's scripts have a page to run in. */
    public void initialize() {
        load();
    }

    /** Loads the login-check page under AppConfig.siteUrl. */
    public void load() {
        loadUrl(AppConfig.siteUrl + LOGIN_CHECK_PATH);
    }
}
