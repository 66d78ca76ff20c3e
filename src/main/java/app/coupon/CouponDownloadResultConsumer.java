/*
 * Receives the reply to a single or all-coupon download. On success it tags the response with the
 * requested index and publishes it through the view model's downloadResultData, which the dialog
 * observes as downloadResult. Failures are only logged, so observers see no change.
 */
package app.coupon;

import androidx.lifecycle.MutableLiveData;

import com.si.simembers.model.CouponDownLoad;

import kotlin.Result;

import app.logging.Logger;
import app.util.Results;

public final class CouponDownloadResultConsumer
implements io.reactivex.functions.Consumer {
    public final CouponDownloadViewModel viewModel;
    public final int index;

    public CouponDownloadResultConsumer(CouponDownloadViewModel viewModel, int index) {
        this.viewModel = viewModel;
        this.index = index;
    }

    @Override
    public final void accept(Object object) {
        CouponDownloadViewModel viewModel = this.viewModel;
        int index = this.index;
        Result result = (Result) object;
        Object value = Results.valueOf(result);
        Throwable error = Results.errorOf(result);
        if (error == null) {
            CouponDownLoad couponDownLoad = (CouponDownLoad) value;
            MutableLiveData<CouponDownLoad> resultData = viewModel.downloadResultData;
            // Set before publishing so observers can read which row, or 9999 for all coupons, the
            // result belongs to.
            couponDownLoad.setSelectIndex(index);
            resultData.setValue(couponDownLoad);
        } else {
            Logger.log("requestCouponDownList Error >> " + error.getMessage());
        }
    }
}
