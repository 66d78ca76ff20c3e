/*
 * Handles a pick from a mall list dialog. It looks up the chosen item in the adapter and posts its
 * link to the LiveEventBus. For a non-empty link it then picks a tracking section, logs it,
 * toggles MainScreenKt.flag and replays the drop-down arrow animation. The section is mall/SIV for
 * app-scheme links that have a host and for links equal to the main page URL, and mall/JAJU
 * otherwise.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.webkit.URLUtil;

import com.si.simembers.R;
import com.si.simembers.databinding.TopBarBinding;
import com.si.simembers.model.MallList;

import java.util.ArrayList;

import app.ui.events.LinkAction;
import app.ui.events.LiveEventBus;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.logging.Logger;
import mall.MallAdapter;
import app.settings.AppConfig;
import app.ixrenix.TrackingService;

public final class MallItemClickListener implements DialogInterface.OnClickListener {
    public final MallAdapter adapter;
    public final Context context;
    public final TopBarBinding binding;

    public MallItemClickListener(MallAdapter mallAdapter, Context context, TopBarBinding topBarBinding) {
        this.adapter = mallAdapter;
        this.context = context;
        this.binding = topBarBinding;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MallItemClickListener.onItemSelected(this.adapter, this.context, this.binding, dialog, which);
    }

    private static final void onItemSelected(MallAdapter adapter, Context context, TopBarBinding binding, DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter(adapter, "$adapter");
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(binding, "$binding");
        ArrayList<MallList.MallItem> list = adapter.items;
        // A null item list gives a null item and a null link; a which beyond the list size throws
        // from get.
        MallList.MallItem mallItem = list != null ? list.get(which) : null;
        String linkUrl = mallItem != null ? mallItem.getLinkUrl() : null;
        // The link action is posted even for a null or empty link; the steps below run only for a
        // non-empty link.
        LiveEventBus.INSTANCE.postSection(new LinkAction(linkUrl, null, 2), true);
        if (linkUrl != null && linkUrl.length() != 0) {
            // Links with the app's own scheme and a host always count as the SIV mall
            boolean isAppLink;
            // Any exception while parsing counts as not an app link.
            try {
                Uri uri = Uri.parse(linkUrl);
                String scheme = uri.getScheme();
                if (scheme != null && scheme.length() != 0) {
                    String host = uri.getHost();
                    // The scheme is matched ignoring case, so an upper-case scheme also qualifies.
                    isAppLink = host != null && host.length() != 0
                            && StringsKt.equals(uri.getScheme(), "siecmobile", true);
                } else {
                    isAppLink = false;
                }
            } catch (Exception e) {
                isAppLink = false;
            }
            String section;
            if (!isAppLink) {
                String mainUrl = "/main/initMain.siv";
                // The path is a non-blank literal and not a network URL, so mainUrl always becomes
                // AppConfig.siteUrl followed by the path.
                if (StringsKt.isBlank("/main/initMain.siv")) {
                    mainUrl = "";
                } else if (!URLUtil.isNetworkUrl("/main/initMain.siv")) {
                    AppConfig config = AppConfig.INSTANCE;
                    mainUrl = Intrinsics.stringPlus(AppConfig.siteUrl, "/main/initMain.siv");
                }
                // Example: with siteUrl S, a link equal to S/main/initMain.siv, ignoring case,
                // gives mall/SIV; any other non-app link gives mall/JAJU.
                section = StringsKt.equals(linkUrl, mainUrl, true) ? "mall/SIV" : "mall/JAJU";
            } else {
                section = "mall/SIV";
            }
            // Failures while logging are caught and logged, so they never stop the flag toggle and
            // arrow animation below.
            try {
                Logger.log(Intrinsics.stringPlus("zenrerixLogging : /MAIN/", section));
                TrackingService.logEvent(context, Intrinsics.stringPlus("/MAIN/", section));
            } catch (Exception e) {
                Logger.log(Intrinsics.stringPlus("zenrerixLogging exception : ", e.getMessage()));
            }
            // XOR with true flips the shared flag each time a non-empty link is picked.
            MainScreenKt.flag ^= true;
            binding.dropDownArrow.setAnimation(R.raw.ic_arrow_down);
            binding.dropDownArrow.playAnimation();
        }
    }
}
