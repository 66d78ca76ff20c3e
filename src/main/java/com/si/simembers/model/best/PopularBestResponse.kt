/*
 * Popular-best response with a product list, a mutable tab list and an expansion flag. Success
 * means resultCd is "0000".
 */
package com.si.simembers.model.best

import androidx.annotation.Keep
import com.si.simembers.api.BaseResponse

@Keep
data class PopularBestResponse(
    val list: List<BestPrdItem>?,
    var tabList: MutableList<Tab>?,
    var isTabExpanded: Boolean = false
) : BaseResponse() {
    override fun isSuccessful(): Boolean = "0000" == resultCd
}
