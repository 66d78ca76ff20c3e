/*
 * Click handler for a live-notification item that publishes one of the holder's URLs through
 * LiveEventBus.postSection as a LinkAction with LinkType.DEFAULT.
 */
package app.home.ui;

import android.view.View;

import app.ui.events.LinkAction;
import app.ui.events.LinkType;
import app.ui.events.LiveEventBus;

import kotlin.jvm.internal.Intrinsics;

public final class TrackClickListener implements View.OnClickListener {
    public final int mode;
    public final LiveNotiViewHolder.LiveNotiItemViewHolder holder;

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        LinkType linkType = LinkType.DEFAULT;
        // Mode 0 opens linkUrl and any other mode opens detailUrl. The URL is read from the holder
        // at click time, so the value it holds at that moment is used, and a null URL makes the
        // click do nothing.
        switch(this.mode) {
            case 0: {
                LiveNotiViewHolder.LiveNotiItemViewHolder itemHolder = this.holder;
                Intrinsics.checkNotNullParameter(itemHolder, "this$0");
                String linkUrl = itemHolder.linkUrl;
                if(linkUrl != null) {
                    LiveEventBus.INSTANCE.postSection(new LinkAction(linkUrl, linkType), true);
                }
                break;
            }
            default: {
                LiveNotiViewHolder.LiveNotiItemViewHolder itemHolder = this.holder;
                Intrinsics.checkNotNullParameter(itemHolder, "this$0");
                String detailUrl = itemHolder.detailUrl;
                if(detailUrl != null) {
                    LiveEventBus.INSTANCE.postSection(new LinkAction(detailUrl, linkType), true);
                }
            }
        }
    }

    public TrackClickListener(LiveNotiViewHolder.LiveNotiItemViewHolder holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }
}
