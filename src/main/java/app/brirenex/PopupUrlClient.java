/*
 * Routes URL loads in a WebView by scheme and by whether a popup dialog is showing. Both
 * shouldOverrideUrlLoading overloads pass into handleUrl, whose result tells the WebView whether
 * the load was taken over. While the dialog is showing, only market and intent links are
 * intercepted. Otherwise siecmobile links go to the handler or open the popup WebView in a
 * full-screen dialog, and network URLs go to the handler. The dialog sits in a shared ObjectRef,
 * so it is created when first needed and reused after that.
 */
package app.brirenex;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.net.URISyntaxException;
import java.util.Locale;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class PopupUrlClient extends WebViewClient {
    /**
     * Holds null until the first siecmobile link creates a Dialog on the main view's context.
     */
    public final ObjectRef<Dialog> dialogHolder;
    /**
     * May be null, so every use below checks it before calling openUrl.
     */
    public final BaseChromeClient.UrlHandler listener;
    public final WebView mainView;
    public final WebView popupView;

    public PopupUrlClient(ObjectRef<Dialog> dialogHolder, BaseChromeClient.UrlHandler listener, WebView mainView, WebView popupView) {
        this.dialogHolder = dialogHolder;
        this.listener = listener;
        this.mainView = mainView;
        this.popupView = popupView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return handleUrl(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Intrinsics.checkNotNullParameter(view, "view");
        // A null request becomes the string "null". That string is not empty, so it reaches the
        // branches below: handleUrl returns false while the dialog shows and true otherwise.
        return handleUrl(view, String.valueOf(request == null ? null : request.getUrl()));
    }

    public final boolean handleUrl(WebView webView, String url) {
        // A null view or a null or empty URL returns false, so the WebView loads it itself.
        if (webView != null && url != null && url.length() != 0) {
            Uri uri = Uri.parse(url);
            Dialog dialog = this.dialogHolder.element;
            // This defaults to true, so a URL that no branch below acts on is still consumed, for
            // example a mailto: link or a siecmobile link with no link parameter.
            boolean handled = true;
            if (dialog != null && dialog.isShowing()) {
                // While the popup is showing, only store and intent links are taken over
                handled = false;
                Context context = webView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "webView.context");
                BaseChromeClient.UrlHandler handler = this.listener;
                if (StringsKt.contains(url, "market://", false) || StringsKt.contains(url, "intent://", false)) {
                    Intent intent = null;
                    try {
                        // Flag 1 is Intent.URI_INTENT_SCHEME. If parsing fails, intent stays null
                        // and the link is still reported as handled.
                        intent = Intent.parseUri(url, 1);
                    } catch (URISyntaxException ignored) {
                    }
                    if (intent != null) {
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        // Clearing the component and selector and adding BROWSABLE limits the
                        // targets to activities that accept browsable links.
                        intent.setComponent(null);
                        intent.setSelector(null);
                        // Below API 30 the intent is resolved first. From API 30, where package
                        // visibility can hide apps from resolveActivity, it is started directly
                        // and a missing activity is caught.
                        if (Build.VERSION.SDK_INT < 30) {
                            PackageManager packageManager = context.getPackageManager();
                            if ((packageManager == null ? null : packageManager.resolveActivity(intent, 0)) == null) {
                                // No activity resolves the intent: fall back to the store page of its package
                                String packageName = intent.getPackage();
                                if (packageName != null && handler != null) {
                                    handler.openUrl(Intrinsics.stringPlus("market://details?id=", packageName));
                                }
                            } else {
                                // Below API 30 a resolvable intent is never started. Its data URI
                                // goes to the handler instead, and nothing happens if it has none.
                                String dataString = intent.getDataString();
                                if (dataString != null && handler != null) {
                                    handler.openUrl(dataString);
                                }
                            }
                        } else {
                            try {
                                context.startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                String packageName = intent.getPackage();
                                if (packageName != null && handler != null) {
                                    handler.openUrl(Intrinsics.stringPlus("market://details?id=", packageName));
                                }
                            }
                        }
                    }
                    handled = true;
                }
            } else if (Intrinsics.areEqual(uri.getScheme(), "siecmobile")) {
                // The dialog is created for any siecmobile host, even external_browser, which
                // never shows it.
                if (this.dialogHolder.element == null) {
                    this.dialogHolder.element = new Dialog(this.mainView.getContext());
                }
                WebView popup = this.popupView;
                Dialog popupDialog = this.dialogHolder.element;
                BaseChromeClient.UrlHandler handler = this.listener;
                // With no link parameter nothing is done, but the link still counts as handled.
                String queryParameter = uri.getQueryParameter("link");
                if (queryParameter != null) {
                    String host = uri.getHost();
                    String lowerHost = null;
                    if (host != null) {
                        lowerHost = host.toLowerCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(lowerHost, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                    }
                    if (Intrinsics.areEqual(lowerHost, "external_browser")) {
                        if (handler != null) {
                            handler.openUrl(queryParameter);
                        }
                    } else if (Intrinsics.areEqual(lowerHost, "window_open")) {
                        if (popupDialog != null) {
                            popupDialog.setContentView(popup);
                        }
                        if (popupDialog != null) {
                            Window window = popupDialog.getWindow();
                            if (window != null) {
                                WindowManager.LayoutParams attributes = window.getAttributes();
                                if (attributes != null) {
                                    popup.loadUrl(queryParameter);
                                    // -1 is MATCH_PARENT, so the dialog window fills the screen in
                                    // both directions.
                                    attributes.width = -1;
                                    attributes.height = -1;
                                    Window window2 = popupDialog.getWindow();
                                    if (window2 != null) {
                                        window2.setAttributes(attributes);
                                    }
                                    // The back-key listener and a new PopupChromeClient are set on
                                    // each window_open, so a window close from the page dismisses
                                    // this dialog.
                                    popupDialog.setOnKeyListener(new BackKeyListener(popup, popupDialog));
                                    Context popupContext = popup.getContext();
                                    popup.setWebChromeClient(new PopupChromeClient(popupDialog, popupContext));
                                    try {
                                        // A failure to show the dialog is swallowed, and the link
                                        // still counts as handled.
                                        popupDialog.show();
                                    } catch (Throwable ignored) {
                                    }
                                }
                            }
                        }
                    }
                }
            } else if (URLUtil.isNetworkUrl(url)) {
                // http and https URLs go to the handler instead of loading in this WebView.
                BaseChromeClient.UrlHandler handler = this.listener;
                if (handler != null) {
                    handler.openUrl(url);
                }
            }
            return handled;
        }
        return false;
    }
}
