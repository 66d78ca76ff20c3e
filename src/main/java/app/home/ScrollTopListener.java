/*
 * Publishes whether the web view can still scroll up into the main view model's scrolledFromTop,
 * setting it only when the value changes.
 */
package app.home;

import android.view.View;

import app.fragments.RequestParams;
import kotlin.jvm.internal.Intrinsics;

public final class ScrollTopListener implements View.OnScrollChangeListener {
    public final MainWebTabFragment owner;

    public ScrollTopListener(MainWebTabFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onScrollChange(View view, int x, int y, int oldX, int oldY) {
        RequestParams this$0 = this.owner;
        MainWebTabFragment.Factory factory = MainWebTabFragment.companion;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Boolean previous = this$0.getMainViewModel().scrolledFromTop.getValue();
        boolean canUpScroll = view.canScrollVertically(-1);
        // A null previous value never equals a Boolean, so the first scroll event always
        // publishes.
        if (!Intrinsics.areEqual(canUpScroll, previous)) {
            this$0.getMainViewModel().scrolledFromTop.setValue(canUpScroll);
        }
    }
}
