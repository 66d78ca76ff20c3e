/*
 * Runnable that opens the server input dialog on the stored LeftMenuActivity. LeftMenuTimerTask
 * posts it with runOnUiThread, since dialogs must be shown on the UI thread.
 */
package app.clearcache;

import com.si.simembers.LeftMenuActivity;
import app.ui2.ServerInputDialogKt;

public final class LeftMenuRunnable implements Runnable {
    public final LeftMenuActivity activity;

    public LeftMenuRunnable(LeftMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ServerInputDialogKt.showServerInputDialog(this.activity);
    }
}
