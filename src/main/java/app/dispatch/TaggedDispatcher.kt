/*
 * Routes an Rx result to one of three view models. Each constructor fixes the tag from the
 * view-model type, so the when in accept always has a matching branch and its cast of target
 * holds. Each branch unwraps the incoming kotlin Result: a success posts the response to the
 * model's LiveData, while a failure posts null (barcode), the error's localized message (image
 * search) or a one-coupon placeholder list (coupons).
 */
package app.dispatch

import app.barcode.BarcodeViewModel
import app.barcode.ImgSearchViewModel
import app.coupon.CouponDownloadViewModel
import app.logging.Logger
import com.si.simembers.model.CouponDownLoadLayerResponse
import com.si.simembers.model.camera.BarcodeSearchResponse
import com.si.simembers.model.camera.ImgSearchResponse
import io.reactivex.functions.Consumer

/**
 * The search and coupon result consumers (tags 23-25) that the shrunk build merged into bo.app.h7_2:
 * [tag] picks the wrapped [target] and what each result does to it.
 */
class TaggedDispatcher private constructor(
    val tag: Int,
    val target: Any
) : Consumer<Any?> {

    constructor(viewModel: BarcodeViewModel) : this(23, viewModel)

    constructor(viewModel: ImgSearchViewModel) : this(24, viewModel)

    constructor(viewModel: CouponDownloadViewModel) : this(25, viewModel)

    override fun accept(handler: Any?) {
        when (tag) {
            23 -> {
                val wifiP2pManager = target as BarcodeViewModel
                val result = handler as Result<*>
                val value = result.getOrNull()
                // Success is judged by the missing exception, not by the value, so a successful
                // null response is still posted as is.
                if (result.exceptionOrNull() == null) {
                    val response = value as BarcodeSearchResponse?
                    wifiP2pManager.searchResult.postValue(response)
                } else {
                    wifiP2pManager.searchResult.postValue(null)
                }
                return
            }
            24 -> {
                val serial = target as ImgSearchViewModel
                val result = handler as Result<*>
                val value = result.getOrNull()
                val error = result.exceptionOrNull()
                if (error == null) {
                    val response = value as ImgSearchResponse?
                    serial.searchResults.postValue(response)
                } else {
                    serial.errorMessage.postValue(error.localizedMessage)
                }
                return
            }
            25 -> {
                val serial = target as CouponDownloadViewModel
                val result = handler as Result<*>
                val value = result.getOrNull()
                val error = result.exceptionOrNull()
                if (error == null) {
                    // Copying into a mutable list lets the placeholder be added without changing
                    // the response's own list; a null list becomes an empty one.
                    var list = (value as CouponDownLoadLayerResponse).list?.toMutableList()
                    if (list == null) {
                        list = ArrayList()
                    }
                    // An empty answer gets a single Coupon(1) row so the layer still shows
                    // something; otherwise only the last coupon hides its divider.
                    if (list.isEmpty()) {
                        list.add(CouponDownLoadLayerResponse.Coupon(1))
                    } else {
                        val coupon = list.lastOrNull()
                        if (coupon != null) {
                            coupon.isHideDivider = true
                        }
                    }
                    // Every coupon already downloaded: mark the whole list as such
                    if (list.firstOrNull { !it.isDownLoaded() } == null) {
                        // map runs only for its side effect of setting the flag on each coupon;
                        // the mapped result is dropped.
                        list.map { it.isAllCouponDownLoad = true }
                    }
                    serial.couponListData.postValue(list)
                    return
                }
                // A failed request shows the same placeholder row as an empty answer, and the
                // error message is logged.
                serial.couponListData.postValue(mutableListOf(CouponDownLoadLayerResponse.Coupon(1)))
                Logger.write("requestCouponDownList Error >> ${error.message}")
                return
            }
        }
    }
}
