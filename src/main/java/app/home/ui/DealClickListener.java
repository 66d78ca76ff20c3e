/*
 * Click handler for a DealCommonViewHolder where the index chooses which of the holder's link URLs
 * to post as a default-type LinkAction on LiveEventBus. Index 0 is the main link, 1 and 2 are the
 * first two sub links, and every other index uses the third.
 */
package app.home.ui;

import android.view.View;

import app.ui.events.LiveEventBus;
import app.ui.events.LinkAction;
import app.ui.events.LinkType;

import com.si.simembers.ui.main.viewholder.DealCommonViewHolder;

public final class DealClickListener implements View.OnClickListener {
    public DealClickListener(DealCommonViewHolder holder, int index) {
        this.index = index;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        LinkType linkType = LinkType.DEFAULT;
        // The URL is read from the holder at click time, so a holder rebound with new links needs
        // no new listener. A null URL makes the click a no-op. For example, index 7 falls to the
        // default branch and opens subLinkUrl3.
        switch(this.index) {
            case 0: {
                String mainLinkUrl = this.holder.mainLinkUrl;
                if (mainLinkUrl != null) {
                    LiveEventBus.INSTANCE.postLink(new LinkAction(mainLinkUrl, linkType), true);
                }
                return;
            }
            case 1: {
                String subLinkUrl1 = this.holder.subLinkUrl1;
                if (subLinkUrl1 != null) {
                    LiveEventBus.INSTANCE.postLink(new LinkAction(subLinkUrl1, linkType), true);
                }
                return;
            }
            case 2: {
                String subLinkUrl2 = this.holder.subLinkUrl2;
                if (subLinkUrl2 != null) {
                    LiveEventBus.INSTANCE.postLink(new LinkAction(subLinkUrl2, linkType), true);
                }
                return;
            }
            default: {
                String subLinkUrl3 = this.holder.subLinkUrl3;
                if (subLinkUrl3 != null) {
                    LiveEventBus.INSTANCE.postLink(new LinkAction(subLinkUrl3, linkType), true);
                }
                return;
            }
        }
    }

    public final int index;
    public final DealCommonViewHolder holder;
}
