/*
 * Timer task that passes LeftMenuRunnable to the activity's UI thread and then cancels itself.
 * Even on a repeating schedule, it therefore fires only once.
 */
package app.clearcache;

import com.si.simembers.LeftMenuActivity;

import java.util.TimerTask;

public final class LeftMenuTimerTask extends TimerTask {
    public final LeftMenuActivity activity;

    public LeftMenuTimerTask(LeftMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        LeftMenuActivity leftMenuActivity = this.activity;
        leftMenuActivity.runOnUiThread(new LeftMenuRunnable(leftMenuActivity));
        cancel();
    }
}
