/*
 * A trampoline activity that decides which screen to start and which extras to pass, then finishes
 * itself. It targets MainActivity or SplashActivity depending on SivApp's loggingEnabled flag. It
 * then classifies the incoming intent as a Braze push, BelnoVex push extras, a siecmobile deeplink
 * or main URI, or an AppsFlyer OneLink link. OneLink links are resolved by an asynchronous
 * AppsFlyer callback, so on that path the start and finish happen inside the callback rather than
 * in onCreate.
 */
package com.si.simembers;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import app.clearcache.WebNavActivity;
import app.logging.Logger;
import com.appsflyer.AppsFlyerLib;
import com.appsflyer.deeplink.DeepLinkResult;

import kotlin.text.StringsKt;

public final class LandingActivity extends WebNavActivity {

    public final boolean isDeepLink(final String link) {
        if (link == null || link.length() == 0) return false;

        Uri uri = Uri.parse(link);
        return StringsKt.equals("siecmobile", uri.getScheme(), true) && StringsKt.equals("deeplink", uri.getHost(), true);
    }

    public final boolean isMainLink(final String link) {
        if (link == null || link.length() == 0) return false;

        Uri uri = Uri.parse(link);
        return StringsKt.equals("siecmobile", uri.getScheme(), true) && StringsKt.equals("main", uri.getHost(), true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent next;
        // When the flag is set the target is MainActivity, otherwise SplashActivity, each with its
        // own fixed set of intent flags.
        if (SivApp.getInstance().loggingEnabled) {
            Logger.info("app is alive");
            next = new Intent(this, MainActivity.class);
            next.addFlags(603979776);
        } else {
            Logger.info("app is NOT alive");
            next = new Intent(this, SplashActivity.class);
            next.addFlags(872448000);
        }
        // Braze pushes carry their link as the intent data; anything that is neither a deeplink
        // nor a main link is forwarded as the push web link.
        if (this.getIntent().getBooleanExtra("extra_braze_push", false)) {
            String webUrl = this.getIntent().getDataString();
            if (this.isDeepLink(webUrl)) {
                next.putExtra("extra_deep_link", true);
                next.putExtra("extra_link", webUrl);
            } else if (this.isMainLink(webUrl)) {
                webUrl = Uri.parse(webUrl).getQueryParameter("tab");
                if (webUrl != null) {
                    next.putExtra("extra_deep_link_goto_tab", true);
                    next.putExtra("extra_link", webUrl);
                }
            } else {
                next.putExtra("extra_push", true);
                next.putExtra("extra_push_id", this.getIntent().getStringExtra("extra_push_id"));
                next.putExtra("extra_push_label", this.getIntent().getStringExtra("extra_push_label"));
                next.putExtra("extra_push_web_link", webUrl);
            }
            this.startActivity(next);
            this.finish();
        } else {
            // With no data, String.valueOf yields "null", whose parsed URI has no query, so
            // hasDeepLinkValue stays false.
            String query = Uri.parse(String.valueOf(this.getIntent().getData())).getQuery();
            boolean hasDeepLinkValue = query != null && StringsKt.contains(query, "deep_link_value", false);
            // Links on the OneLink prefix or carrying deep_link_value take the AppsFlyer branch;
            // everything else is handled synchronously here.
            if (!StringsKt.startsWith(String.valueOf(this.getIntent().getData()), "https://shop.onelink.example/ONELINK_ID", false) && !hasDeepLinkValue) {
                String webUrl = this.getIntent().getDataString();
                // Push extras take priority over the data URI and are copied through unchanged,
                // including missing ones as null.
                if (this.getIntent().getBooleanExtra("extra_push", false)) {
                    next.putExtra("extra_push", true);
                    next.putExtra("extra_push_id", this.getIntent().getStringExtra("extra_push_id"));
                    next.putExtra("extra_push_mode", this.getIntent().getStringExtra("extra_push_mode"));
                    next.putExtra("extra_push_label", this.getIntent().getStringExtra("extra_push_label"));
                    next.putExtra("extra_push_web_link", this.getIntent().getStringExtra("extra_push_web_link"));
                } else if (this.isDeepLink(webUrl)) {
                    next.putExtra("extra_deep_link", true);
                    next.putExtra("extra_link", webUrl);
                } else if (this.isMainLink(webUrl)) {
                    webUrl = Uri.parse(webUrl).getQueryParameter("tab");
                    if (webUrl != null) {
                        next.putExtra("extra_deep_link_goto_tab", true);
                        next.putExtra("extra_link", webUrl);
                    }
                }

                this.startActivity(next);
                this.finish();
            } else {
                // the deep link is resolved asynchronously by AppsFlyer
                AppsFlyerLib.getInstance().subscribeForDeepLink(result -> {
                    // A found OneLink value is opened as a deep link; then the next screen starts.
                    String link = result.getStatus() == DeepLinkResult.Status.FOUND && result.getDeepLink() != null
                            ? result.getDeepLink().getDeepLinkValue() : null;
                    if (link != null) {
                        next.putExtra("extra_deep_link", true);
                        next.putExtra("extra_link", link);
                    }
                    this.startActivity(next);
                    this.finish();
                });
            }
        }

    }
    public static final int defaultFlag;

    public LandingActivity() {
    }

    static {
        defaultFlag = 0;
    }
}
