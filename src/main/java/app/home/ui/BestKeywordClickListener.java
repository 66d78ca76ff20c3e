/*
 * Click handler for a BestKeywordViewHolder where the index picks the action. Index 0 posts the
 * holder's payload as a default-type link on LiveEventBus, and any other index runs the holder's
 * extra as a no-argument callback.
 */
package app.home.ui;

import android.view.View;

import app.ui.events.LiveEventBus;
import app.ui.events.LinkAction;
import app.ui.events.LinkType;

public final class BestKeywordClickListener implements View.OnClickListener {
    public BestKeywordClickListener(BestKeywordViewHolder owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Both holder fields are read when the click happens, so the listener follows whatever the
        // holder was last bound with. A null field makes the click do nothing, and a payload that
        // is not a String fails the cast.
        switch(this.index) {
            case 0: {
                String linkUrl = (String) this.owner.payload;
                if (linkUrl != null) {
                    LiveEventBus.INSTANCE.postLink(new LinkAction(linkUrl, LinkType.DEFAULT), true);
                }
                return;
            }
            default: {
                kotlin.jvm.functions.Function0 clickAction = (kotlin.jvm.functions.Function0) this.owner.extra;
                if (clickAction != null) {
                    clickAction.invoke();
                }
                return;
            }
        }
    }

    public final int index;
    public final BestKeywordViewHolder owner;
}
