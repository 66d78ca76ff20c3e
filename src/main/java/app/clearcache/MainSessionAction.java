/*
 * Zero-argument Kotlin function that forwards an AlarmEvent to the activity's current tab when
 * that tab is a CommonModulesFragment, and does nothing otherwise.
 */
package app.clearcache;

import com.si.simembers.MainActivity;

import app.fragments.RequestParams;
import app.ui.events.AlarmEvent;
import kotlin.Unit;
import app.home.CommonModulesFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainSessionAction extends Lambda implements Function0 {
    @Override
    public Object invoke() {
        RequestParams currentTabFragment = this.activity.getCurrentTabFragment();
        // The tab is looked up when the action runs, not at construction, so the event reaches
        // whichever tab is current then; a null tab or any other tab type gives null here.
        CommonModulesFragment commonModulesFragment = (currentTabFragment instanceof CommonModulesFragment) ? (CommonModulesFragment) currentTabFragment : null;
        if (commonModulesFragment != null) {
            commonModulesFragment.onAlarmEvent(this.callback);
        }
        return Unit.INSTANCE;
    }

    public MainSessionAction(MainActivity activity, AlarmEvent alarmEvent) {
        super(0);
        this.activity = activity;
        this.callback = alarmEvent;
    }

    public final MainActivity activity;
    public final AlarmEvent callback;
}
