package com.si.simembers.model

import m9.b_2

/**
 * selectIndex has no b_2 name and stays 0 until assigned.
 */
data class CouponDownLoad(
    @b_2("resultCd") val resultCd: String? = null,
    @b_2("resultMsg") val resultMsg: String? = null,
    var selectIndex: Int = 0
)
