/*
 * A WebViewClient that decides where each navigation goes and reports page start, finish and load
 * errors to an optional Listener. handleUrl checks a URL in this order: empty, the custom scheme,
 * "intent:" links, http(s) links, then any other scheme. A true result means the WebView does not
 * load the URL itself. Http(s) links are loaded in place only when they equal currentUrl; any
 * other http(s) link is passed to the listener instead.
 */
package app.webview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.URLUtil;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.ui.AppUtils;

import app.logging.Logger;

import kotlin.text.StringsKt;

public final class NestedWebViewClient extends WebViewClient {
  public final boolean handleUrl(WebView webView, String url) {
    Logger.debug("nested shouldOverrideUrl: " + url);
    Context context = webView == null ? null : webView.getContext();

    // Empty or null URLs are left to the WebView to load.
    if (url == null || url.length() == 0) {
      return false;
    }

    boolean handled = true;

    boolean isCustomScheme = false;
    try {
      Uri uri = Uri.parse(url);
      // The scheme match ignores case and requires a non-empty host; any parse failure counts as
      // no match.
      if (uri.getScheme() != null && uri.getScheme().length() != 0 && ((uri.getHost() != null && uri.getHost().length() != 0) &&
        StringsKt.equals(uri.getScheme(), "siecmobile", true))) {
        isCustomScheme = true;
      }
    } catch (Exception ex) {
      isCustomScheme = false;
    }

    if (isCustomScheme) {
      if(listener != null) {
        listener.onCustomScheme(url);
      }
      // Claimed even when no listener is set, so the WebView never loads such links.
      return true;
    }

    if (StringsKt.startsWith(url, "intent:", true)) {
      if(context != null) {
        try {
          // Flag 1 parses the whole string as an intent URI.
          Intent intent = Intent.parseUri(url, 1);
          intent.addCategory("android.intent.category.BROWSABLE");
          // Adding BROWSABLE and clearing the component and selector limits the launch to
          // activities that accept links from a browser.
          intent.setComponent(null);
          intent.setSelector(null);
          context.startActivity(intent);
        } catch (Exception ex) {
          handled = false;
          ex.printStackTrace();
        }
      } else {
        handled = false;
      }

      return handled;
    }

    if (URLUtil.isNetworkUrl(url)) {
      // Loads in place only when both are network URLs and equal; any other network link goes to
      // the listener and is not loaded here.
      if(!URLUtil.isNetworkUrl(currentUrl) || !url.equals(currentUrl)) {
        if(listener != null) {
          listener.onExternalUrl(url);
        }
      } else {
        handled = false;
      }
      return handled;
    }

    try {
      if(context != null) {
        // Any other scheme is handed to the system as a view intent; with a null context nothing
        // starts and the URL still counts as handled.
        context.startActivity(new Intent("android.intent.action.VIEW").setData(Uri.parse(url)));
      }
    } catch (Exception ex) {
      handled = false;
      ex.printStackTrace();
    }

    if(!handled) {
      if(context != null) {
        // Shown only when launching failed.
        AppUtils.showToast(context, "NOT handled url: " + url, null);
      }
    }

    return handled;
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    return handleUrl(view, url);
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
    // The request's Uri is turned into text before the shared check.
    String url = String.valueOf(request == null ? null : request.getUrl());
    return handleUrl(view, url);
  }


  /**
   * Callbacks for navigation decisions, page lifecycle and load errors; each is skipped while
   * listener is null.
   */
  public interface Listener {
    void onExternalUrl(String url);
    void onPageStartedUrl(String url);
    void onPageFinishedUrl(String url);
    void onCustomScheme(String scheme);
    void onLoadError(WebView webView, WebResourceRequest request, String errorMessage);
  }

  public Listener listener;
  /**
   * Compared against in handleUrl to decide whether a network link stays in this WebView.
   */
  public String currentUrl;


  @Override
  public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
    super.onReceivedError(view, request, error);
    final Listener listener = NestedWebViewClient.this.listener;
    if(listener != null) {
      // Joins the error code and description with ": "; a null error gives an empty message.
      String errorMessage = error == null ? "" : error.getErrorCode() + ": " +  error.getDescription();
      if(errorMessage == null) {
        errorMessage = "";
      }
      listener.onLoadError(view, request, errorMessage);
    }
  }

  @Override
  public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
    super.onReceivedHttpError(view, request, errorResponse);
    final Listener listener = NestedWebViewClient.this.listener;
    if(listener != null) {
      // Joins status code and reason, e.g. "404: Not Found"; a null response gives an empty
      // message.
      String errorMessage = errorResponse == null ? "" : errorResponse.getStatusCode() + ": " + errorResponse.getReasonPhrase();
      if(errorMessage == null) {
        errorMessage = "";
      }
      listener.onLoadError(view, request, errorMessage);
    }
  }

  @Override
  public void onPageFinished(WebView webView, String url) {
    super.onPageFinished(webView, url);
    // Null URLs are not forwarded.
    if(url != null) {
      final Listener listener = NestedWebViewClient.this.listener;
      if (listener != null) {
        listener.onPageFinishedUrl(url);
      }
    }
  }

  @Override
  public void onPageStarted(WebView view, String url, Bitmap favicon) {
    super.onPageStarted(view, url, favicon);
    if(url != null) {
      final Listener listener = NestedWebViewClient.this.listener;
      if (listener != null) {
        listener.onPageStartedUrl(url);
      }
    }
  }
}
