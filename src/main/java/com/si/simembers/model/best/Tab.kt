/*
 * One category tab parsed from a response, keyed by dispCtgNo, with a mutable isSelected flag.
 */
package com.si.simembers.model.best

import androidx.annotation.Keep

@Keep
data class Tab(
    val conrSetCmpsNo: String?,
    /**
     * 카테고리 번호
     * */
    val dispCtgNo: String?,
    /**
     * 해당 탭 이름
     * */
    val tabTitle: String?,
    var isSelected: Boolean = false
)
