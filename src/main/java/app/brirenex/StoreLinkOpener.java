/*
 * Function0 that, when invoked, opens an app-store details page for a package chosen from the
 * link's prefix, then returns Unit.
 */
package app.brirenex;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Opens the market page of the Kakao app that an intent link needs.
public final class StoreLinkOpener extends Lambda implements Function0 {

    public final Context context;

    public final String link;

    public StoreLinkOpener(String link, Context context) {
        super(0);
        this.link = link;
        this.context = context;
    }

    @Override
    public Object invoke() {
        // The prefix checks are case-sensitive (ignoreCase is false). Each of the two intent
        // prefixes maps to its own package, and any other link leaves pkgName null.
        String pkgName = kotlin.text.StringsKt.startsWith(this.link, "intent:storylink", false) ? "com.kakao.story" : kotlin.text.StringsKt.startsWith(this.link, "intent:kakaolink", false) ? "com.kakao.talk" : null;
        Intent storeIntent = new Intent("android.intent.action.VIEW");
        storeIntent.setData(Uri.parse("market://details?id=" + pkgName));
        // Starts the store activity from the stored context without adding intent flags.
        this.context.startActivity(storeIntent);
        return Unit.INSTANCE;
    }
}
