/*
 * Dialog button listener whose action depends on kind: kinds 0 and 1 invoke the stored function if
 * it is non-null, and any other kind finishes the stored activity.
 */
package app.ui;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Kinds 0 and 1 behave the same; the Activity constructor sets 2, which reaches the default
     * branch.
     */
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch(this.kind) {
            case 0:
                Function0 callback = (Function0) this.target;
                if (callback != null) {
                    callback.invoke();
                    return;
                }
                return;
            case 1:
                Function0 callback2 = (Function0) this.target;
                if (callback2 != null) {
                    callback2.invoke();
                    return;
                }
                return;
            default:
                ((android.app.Activity) this.target).finish();
                return;
        }
    }

    public DialogClickListener(android.app.Activity target) {
        this.kind = 2;
        this.target = target;
    }

    /**
     * Kind must be 0 or 1 here; any other value sends onClick to the default branch, which casts
     * the function to Activity.
     */
    public DialogClickListener(Function0 target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
