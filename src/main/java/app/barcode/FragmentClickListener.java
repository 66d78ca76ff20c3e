/*
 * Click listener for BarcodeFragment's buttons, choosing its action by kind. Kind 0 navigates back
 * through the activity. Kind 1 builds and shows a new help dialog. Any other value forwards the
 * click to the fragment's onClickListener field.
 */
package app.barcode;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentClickListener implements View.OnClickListener {
    public final int kind;
    public final BarcodeFragment fragment;

    public FragmentClickListener(BarcodeFragment barcodeFragment, int i) {
        this.kind = i;
        this.fragment = barcodeFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                BarcodeFragment barcodeFragment = this.fragment;
                BarcodeFragment.Companion companion = BarcodeFragment.Companion;
                Intrinsics.checkNotNullParameter(barcodeFragment, "this$0");
                // Lets the activity handle back navigation, which leaves the scanner screen.
                barcodeFragment.requireActivity().onBackPressed();
                return;
            }
            case 1: {
                BarcodeFragment barcodeFragment = this.fragment;
                BarcodeFragment.Companion companion = BarcodeFragment.Companion;
                Intrinsics.checkNotNullParameter(barcodeFragment, "this$0");
                // Unlike the dialog shown at view creation, this one gets no dismiss listener and
                // no timer, so it stays open until closed.
                barcodeFragment.createHelpDialog().show();
                return;
            }
            default: {
                BarcodeFragment barcodeFragment = this.fragment;
                BarcodeFragment.Companion companion = BarcodeFragment.Companion;
                Intrinsics.checkNotNullParameter(barcodeFragment, "this$0");
                // The field must be assigned before the image-search button is tapped, otherwise
                // an uninitialized-property exception is thrown.
                View.OnClickListener onClickListener = barcodeFragment.onClickListener;
                if (onClickListener != null) {
                    onClickListener.onClick(view);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("onClickListener");
                    throw null;
                }
            }
        }
    }
}
