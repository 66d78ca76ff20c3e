/*
 * Updates the coupon download dialog from observed values, branching on kind: kind 0 treats the
 * value as a coupon list, and any other kind treats it as a download result. The list branch
 * submits coupons to the dialog's CouponAdapter and sets the all-download button's state. The
 * result branch marks items in the adapter's current list, recomputes the same button state and
 * resubmits the list. Both branches read owner.binding, so the fragment's view must exist when a
 * change arrives.
 */
package app.coupon

import android.graphics.Color
import android.view.View
import androidx.lifecycle.Observer
import app.coupon.CouponDownloadDialogFragment.CouponAdapter
import app.logging.Logger
import app.ui.AlertDialogs
import app.ui.AppUtils
import com.si.simembers.R
import com.si.simembers.model.CouponDownLoad
import com.si.simembers.model.CouponDownLoadLayerResponse

class CouponDownloadObserver(
    @JvmField val owner: CouponDownloadDialogFragment,
    @JvmField val kind: Int,
) : Observer<Any?> {
    override fun onChanged(data: Any?) {
        when (kind) {
            0 -> {
                val coupons = data as List<CouponDownLoadLayerResponse.Coupon>?
                Logger.log("coupon list data >> $coupons")
                (owner.binding.recyclerView.adapter as? CouponAdapter)?.submitList(coupons)
                // The button is hidden as soon as any coupon has viewType 1, so a list whose
                // second item has viewType 1 gives GONE, while a null or empty list keeps it
                // VISIBLE.
                owner.binding.couponAllDownLoad.visibility = if (coupons?.firstOrNull { it.viewType == 1 } != null) View.GONE else View.VISIBLE
                // Styling runs only while the fragment is visible; a null list, or one where every
                // coupon is downloaded, leaves nextUndownloaded null, so the button takes the
                // first color of each pair and stops taking clicks.
                if (owner.isVisible) {
                    val nextUndownloaded = coupons?.firstOrNull { it.isDownLoaded().not() }
                    owner.binding.couponAllDownLoad.setBackgroundColor(Color.parseColor(if (nextUndownloaded == null) "#f0f0f0" else "#131922"))
                    owner.binding.couponAllDownLoad.setTextColor(Color.parseColor(if (nextUndownloaded == null) "#666666" else "#ffffff"))
                    owner.binding.couponAllDownLoad.isClickable = nextUndownloaded != null
                }
            }
            else -> {
                val response = data as CouponDownLoad
                Logger.log("couponDownLoadResult data >> $response")
                val message = response.resultMsg.orEmpty()
                when (response.resultCd) {
                    "0000" -> {
                        val context = owner.requireContext()
                        AlertDialogs.showAlert(context, message)
                        val adapter = owner.binding.recyclerView.adapter as? CouponAdapter
                        // The marks below are applied to the results of copy() rather than to the
                        // adapter's own items, and this new list is what gets submitted.
                        val currentList = adapter?.currentList?.map { it.copy() }?.toList()
                        // A selectIndex of 0x270f marks every item, and any other value marks only
                        // that position; an out-of-range index, such as 5 in a 3-item list, marks
                        // nothing through getOrNull.
                        if (response.selectIndex == 0x270f) {
                            currentList?.forEach { it.setDownLoaded(true) }
                        } else {
                            currentList?.getOrNull(response.selectIndex)?.let { it.setDownLoaded(true) }
                        }
                        val nextUndownloaded = currentList?.firstOrNull { it.isDownLoaded().not() }
                        owner.binding.couponAllDownLoad.isClickable = nextUndownloaded != null
                        owner.binding.couponAllDownLoad.setBackgroundColor(Color.parseColor(if (nextUndownloaded == null) "#f0f0f0" else "#131922"))
                        owner.binding.couponAllDownLoad.setTextColor(Color.parseColor(if (nextUndownloaded == null) "#666666" else "#ffffff"))
                        // Once nothing remains to download, every item gets isAllCouponDownLoad
                        // set before the list is resubmitted.
                        if (nextUndownloaded == null) {
                            currentList?.forEach { it.isAllCouponDownLoad = true }
                        }
                        adapter?.submitList(currentList)
                    }
                    "0002" -> {
                        AlertDialogs.showConfirm(
                            context = owner.requireContext(),
                            message = owner.requireContext().getString(R.string.msg_need_login),
                            onPositive = NetworkRetryAction.INSTANCE,
                            onNegative = LogoutAction.INSTANCE,
                        )
                    }
                    else -> {
                        // Any other result code shows the message as an alert and also shows a
                        // toast with the raw resultMsg, which can print null.
                        val context = owner.requireContext()
                        AlertDialogs.showAlert(context, message)
                        val context2 = owner.requireContext()
                        AppUtils.showToast(context2, "쿠폰 다운로드 오류 >> ${response.resultMsg}")
                    }
                }
            }
        }
    }
}
