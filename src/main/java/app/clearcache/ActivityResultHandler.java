/*
 * Routes an activity result back into a WebNavActivity, and kind picks the branch. Kinds 0 and 1
 * turn an OK result's link extra into a navigation command. Kind 2 hands the result code to
 * onResultNavToWeb, and any other kind hands it to onFullPlayerResult. One instance serves one
 * launcher, so kind must match the activity that was launched.
 */
package app.clearcache;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.ui.events.LinkAction;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityResultHandler implements ActivityResultCallback {
    /**
     * Selects the branch in onActivityResult; any value other than 0, 1 or 2 falls to the
     * full-player branch.
     */
    public final int kind;
    public final WebNavActivity owner;

    @Override
    public final void onActivityResult(Object obj) {
        switch (kind) {
        case 0: {
            WebNavActivity owner = this.owner;
            ActivityResult result = (ActivityResult) obj;
            Intrinsics.checkNotNullParameter(owner, "this$0");
            Object obj2 = null;
            // -1 is Activity.RESULT_OK; a cancelled or other result code ends the branch without
            // any navigation.
            if (result.getResultCode() == -1) {
                final Intent c = result.getData();
                if (c != null) {
                    obj2 = c.getSerializableExtra("extra_link_event");
                }
                // The extra must be a LinkAction or the cast throws; an absent extra or a missing
                // data intent leaves null, and nothing is sent.
                final LinkAction linkAction = (LinkAction) obj2;
                if (linkAction != null) {
                    owner.handleNavCommand(linkAction);
                }
            }
            break;
        }

        case 1: {
            final WebNavActivity webNavActivity = this.owner;
            final ActivityResult result = (ActivityResult) obj;
            Intrinsics.checkNotNullParameter(webNavActivity, "this$0");
            // Runs before the result code is checked, so the clear happens even when the launched
            // screen was cancelled.
            webNavActivity.onNavigationCleared();
            Object obj3 = null;
            if (result.getResultCode() == -1) {
                final Intent c2 = result.getData();
                if (c2 != null) {
                    obj3 = c2.getSerializableExtra("extra_link_event");
                }
                final LinkAction linkAction2 = (LinkAction) obj3;
                if (linkAction2 != null) {
                    webNavActivity.handleNavCommand(linkAction2);
                }
            }
            break;
        }

        case 2: {
            final WebNavActivity webNavActivity2 = this.owner;
            final ActivityResult result = (ActivityResult) obj;
            Intrinsics.checkNotNullParameter(webNavActivity2, "this$0");
            webNavActivity2.onResultNavToWeb(result.getResultCode());
            break;
        }

        default: {
            final WebNavActivity webNavActivity3 = this.owner;
            final ActivityResult result = (ActivityResult) obj;
            Intrinsics.checkNotNullParameter(webNavActivity3, "this$0");
            webNavActivity3.onFullPlayerResult(result.getResultCode());
            break;
        }
        }
    }

    public ActivityResultHandler(final WebNavActivity owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
