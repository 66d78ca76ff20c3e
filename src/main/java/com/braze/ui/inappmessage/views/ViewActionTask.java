/*
 * Runnable that captures a view and an action code so the work can be posted and run later, with
 * run choosing what to do by that code.
 */
package com.braze.ui.inappmessage.views;

import android.view.View;

import app.home.ui.StyleNowViewHolder;

public final class ViewActionTask implements Runnable {
    public final int action;
    public final View view;

    public ViewActionTask(View view, int action) {
        this.action = action;
        this.view = view;
    }

    // Action 0 hands the view to the immersive view; any other action hides it.
    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                InAppMessageImmersiveBaseView.handlePostedView(this.view);
                return;
            default:
                View view = this.view;
                int position = StyleNowViewHolder.UNSET_POSITION;
                // 8 is View.GONE, so the view is hidden and also stops taking layout space.
                view.setVisibility(8);
                return;
        }
    }
}
