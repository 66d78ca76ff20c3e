package app.brirenex;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.si.simembers.SivApp;

import app.settings.AppConfig;
import web.WebPageClient;

/**
 * The WebViewClient of a BrireNexView. Web pages load in place, except on a screen that stacks
 * windows (a WebPageClient.Listener): there a link off the site goes to onOpenExternalWeb, a site
 * link that cannot replace the page to onOpenLink, an intent: link to onLaunchIntent.
 * siecmobile:// links go to the Listener (the screen that shows the view), other schemes (tel:,
 * intent:, market: ...) to the app that handles them. Load events go to the Listener too.
 */
public class BrireNexViewClient extends WebViewClient {

    /** The host screen. Each method has a default, so a screen implements only what it needs. */
    public interface Listener {
        /** A siecmobile:// link the page opened. */
        default void onSivScheme(String url) {
        }

        default void onPageFinished(String url) {
        }

        default void onError(WebView view, WebResourceRequest request, WebResourceError error) {
        }
    }

    /** The bank-pay payment in progress, or null. */
    public PaymentBridge paymentBridge;
    /** The page this client last started to load. */
    public String currentUrl;

    private static Listener listenerOf(Context context) {
        return listenerOf(context, Listener.class);
    }

    private static <T> T listenerOf(Context context, Class<T> type) {
        while (context instanceof ContextWrapper && !type.isInstance(context)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return type.isInstance(context) ? type.cast(context) : null;
    }

    /** Whether the link is on the app's site or on a domain the server lists as its own (whiteDomainLinks). */
    private static boolean isSiteLink(Uri uri) {
        String host = uri.getHost();
        return host != null && (host.equalsIgnoreCase(Uri.parse(AppConfig.siteUrl).getHost())
                || SivApp.getInstance().appConfig.whiteDomainLinks.stream().anyMatch(host::equalsIgnoreCase));
    }

    /**
     * Whether url may replace the current page: it may when it is the same page (same path) as
     * the one shown, so a detail page replaces a detail page, while from another page it opens
     * on top.
     */
    public boolean canLoadInPlace(String url) {
        if (currentUrl == null) {
            return true;
        }
        String path = Uri.parse(url).getPath();
        return path != null && path.equalsIgnoreCase(Uri.parse(currentUrl).getPath());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri uri = request.getUrl();
        String scheme = uri.getScheme();
        WebPageClient.Listener pages = listenerOf(view.getContext(), WebPageClient.Listener.class);
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            if (pages != null && !isSiteLink(uri)) {
                pages.onOpenExternalWeb(uri.toString());
            } else if (pages != null && !canLoadInPlace(uri.toString())) {
                pages.onOpenLink(uri.toString());
            } else {
                return false;
            }
            return true;
        }
        if ("siecmobile".equalsIgnoreCase(scheme)) {
            Listener listener = listenerOf(view.getContext());
            if (listener != null) {
                listener.onSivScheme(uri.toString());
            }
            return true;
        }
        try {
            Intent intent = "intent".equalsIgnoreCase(scheme)
                    ? Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME)
                    : new Intent(Intent.ACTION_VIEW, uri);
            if (pages != null && "intent".equalsIgnoreCase(scheme)) {
                pages.onLaunchIntent(intent);
            } else {
                if ("intent".equalsIgnoreCase(scheme)) {
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    intent.setFlags(0);
                }
                view.getContext().startActivity(intent);
            }
        } catch (Exception e) {
            // No app takes the link: the page stays.
        }
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, android.graphics.Bitmap favicon) {
        currentUrl = url;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        Listener listener = listenerOf(view.getContext());
        if (listener != null) {
            listener.onPageFinished(url);
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        Listener listener = listenerOf(view.getContext());
        if (listener != null && request.isForMainFrame()) {
            listener.onError(view, request, error);
        }
    }
}
