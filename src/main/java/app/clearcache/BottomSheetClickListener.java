/*
 * Click handler for two buttons on the log bottom sheet, with kind choosing the branch in onClick.
 * Kind 0 reads the log view's collapsed flag and asks MainActivity for either the peek view or the
 * full-screen log. Any other kind reads the expanded flag instead. When the log is not expanded,
 * it expands the sheet in place: it sets the log view flags, refreshes the view, fixes the sheet
 * behavior, swaps the toggle buttons and animates the button row. When the log is expanded, it
 * calls showFullScreenLog.
 */
package app.clearcache;

import android.view.View;
import android.view.animation.Animation;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.si.simembers.MainActivity;
import com.si.simembers.databinding.ActivityMainBinding;
import com.si.simembers.databinding.ViewBottomSheetLogBinding;
import kotlin.jvm.internal.Intrinsics;

public final class BottomSheetClickListener implements View.OnClickListener {
    /**
     * kind is fixed at construction. 0 takes the collapsed check; every other value, not only 1,
     * takes the default branch.
     */
    public final int kind;
    public final ViewBottomSheetLogBinding binding;
    public final MainActivity activity;

    public BottomSheetClickListener(ViewBottomSheetLogBinding binding, MainActivity activity, int kind) {
        this.kind = kind;
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ViewBottomSheetLogBinding set = this.binding;
                MainActivity activity = this.activity;
                int i = MainActivity.defaultRequestCode;
                Intrinsics.checkNotNullParameter(set, "$this_with");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // A collapsed log (its Close button) drops back to the peek view; any other state
                // goes full screen.
                if (!set.logView.getCollapsed()) {
                    activity.showFullScreenLog();
                    return;
                } else {
                    activity.showLogPeekView();
                    return;
                }
            default:
                ViewBottomSheetLogBinding set2 = this.binding;
                MainActivity activity2 = this.activity;
                int i2 = MainActivity.defaultRequestCode;
                Intrinsics.checkNotNullParameter(set2, "$this_with");
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                // An expanded log (its Minimize button) takes the showFullScreenLog path below.
                // Otherwise (Full screen) the log is expanded in place.
                if (!set2.logView.getExpanded()) {
                    // The in-place expansion edits the sheet held in the activity's own binding,
                    // not the stored one. An unset binding reaches the
                    // UninitializedPropertyAccessException below.
                    ActivityMainBinding activityMainBinding = activity2.binding;
                    if (activityMainBinding != null) {
                        ViewBottomSheetLogBinding set3 = activityMainBinding.set;
                        set3.logView.setCollapsed(false);
                        set3.logView.setExpanded(true);
                        set3.logView.refresh();
                        // Hiding is turned off and peek height set to 0 before the state change,
                        // so the sheet cannot be swiped away while expanded.
                        BottomSheetBehavior behavior = BottomSheetBehavior.from(set3.set);
                        behavior.setHideable(false);
                        behavior.setPeekHeight(0);
                        behavior.setState(3);
                        // The half toggle is hidden and toggleFull shows with its new label, so
                        // only one toggle is visible at a time. The clear button also appears.
                        set3.toggleHalf.setVisibility(View.GONE);
                        set3.toggleFull.setVisibility(View.VISIBLE);
                        set3.toggleFull.setText("최소화");
                        set3.clear.setVisibility(View.VISIBLE);
                        // The button row animates for 100 ms, using a BottomSheetAnimation built
                        // from the same sheet binding and activity.
                        Animation bottomSheetAnimation = new BottomSheetAnimation(set3, activity2);
                        bottomSheetAnimation.setDuration(100L);
                        set3.buttons.startAnimation(bottomSheetAnimation);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activity2.showFullScreenLog();
                return;
        }
    }
}
