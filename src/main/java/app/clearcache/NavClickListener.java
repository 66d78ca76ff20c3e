/*
 * Shared click listener instances chosen by kind: kind 0 posts a link action for the my-page path
 * on the event bus, and kind 1 calls CustomLog's clear.
 */
package app.clearcache;

import android.view.View;

import com.si.simembers.LeftMenuActivity;
import com.si.simembers.MainActivity;
import com.si.simembers.api.CustomLog;
import com.si.simembers.ui.main.viewholder.HomeMainBannerViewHolder;

import app.ui.events.LinkAction;
import app.ui.events.LinkType;
import app.ui.events.LiveEventBus;

public final class NavClickListener implements View.OnClickListener {
    /**
     * Only kind picks the branch in onClick: 0 is my page, 1 is log clearing, and any other value
     * takes the banner branch.
     */
    public static final NavClickListener MY_PAGE = new NavClickListener(0);
    public static final NavClickListener CLEAR_LOG = new NavClickListener(1);
    public static final NavClickListener MAIN_BANNER = new NavClickListener(2);
    public final int kind;

    @Override
    public final void onClick(final View view) {
        switch (kind) {
        case 0: {
            final int defaultIndex = LeftMenuActivity.defaultIndex;
            LiveEventBus.INSTANCE.postSection(new LinkAction("/mypage/initMypageMain.siv", LinkType.DEFAULT), true);
            break;
        }

        case 1: {
            final int defaultRequestCode = MainActivity.defaultRequestCode;
            // Runs on any click, with no confirmation step.
            CustomLog.INSTANCE.clear();
            break;
        }

        default: {
            final int defaultPosition = HomeMainBannerViewHolder.DEFAULT_POSITION;
            break;
        }
        }
    }

    public NavClickListener(final int kind) {
        this.kind = kind;
    }
}
