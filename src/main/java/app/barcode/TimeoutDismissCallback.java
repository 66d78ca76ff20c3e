/*
 * RxJava consumer that logs a timeout and dismisses its held dialog when the timer fires; kind 0
 * serves BarcodeFragment's help dialog and any other kind serves CameraFragment's.
 */
package app.barcode;

import android.app.Dialog;

import app.logging.Logger;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class TimeoutDismissCallback implements Consumer {
    public final int kind;
    public final Dialog dialog;

    public TimeoutDismissCallback(Dialog dialog, int i) {
        this.kind = i;
        this.dialog = dialog;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0: {
                Dialog dialog = this.dialog;
                // The emitted tick is the timer's single value and is not used.
                Long tick = (Long) obj;
                BarcodeFragment.Companion companion = BarcodeFragment.Companion;
                Intrinsics.checkNotNullParameter(dialog, "$popupDialog");
                Logger.log("timeout");
                // Dismissing also runs any dismiss listener set on the dialog, such as
                // DismissHandler, which disposes the container holding this timer.
                dialog.dismiss();
                return;
            }
            default: {
                Dialog dialog = this.dialog;
                Long tick = (Long) obj;
                CameraFragment.Companion companion = CameraFragment.companion;
                Intrinsics.checkNotNullParameter(dialog, "$popupDialog");
                Logger.log("timeout");
                dialog.dismiss();
                return;
            }
        }
    }
}
