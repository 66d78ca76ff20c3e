/*
 * Handles clicks for the coupon dialog's buttons, with the mode fixed at construction choosing the
 * action. The owning dialog supplies both dismiss and the download callback. The download path
 * runs only when the application instance reports it is configured; otherwise the user is logged
 * out and the dialog is closed.
 */
package app.coupon;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.si.simembers.SivApp;

import app.ui.AppUtils;

public final class CouponDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final CouponDownloadDialogFragment owner;

    public CouponDialogClickListener(CouponDownloadDialogFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    // Mode 0 closes the dialog; any other mode downloads every coupon at once.
    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                DialogFragment fragment = this.owner;
                fragment.dismiss();
                return;
            }
            default: {
                CouponDownloadDialogFragment fragment = this.owner;
                if (SivApp.getInstance().isConfigured()) {
                    // 9999 is the sentinel that CouponDownloadAction reads as a request for all
                    // coupons rather than one row index.
                    fragment.onDownloadClick.invoke(9999);
                } else {
                    AppUtils.logout();
                    fragment.dismiss();
                }
                return;
            }
        }
    }
}
