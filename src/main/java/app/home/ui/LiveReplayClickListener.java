package app.home.ui;

import android.content.Context;
import android.view.View;

import com.si.simembers.ui.main.viewholder.LiveReplayViewHolder;

import app.ui.AppUtils;
import app.ui.events.LinkAction;
import app.ui.events.LinkType;
import app.ui.events.LiveEventBus;

/**
 * Click handler for a replay item. Type 0 opens the replay link; any other value opens the goods
 * link.
 */
public final class LiveReplayClickListener implements View.OnClickListener {

    public final int type;

    public final LiveReplayViewHolder.ReplayItemViewHolder holder;

    public LiveReplayClickListener(LiveReplayViewHolder.ReplayItemViewHolder holder, int type) {
        this.type = type;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                if (this.holder.linkUrl != null) {
                    final Context context = this.holder.itemView.getContext();
                    // Nothing is posted when offline or when linkUrl is empty. The cellular flag
                    // starts the query string, or joins an existing one with "&". The goods link
                    // below has neither check.
                    if (AppUtils.isNetworkConnected(context) &&
                            this.holder.linkUrl.length() > 0) {
                        // add cellular param
                        String url = this.holder.linkUrl + (this.holder.linkUrl.indexOf('?') < 0 ? "?" : "&") + "cellular=" + AppUtils.getCellularType(context);

                        // send event
                        LinkAction action = new LinkAction(url, LinkType.DEFAULT);
                        LiveEventBus.INSTANCE.postModuleFlag(action, true);
                    }
                }
                return;
            default:
                if (this.holder.goodsLinkUrl != null) {
                    // send event
                    LinkAction action = new LinkAction(this.holder.goodsLinkUrl, LinkType.DEFAULT);
                    LiveEventBus.INSTANCE.postModuleFlag(action, true);
                }
                return;
        }
    }
}
