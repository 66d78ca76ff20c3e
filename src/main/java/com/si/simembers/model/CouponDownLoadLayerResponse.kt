package com.si.simembers.model

import m9.b_2

data class CouponDownLoadLayerResponse(
    @b_2("list") var list: List<Coupon>? = null,
    @b_2("resultCd") val resultCd: String? = null,
) {
    /**
     * viewType, isHideDivider and isAllCouponDownLoad have no b_2 name and keep defaults until
     * set.
     */
    data class Coupon(
        val viewType : Int = 0,
        @b_2("cert_key_no") val certKeyNo: String? = null,
        @b_2("coupon_issue_mean_cd") val couponIssueMeanCd: String? = null,
        @b_2("dispApplyEndDtime") val dispApplyEndDtime: String? = null,
        @b_2("dispApplyStartDtime") val dispApplyStartDtime: String? = null,
        @b_2("promo_no") val promoNo: String? = null,
        @b_2("subTxt") val subTxt: String? = null,
        @b_2("couponDownYn") var couponDownYn: String? = null,
        @b_2("txt") val txt: String? = null,       // 제목
        var isHideDivider: Boolean = false,
        var isAllCouponDownLoad: Boolean = false
        ) {
        /**
         * Only exactly "Y" counts; null, "N" or "y" read as not downloaded.
         */
        fun isDownLoaded(): Boolean = couponDownYn == "Y"
        /**
         * Writes "N" for false, never null.
         */
        fun setDownLoaded(status: Boolean) {
            couponDownYn = if (status) "Y" else "N"
        }
    }
}
