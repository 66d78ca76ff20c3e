/*
 * Zero-argument function that repeats onResume's scanner steps for BarcodeFragment: it resumes the
 * camera, registers scanCallback for continuous decoding again, and returns Unit.
 */
package app.barcode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScannerResumer extends Lambda implements Function0 {
    public final BarcodeFragment owner;

    @Override
    public Object invoke() {
        BarcodeFragment barcodeFragment = this.owner;
        BarcodeFragment.Companion companion = BarcodeFragment.Companion;
        // Calls getBinding, which needs the fragment's view to exist when the function is invoked.
        barcodeFragment.getBinding().barcodeScannerView.getBarcodeView().resume();
        this.owner.getBinding().barcodeScannerView.decodeContinuous(this.owner.scanCallback);
        return Unit.INSTANCE;
    }

    public ScannerResumer(BarcodeFragment barcodeFragment) {
        super(0);
        this.owner = barcodeFragment;
    }
}
