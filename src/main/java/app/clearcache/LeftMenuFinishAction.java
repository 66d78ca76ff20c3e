package app.clearcache;

import com.si.simembers.LeftMenuActivity;
import hd.Unit;
import td.Function0;
import ud.Lambda;

/**
 * Alert callback that only closes the left menu, for example after a load error.
 */
public final class LeftMenuFinishAction extends Lambda implements Function0 {
    public final LeftMenuActivity activity;

    public LeftMenuFinishAction(LeftMenuActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
