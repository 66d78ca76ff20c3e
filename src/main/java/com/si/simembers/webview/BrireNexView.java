package com.si.simembers.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * The shop's web page view: a WebView with scripts and DOM storage on, as the shop's pages need,
 * insecure scripts blocked, and runScript for the page scripts the app calls.
 */
public class BrireNexView extends WebView {

    /** Routes the page's siecmobile:// links and load events to the screen (core). */
    private final app.brirenex.BrireNexViewClient brireNexViewClient = new app.brirenex.BrireNexViewClient();

    public app.brirenex.BrireNexViewClient getBrireNexViewClient() {
        return brireNexViewClient;
    }

    public BrireNexView(Context context) {
        this(context, null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public BrireNexView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // A page's new windows go to its WebChromeClient's onCreateWindow.
        settings.setSupportMultipleWindows(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        setWebViewClient(brireNexViewClient);
    }

    /** Runs a script in the page; the callback gets its result (may be null). */
    public void runScript(String script, ValueCallback<String> callback) {
        evaluateJavascript(script, callback);
    }
}
