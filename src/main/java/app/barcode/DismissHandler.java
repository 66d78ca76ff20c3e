/*
 * Dialog dismiss listener whose behaviour is fixed by the constructor used. For BarcodeFragment or
 * CameraFragment it logs and disposes that fragment's disposable container, which cancels any
 * pending auto-dismiss timer in it. For a Function0 it invokes that function. onDismiss casts
 * target according to kind.
 */
package app.barcode;

import android.content.DialogInterface;

import app.logging.Logger;
import app.logview.LogAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DismissHandler implements DialogInterface.OnDismissListener {
    /**
     * 0 means BarcodeFragment, 1 means CameraFragment and 2 means Function0; only the constructors
     * set it, so each cast in onDismiss matches its target.
     */
    public final int kind;
    public final Object target;

    public DismissHandler(BarcodeFragment barcodeFragment) {
        this.kind = 0;
        this.target = barcodeFragment;
    }

    public DismissHandler(CameraFragment cameraFragment) {
        this.kind = 1;
        this.target = cameraFragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0:
                BarcodeFragment barcodeFragment = (BarcodeFragment) this.target;
                BarcodeFragment.Companion barcodeCompanion = BarcodeFragment.Companion;
                Intrinsics.checkNotNullParameter(barcodeFragment, "this$0");
                Logger.log("onDismiss");
                // After this the container stays disposed, so anything later added to it is
                // disposed immediately.
                barcodeFragment.getDisposables().dispose();
                return;
            case 1:
                CameraFragment cameraFragment = (CameraFragment) this.target;
                CameraFragment.Companion cameraCompanion = CameraFragment.companion;
                Intrinsics.checkNotNullParameter(cameraFragment, "this$0");
                Logger.log("onDismiss");
                cameraFragment.getCompositeDisposable().dispose();
                return;
            default:
                Function0 listener = (Function0) this.target;
                int viewType = LogAdapter.LogViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(listener, "$listener");
                listener.invoke();
                return;
        }
    }

    public DismissHandler(Function0 listener) {
        this.kind = 2;
        this.target = listener;
    }
}
