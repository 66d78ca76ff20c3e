package com.si.simembers.webview.nested;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;

import app.brirenex.SivInterface;
import app.brirenex.WebActionListener;
import app.brirenex.WebInterfaceTracker;
import app.webview.NestedWebView;
import app.webview.NestedWebViewClient;

/**
 * The web page of a main tab: a NestedWebView (scrolls with the app bar) whose own client loads
 * only the tab's page, the default behaviour URL, and hands every other link and siecmobile://
 * command to the client callback.
 */
public class SivNestedWebView extends NestedWebView {
    private final NestedWebViewClient client = new NestedWebViewClient();

    @SuppressLint("SetJavaScriptEnabled")
    public SivNestedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        setWebViewClient(client);
    }

    public void setClientCallback(NestedWebViewClient.Listener listener) {
        client.listener = listener;
    }

    /**
     * The page scripts' bridges, named as they log: SivInterface ("WebInterface": loading bar, web
     * login) and WebInterfaceTracker (analytics events), both reporting to the tab's callback.
     */
    @SuppressLint("JavascriptInterface")
    public void setWebInterfaceCallback(WebActionListener callback) {
        addJavascriptInterface(new SivInterface(callback), "WebInterface");
        addJavascriptInterface(new WebInterfaceTracker(callback), "WebInterfaceTracker");
    }

    /** The URL this view loads itself; any other network URL goes to the callback. */
    public void setDefaultBehaviorUrl(String url) {
        client.currentUrl = url;
    }
}
