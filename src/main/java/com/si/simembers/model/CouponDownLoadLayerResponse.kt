/*
 * Describes a coupon list response, with Gson filling resultCd and the Coupon entries from the
 * JSON keys named in SerializedName. Each Coupon's download state lives in the string
 * couponDownYn, which isDownLoaded reads and setDownLoaded writes, so both rely on the same "Y"
 * value. list and couponDownYn are var, so entries can be updated in place.
 */
package com.si.simembers.model

import com.google.gson.annotations.SerializedName

data class CouponDownLoadLayerResponse(
    @SerializedName("list") var list: List<Coupon>? = null,
    @SerializedName("resultCd") val resultCd: String? = null,
) {
    /**
     * viewType, isHideDivider and isAllCouponDownLoad have no SerializedName and keep defaults until
     * set.
     */
    data class Coupon(
        val viewType : Int = 0,
        @SerializedName("cert_key_no") val certKeyNo: String? = null,
        @SerializedName("coupon_issue_mean_cd") val couponIssueMeanCd: String? = null,
        @SerializedName("dispApplyEndDtime") val dispApplyEndDtime: String? = null,
        @SerializedName("dispApplyStartDtime") val dispApplyStartDtime: String? = null,
        @SerializedName("promo_no") val promoNo: String? = null,
        @SerializedName("subTxt") val subTxt: String? = null,
        @SerializedName("couponDownYn") var couponDownYn: String? = null,
        @SerializedName("txt") val txt: String? = null,       // 제목
        var isHideDivider: Boolean = false,
        var isAllCouponDownLoad: Boolean = false
        ) {
        /**
         * Only the exact string "Y" counts as downloaded, so null, "N" or a lowercase "y" all
         * return false.
         */
        fun isDownLoaded(): Boolean = couponDownYn == "Y"
        fun setDownLoaded(status: Boolean) {
            couponDownYn = if (status) "Y" else "N"
        }
    }
}
