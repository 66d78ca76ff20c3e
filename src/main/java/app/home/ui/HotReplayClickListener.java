/*
 * Click handler for a hot-replay item view holder. Index 0 opens the holder's play URL with a
 * cellular query parameter appended, and any other index opens its link URL. Both post a
 * LinkAction on LiveEventBus and read the URLs from the holder at click time.
 */
package app.home.ui;

import android.content.Context;
import android.view.View;

import app.ui.AppUtils;
import app.ui.events.LiveEventBus;
import app.ui.events.LinkAction;
import app.ui.events.LinkType;

import com.si.simembers.ui.main.viewholder.LiveHotReplayViewHolder;

public final class HotReplayClickListener implements View.OnClickListener {
    public HotReplayClickListener(LiveHotReplayViewHolder.HotReplayItemViewHolder holder, int index) {
        this.index = index;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch(this.index) {
            case 0: {
                String playUrl = this.holder.playUrl;
                if (playUrl != null) {
                    Context context = this.holder.itemView.getContext();
                    // The play link is posted only when a network connection is reported and the
                    // URL is non-empty; otherwise the click does nothing at all.
                    if (AppUtils.isNetworkConnected(context) && playUrl.length() > 0) {
                        Context cellularContext = this.holder.itemView.getContext();
                        // Appends the cellular flag to the query string, e.g. "...?id=5" becomes
                        // "...?id=5&cellular=" and "..." becomes "...?cellular=", followed by the
                        // isCellular result.
                        String url = playUrl + (playUrl.indexOf('?') < 0 ? "?" : "&") + "cellular=" + AppUtils.getCellularType(cellularContext);
                        // link type left to its default
                        LiveEventBus.INSTANCE.postLink(new LinkAction(url, null, 2), true);
                    }
                }
                return;
            }
            default: {
                // Every non-zero index, for example 1, lands here; a null link URL makes the click
                // a no-op.
                String linkUrl = this.holder.linkUrl;
                if (linkUrl != null) {
                    LiveEventBus.INSTANCE.postLink(new LinkAction(linkUrl, LinkType.DEFAULT), true);
                }
                return;
            }
        }
    }

    public final int index;
    public final LiveHotReplayViewHolder.HotReplayItemViewHolder holder;
}
