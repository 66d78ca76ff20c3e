/*
 * Click listener for an AlertDialog button that runs the optional callback and then dismisses the
 * dialog. Both branches of the kind switch do the same thing, so kind does not change behavior.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DismissClickListener implements View.OnClickListener {
    public final androidx.appcompat.app.AlertDialog dialog;
    public final Function0 callback;
    public final int kind;

    public DismissClickListener(Function0 callback, androidx.appcompat.app.AlertDialog dialog, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch(this.kind) {
            case 0: {
                Function0 callback = this.callback;
                androidx.appcompat.app.AlertDialog dialog = this.dialog;
                // Throws if the dialog is null, before the callback can run.
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                if (callback != null) {
                    callback.invoke();
                }
                // Dismissal comes after the callback, so the callback runs while the dialog is
                // still showing.
                dialog.dismiss();
                break;
            }
            default: {
                Function0 callback = this.callback;
                androidx.appcompat.app.AlertDialog dialog = this.dialog;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                if (callback != null) {
                    callback.invoke();
                }
                dialog.dismiss();
                break;
            }
        }
    }
}
