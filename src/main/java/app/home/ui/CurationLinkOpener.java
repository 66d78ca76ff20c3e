/*
 * Shared one-argument function that wraps a link string in a LinkAction of default type and posts
 * it to LiveEventBus; CurationModuleViewHolder routes its product and banner clicks through this
 * single INSTANCE.
 */
package app.home.ui;

import android.text.TextUtils;

import app.ui.events.LinkAction;
import app.ui.events.LinkType;
import app.ui.events.LiveEventBus;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class CurationLinkOpener extends Lambda<Unit> implements Function1<String, Unit> {

    static final CurationLinkOpener INSTANCE = new CurationLinkOpener();

    private CurationLinkOpener() {
        super(1);
    }

    @Override
    public Unit invoke(String link) {
        // Null or empty links post nothing, but Unit is still returned.
        if (!TextUtils.isEmpty(link)) {
            LiveEventBus.INSTANCE.postSection(new LinkAction(link, LinkType.DEFAULT), true);
        }
        return Unit.INSTANCE;
    }
}
