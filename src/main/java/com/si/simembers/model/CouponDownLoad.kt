package com.si.simembers.model

import com.google.gson.annotations.SerializedName

/**
 * selectIndex has no SerializedName and stays 0 until assigned.
 */
data class CouponDownLoad(
    @SerializedName("resultCd") val resultCd: String? = null,
    @SerializedName("resultMsg") val resultMsg: String? = null,
    var selectIndex: Int = 0
)
