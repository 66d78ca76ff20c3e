/*
 * Turns a click on one footer control into an action for a link stored on its FooterViewHolder.
 * The type given at construction picks which holder field onClick reads, and it reads that field
 * at click time. Most cases wrap the value in a LinkAction and post it on LiveEventBus. Type 6
 * instead opens the platform's handler for mailto links. A null field makes the click do nothing.
 */
package app.home.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.ui.events.LinkAction;
import app.ui.events.LinkType;
import app.ui.events.LiveEventBus;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Picks the holder field read in onClick. Values 0 to 7 each pick their own field, and any
     * other value, negative ones included, goes to the default branch.
     */
    public final int type;

    /**
     * Its fields are read only when clicked, so the links bound to the holder at that moment are
     * used, not those present when this listener was built.
     */
    public final FooterViewHolder holder;

    public ActionClickListener(FooterViewHolder holder, int type) {
        this.type = type;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            // Types 0 and 1 post LinkType.DEFAULT. Types 2 to 5, 7 and the default branch post
            // LinkType.WEB_EXTERNAL. Every case returns, so no branch falls into the next.
            case 0:
                if (this.holder.personPolicyLink != null) {
                    // send event
                    LinkAction action = new LinkAction(this.holder.personPolicyLink, LinkType.DEFAULT);
                    LiveEventBus.INSTANCE.postModuleFlag(action, true);
                }
                return;
            case 1:
                if (this.holder.guideLink != null) {
                    // send event
                    LinkAction action = new LinkAction(this.holder.guideLink, LinkType.DEFAULT);
                    LiveEventBus.INSTANCE.postModuleFlag(action, true);
                }
                return;
            case 2:
                if (this.holder.corporateLink != null) {
                    // send event
                    LinkAction action = new LinkAction(this.holder.corporateLink, LinkType.WEB_EXTERNAL);
                    LiveEventBus.INSTANCE.postModuleFlag(action, true);
                }
                return;
            case 3:
                if (this.holder.facebookLink != null) {
                    // send event
                    LinkAction action = new LinkAction(this.holder.facebookLink, LinkType.WEB_EXTERNAL);
                    LiveEventBus.INSTANCE.postModuleFlag(action, true);
                }
                return;
            case 4:
                if (this.holder.instaLink != null) {
                    // send event
                    LinkAction action = new LinkAction(this.holder.instaLink, LinkType.WEB_EXTERNAL);
                    LiveEventBus.INSTANCE.postModuleFlag(action, true);
                }
                return;
            case 5:
                if (this.holder.youtubeLink != null) {
                    // send event
                    LinkAction action = new LinkAction(this.holder.youtubeLink, LinkType.WEB_EXTERNAL);
                    LiveEventBus.INSTANCE.postModuleFlag(action, true);
                }
                return;
            case 6:
                if (this.holder.centerEmail != null) {
                    // mail to link
                    Context context = this.holder.itemView.getContext();
                    // Only null is checked. An empty centerEmail still passes and yields a URI
                    // with nothing after mailto:.
                    Intent intent = new Intent(Intent.ACTION_VIEW)
                            .setData(Uri.parse("mailto:" + this.holder.centerEmail));
                    try {
                        context.startActivity(intent);
                    } catch (ActivityNotFoundException ignored) {
                        // no app on this device handles mail links
                    }
                }
                return;
            case 7:
                if (this.holder.escrowServiceLink != null) {
                    // send event
                    LinkAction action = new LinkAction(this.holder.escrowServiceLink, LinkType.WEB_EXTERNAL);
                    LiveEventBus.INSTANCE.postModuleFlag(action, true);
                }
                return;
            // Reached for type 8 or above and for any negative type, which makes pcVersionLink the
            // fallback field.
            default:
                if (this.holder.pcVersionLink != null) {
                    // send event
                    LinkAction action = new LinkAction(this.holder.pcVersionLink, LinkType.WEB_EXTERNAL);
                    LiveEventBus.INSTANCE.postModuleFlag(action, true);
                }
                return;
        }
    }
}
