/*
 * No-argument Kotlin callback that finishes the stored LeftMenuActivity and returns Unit.
 * LeftMenuObserver hands it to AlertDialogs.showAlert for left-menu load errors.
 */
package app.clearcache;

import com.si.simembers.LeftMenuActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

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
