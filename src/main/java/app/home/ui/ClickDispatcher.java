package app.home.ui;

import android.view.View;

import app.ui.events.LinkAction;
import app.ui.events.LinkType;
import app.ui.events.LiveEventBus;

/**
 * Hot video controls. Kind 0: the title row opens the module's more link; kind 1: full screen on
 * the shared player; kind 2: mute toggle.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final HotVideoViewHolder holder;
    public final int kind;

    public ClickDispatcher(HotVideoViewHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                if (holder.moreUrl != null) {
                    LiveEventBus.INSTANCE.postSection(new LinkAction(holder.moreUrl, LinkType.DEFAULT), true);
                }
                return;
            case 1:
                LiveEventBus.INSTANCE.postSection(new LinkAction(LinkType.FULL_SCREEN), true);
                return;
            default:
                HotVideoViewHolder.onMuteClicked(holder, view);
        }
    }
}
