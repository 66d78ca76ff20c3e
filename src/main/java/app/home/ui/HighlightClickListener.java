/*
 * Turns a click on a highlight item into a link event. When the holder's linkUrl is set, it posts
 * a LinkAction of type DEFAULT through LiveEventBus.postSection with true; a null linkUrl posts
 * nothing.
 */
package app.home.ui;

import android.view.View;

import app.ui.events.LinkAction;
import app.ui.events.LinkType;
import app.ui.events.LiveEventBus;

import com.si.simembers.ui.main.viewholder.HighlightViewHolder;

public final class HighlightClickListener implements android.view.View.OnClickListener {
    public final int mode;
    public final HighlightViewHolder.HighlightAdapter.ItemViewHolder holder;

    public HighlightClickListener(HighlightViewHolder.HighlightAdapter.ItemViewHolder holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public void onClick(View it) {
        switch (mode) {
            case 0:
                // linkUrl is read when the click happens, not when the listener is built, so it
                // reflects the holder's latest binding.
                if (holder.linkUrl != null) {
                    LiveEventBus.INSTANCE.postSection(new LinkAction(holder.linkUrl, LinkType.DEFAULT), true);
                }

                break;

            default:
                if (holder.linkUrl != null) {
                    LiveEventBus.INSTANCE.postSection(new LinkAction(holder.linkUrl, LinkType.DEFAULT), true);
                }
                break;
        }
    }
}
