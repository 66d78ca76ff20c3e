/*
 * Three shared click listeners chosen by kind: kind 0 opens the left menu through the activity's
 * launcher, kind 1 posts a cart link action on the event bus, and any other kind posts a
 * coupon-download action.
 */
package app.clearcache;

import android.view.View;

import com.si.simembers.LeftMenuActivity;
import com.si.simembers.MainActivity;

import app.ui.events.LinkAction;
import app.ui.events.LinkType;
import app.ui.events.LiveEventBus;

import app.ui.AppUtils;

public final class MenuClickListener implements View.OnClickListener {
    public static final MenuClickListener LEFT_MENU = new MenuClickListener(0);
    public static final MenuClickListener CART = new MenuClickListener(1);
    public static final MenuClickListener COUPON_DOWNLOAD = new MenuClickListener(2);
    public final int kind;

    @Override
    public final void onClick(final View view) {
        switch (kind) {
        case 0: {
            // The view's context must be a WebNavActivity or the cast below throws; the menu's
            // result comes back through whatever callback that launcher was registered with.
            final int defaultIndex = LeftMenuActivity.defaultIndex;
            ((WebNavActivity) view.getContext()).getLeftMenuLauncher().launch(new android.content.Intent(view.getContext(), LeftMenuActivity.class));
            break;
        }

        case 1: {
            final int defaultRequestCode = MainActivity.defaultRequestCode;
            LiveEventBus.INSTANCE.postSection(new LinkAction("/cart/initCart.siv", LinkType.DEFAULT), true);
            break;
        }

        default: {
            LiveEventBus.INSTANCE.postSection(new LinkAction(LinkType.COUPON_DOWNLOAD), true);
            break;
        }
        }
    }

    public MenuClickListener(final int kind) {
        this.kind = kind;
    }
}
