// Stand-in for the browser engine under Robolectric (whose WebView loads nothing): on loadUrl it
// fetches the page over HTTP, calls the page's WebViewClient onPageStarted, hands each link the page
// follows by itself (location.href='...', e.g. siecmobile:// answers) to shouldOverrideUrlLoading,
// then calls onPageFinished. Runs no script otherwise. A tapped target=_blank link asks the page's
// WebChromeClient onCreateWindow for a new window and opens it there (with multiple windows on). Registered in
// src/test/resources/robolectric.properties.
package stubs;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.webkit.CookieManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

@Implements(WebView.class)
public class StubWebViewShadow extends ShadowWebView {
    private static final Pattern FOLLOW = Pattern.compile("location\\.href\\s*=\\s*['\"]([^'\"]+)['\"]");
    private static final Pattern LINK = Pattern.compile("<a href=\"([^\"]+)\"( target=\"_blank\")?>([^<]*)</a>");

    /** loadUrl(String) comes here too (ShadowWebView passes it on). */
    @Implementation
    @Override
    protected void loadUrl(String url, Map<String, String> headers) {
        super.loadUrl(url, headers);
        open(url);
    }

    /** Loads the page after the caller returns, as a browser engine does. */
    private void open(String url) {
        WebView view = (WebView) realView;
        new Handler(Looper.getMainLooper()).post(() -> {
            WebViewClient client = getWebViewClient();
            if (client == null) {
                return;
            }
            client.onPageStarted(view, url, (Bitmap) null);
            for (String next : follow(url)) {
                if (!client.shouldOverrideUrlLoading(view, request(next)) && next.startsWith("http")) {
                    view.loadUrl(next);
                }
            }
            client.onPageFinished(view, url);
        });
    }

    /** A user's tap on the link with this text in the page the view shows; false when there is none. */
    public static boolean tap(WebView view, String text) {
        String url = view.getUrl();
        Matcher matcher = LINK.matcher(url == null ? "" : fetch(url));
        while (matcher.find()) {
            if (matcher.group(3).equals(text)) {
                String link = matcher.group(1);
                if (matcher.group(2) == null || !view.getSettings().supportMultipleWindows()) {
                    navigate(view, link);
                    return true;
                }
                // A new window: the page's chrome client hands back its view, where the link opens
                WebView.WebViewTransport transport = view.new WebViewTransport();
                Message created = Message.obtain(new Handler(Looper.getMainLooper()), () -> {
                    if (transport.getWebView() != null) {
                        navigate(transport.getWebView(), link);
                    }
                });
                created.obj = transport;
                shadow(view).getWebChromeClient().onCreateWindow(view, false, true, created);
                return true;
            }
        }
        return false;
    }

    /** The view follows link as a tapped one: its WebViewClient may take it, else a web page loads. */
    private static void navigate(WebView view, String link) {
        if (!shadow(view).getWebViewClient().shouldOverrideUrlLoading(view, request(link)) && link.startsWith("http")) {
            view.loadUrl(link);
        }
    }

    private static StubWebViewShadow shadow(WebView view) {
        return (StubWebViewShadow) org.robolectric.shadow.api.Shadow.extract(view);
    }

    /** The links the page at url follows by itself; none when it cannot be fetched. */
    private static List<String> follow(String url) {
        List<String> links = new ArrayList<>();
        Matcher matcher = FOLLOW.matcher(url.startsWith("http") ? fetch(url) : "");
        while (matcher.find()) {
            links.add(matcher.group(1));
        }
        return links;
    }

    /** The page at url; empty when it cannot be fetched. */
    private static String fetch(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(3000);
            connection.setReadTimeout(3000);
            String cookie = CookieManager.getInstance().getCookie(url);
            if (cookie != null) {
                connection.setRequestProperty("Cookie", cookie);
            }
            return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // An unreachable page shows nothing and follows nothing.
            return "";
        }
    }

    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() {
                return Uri.parse(url);
            }

            public boolean isForMainFrame() {
                return true;
            }

            public boolean isRedirect() {
                return true;
            }

            public boolean hasGesture() {
                return false;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return Map.of();
            }
        };
    }
}
