/*
 * Holds the coupon dialog's state: the coupon list and the latest download result. Each is written
 * through a MutableLiveData and exposed to observers as read-only LiveData. Both start with no
 * value, so observers run only after the first write.
 */
package app.coupon;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.clearcache.PushViewModel;

import com.si.simembers.model.CouponDownLoad;
import com.si.simembers.model.CouponDownLoadLayerResponse;

import java.util.List;

public final class CouponDownloadViewModel
extends PushViewModel {
    public final MutableLiveData<List<CouponDownLoadLayerResponse.Coupon>> couponListData = new MutableLiveData<>();
    public final LiveData<List<CouponDownLoadLayerResponse.Coupon>> couponList = couponListData;
    public final MutableLiveData<CouponDownLoad> downloadResultData = new MutableLiveData<>();
    public final LiveData<CouponDownLoad> downloadResult = downloadResultData;
}
