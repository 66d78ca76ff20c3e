/*
 * Wraps a list of CpnData entries whose three string fields must all be non-null.
 */
package com.si.simembers.model

data class CouponDownLoadInputData(
    val cpnData: List<CpnData>,
) {
   data class CpnData(
       val promo_no: String,
       val cert_key_no: String,
       val coupon_issue_mean_cd: String
   )
}
