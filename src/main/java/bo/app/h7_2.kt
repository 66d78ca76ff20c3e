package bo.app

import app.barcode.BarcodeViewModel
import app.barcode.ImgSearchViewModel
import com.si.simembers.MainActivity
import io.reactivex.Single
import com.si.simembers.api.PushManager
import com.si.simembers.model.CouponDownLoadLayerResponse
import com.si.simembers.model.PushOptInInfo
import com.si.simembers.model.big_promotion.BigPromotionResponse
import com.si.simembers.model.camera.BarcodeSearchResponse
import com.si.simembers.model.camera.ImgSearchResponse
import com.si.simembers.model.deal.DealResponse
import com.si.simembers.model.home.MainHomeResponse
import com.si.simembers.model.live.SiLiveResponse
import app.coupon.CouponDownloadViewModel
import app.home.BigPromoViewModel
import app.home.DealViewModel
import app.home.HomeViewModel
import app.home.LiveViewModel
import app.logging.Logger
import kotlin.reflect.KProperty
import app.data.AppState
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function


/**
 * Shared callback object: [tag] picks which wrapped [target] and which behaviour each callback applies.
 */
class h7_2 private constructor(
    val tag: Int,
    val target: Any
) :
    Function<Any?, Any?>,
    Consumer<Any?> {

    /**
     * Each constructor fixes the tag for its target type. Every override casts the target to the
     * type its tag implies, so an override must only be invoked on an instance built by the
     * matching constructor; otherwise the cast throws ClassCastException.
     */
    constructor(activity: MainActivity) : this(21, activity)

    constructor(viewModel: BarcodeViewModel) : this(23, viewModel)

    constructor(viewModel: ImgSearchViewModel) : this(24, viewModel)

    constructor(viewModel: CouponDownloadViewModel) : this(25, viewModel)

    constructor(viewModel: DealViewModel) : this(27, viewModel)

    constructor(viewModel: LiveViewModel) : this(29, viewModel)

    constructor(viewModel: BigPromoViewModel) : this(26, viewModel)

    constructor(viewModel: HomeViewModel) : this(28, viewModel)

    constructor(properties: Array<KProperty<*>>) : this(22, properties)

    @Suppress("UNCHECKED_CAST")
    override fun apply(request: Any?): Any? {
        // Tags 3 and 10 are matched explicitly. Every other tag falls to the property-array
        // branch.
        when (tag) {
            else -> {
                val listener = target as Array<KProperty<*>>
                val event = request as Throwable
                return Single.just(Result.failure<Any?>(event))
            }
        }
    }

    override fun accept(handler: Any?) {
        // The last branch handles every tag not listed, and expects a LiveViewModel target.
        when (tag) {
            21 -> {
                val fragment = target as MainActivity
                val response = handler as Result<*>
                val value = response.getOrNull()
                if (response.exceptionOrNull() == null) {
                    val list = (value as PushOptInInfo).list
                    if (list != null) {
                        // Only the first entry whose value is exactly "Y" or "N" is applied, and
                        // the method returns right after it. Entries with null or other values are
                        // skipped. Both push flags are always set to the same value.
                        for (optIn in list) {
                            val pushValue = optIn.value
                            if (pushValue == null || pushValue != "Y" && pushValue != "N") {
                                continue
                            }
                            with(PushManager) {
                                fragment.setPushEnable(pushValue == "Y")
                                fragment.setAdvertisePushEnable(pushValue == "Y")
                            }
                            Logger.tag("push").debug("setPushAlive: $pushValue")
                            return
                        }
                    }
                } else {
                    // Failure is logged at level 3, which is Android's DEBUG priority.
                    Logger.tag("push").log(3, null, "setPushAlive: onFailure")
                }
                return
            }
            23 -> {
                val wifiP2pManager = target as BarcodeViewModel
                val result = handler as Result<*>
                val value = result.getOrNull()
                if (result.exceptionOrNull() == null) {
                    val response = value as BarcodeSearchResponse?
                    wifiP2pManager.searchResult.postValue(response)
                } else {
                    // A failed search posts null, so observers drop any earlier barcode result.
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
                    // On failure, only the error message is posted. The image result keeps
                    // whatever it last held.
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
                    var list = (value as CouponDownLoadLayerResponse).list?.toMutableList()
                    // A null or empty list is replaced by a single Coupon(1) entry, so observers
                    // always receive at least one element.
                    if (list == null) {
                        list = ArrayList()
                    }
                    if (list.isEmpty()) {
                        list.add(CouponDownLoadLayerResponse.Coupon(1))
                    } else {
                        // Only the last coupon hides its divider.
                        val coupon = list.lastOrNull()
                        if (coupon != null) {
                            coupon.isHideDivider = true
                        }
                    }
                    // Every coupon already downloaded: mark the whole list as such
                    if (list.firstOrNull { !it.isDownLoaded() } == null) {
                        // map is used only for its side effect on each element; the mapped list is
                        // discarded. For example, three coupons all downloaded means all three get
                        // allCouponDownLoad set.
                        list.map { it.isAllCouponDownLoad = true }
                    }
                    serial.couponListData.postValue(list)
                    return
                }
                // On failure, the same single-entry list as the empty case is posted, so the UI
                // sees one shape for both.
                serial.couponListData.postValue(mutableListOf(CouponDownLoadLayerResponse.Coupon(1)))
                Logger.write("requestCouponDownList Error >> ${error.message}")
                return
            }
            26 -> {
                val key = target as BigPromoViewModel
                val result = handler as Result<*>
                val value = result.getOrNull()
                if (result.exceptionOrNull() == null) {
                    val response = value as BigPromotionResponse
                    // Both an unsuccessful response and a failed call post null. The load tracker
                    // entry is finished on every path.
                    if (response.isSuccessful()) {
                        key.bigPromoLiveData.postValue(response)
                    } else {
                        key.bigPromoLiveData.postValue(null)
                    }
                } else {
                    key.bigPromoLiveData.postValue(null)
                }
                AppState.bigPromotionLoading.finish()
                return
            }
            27 -> {
                val observer = target as DealViewModel
                val result = handler as Result<*>
                val value = result.getOrNull()
                if (result.exceptionOrNull() == null) {
                    val response = value as DealResponse
                    // Both an unsuccessful response and a failed call post null, and DEAL is
                    // finished on every path.
                    if (response.isSuccessful()) {
                        observer.deal.postValue(response)
                    } else {
                        observer.deal.postValue(null)
                    }
                } else {
                    observer.deal.postValue(null)
                }
                AppState.dealLoading.finish()
                return
            }
            28 -> {
                val musicList = target as HomeViewModel
                val response1 = handler as Result<*>
                val value = response1.getOrNull()
                if (response1.exceptionOrNull() == null) {
                    val response = value as MainHomeResponse
                    // Both an unsuccessful response and a failed call post null.
                    if (response.isSuccessful()) {
                        musicList.homeLiveData.postValue(response)
                    } else {
                        musicList.homeLiveData.postValue(null)
                    }
                } else {
                    musicList.homeLiveData.postValue(null)
                }
                return
            }
            else -> {
                val music = target as LiveViewModel
                val result = handler as Result<*>
                val value = result.getOrNull()
                if (result.exceptionOrNull() == null) {
                    // A successful result is posted even when its value is null.
                    val response = value as SiLiveResponse?
                    music.siLive.postValue(response)
                } else {
                    music.siLive.postValue(null)
                }
                AppState.liveCache.finish()
                return
            }
        }
    }

}
