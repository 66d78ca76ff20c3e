/*
 * Click handler for a two-sided magazine item. Type 0 posts the holder's left link and any other
 * type posts its right link, each as a LinkType.DEFAULT LinkAction on LiveEventBus.
 */
package app.home.ui;

import android.view.View;

import app.ui.events.LinkAction;
import app.ui.events.LinkType;
import app.ui.events.LiveEventBus;

/**
 * magazine item link click listener
 */
public final class TabLinkClickListener implements View.OnClickListener {

    public final int type;

    public final MagazineHotIssueViewHolder.MagazineAdapter.MagazineItemViewHolder holder;

    public TabLinkClickListener(MagazineHotIssueViewHolder.MagazineAdapter.MagazineItemViewHolder holder, int type) {
        this.type = type;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                // URLs are read from the holder at click time. A null URL posts nothing, but an
                // empty string is still posted.
                if (this.holder.leftLinkUrl != null) {
                    LinkAction action = new LinkAction(this.holder.leftLinkUrl, LinkType.DEFAULT);
                    LiveEventBus.INSTANCE.postModuleFlag(action, true);
                }
                return;
            // Negative types also land here.
            default:
                if (this.holder.rightLinkUrl != null) {
                    LinkAction action = new LinkAction(this.holder.rightLinkUrl, LinkType.DEFAULT);
                    LiveEventBus.INSTANCE.postModuleFlag(action, true);
                }
                return;
        }
    }
}
