/*
 * Close-button listener for help dialogs: kind 0 serves BarcodeFragment's dialog and any other
 * kind serves CameraFragment's, and both only dismiss the held dialog.
 */
package app.barcode;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final int kind;
    public final Dialog dialog;

    public DialogDismissClickListener(Dialog dialog, int i) {
        this.kind = i;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The two branches act the same, and kind only records which fragment built the listener;
        // a null dialog makes the check throw.
        switch (this.kind) {
            case 0: {
                Dialog dialog = this.dialog;
                BarcodeFragment.Companion companion = BarcodeFragment.Companion;
                Intrinsics.checkNotNullParameter(dialog, "$this_apply");
                dialog.dismiss();
                return;
            }
            default: {
                Dialog dialog = this.dialog;
                CameraFragment.Companion companion = CameraFragment.companion;
                Intrinsics.checkNotNullParameter(dialog, "$this_apply");
                dialog.dismiss();
                return;
            }
        }
    }
}
