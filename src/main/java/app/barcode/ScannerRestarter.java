/*
 * Zero-argument function that restarts BarcodeFragment's scanning. It resumes the scanner view's
 * camera and registers the fragment's scanCallback for continuous decoding again, then returns
 * Unit.
 */
package app.barcode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScannerRestarter extends Lambda implements Function0 {
    public final BarcodeFragment owner;

    @Override
    public Object invoke() {
        BarcodeFragment barcodeFragment = this.owner;
        BarcodeFragment.Companion companion = BarcodeFragment.Companion;
        // Goes through getBinding, so it must run while the fragment still has a view.
        barcodeFragment.getBinding().barcodeScannerView.getBarcodeView().resume();
        this.owner.getBinding().barcodeScannerView.decodeContinuous(this.owner.scanCallback);
        return Unit.INSTANCE;
    }

    public ScannerRestarter(BarcodeFragment barcodeFragment) {
        super(0);
        this.owner = barcodeFragment;
    }
}
