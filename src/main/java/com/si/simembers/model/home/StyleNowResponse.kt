/*
 * Carries a titled product list from an API response and judges success by its result code; copy()
 * duplicates each Product as well.
 */
package com.si.simembers.model.home

import com.si.simembers.api.BaseResponse
import com.si.simembers.model.Product

data class StyleNowResponse(
    val title: String?,
    val moreUrl: String?,
    val list: List<Product>?,
    var isTooltipShow: Boolean = false
) : BaseResponse() {

    /**
     * A null resultCd from BaseResponse compares unequal to "0000", so it counts as failure.
     */
    override fun isSuccessful(): Boolean =
        "0000" == this.resultCd

    // Deep copy: each product is copied as well
    fun copy(): StyleNowResponse {
        // Keeps the current isTooltipShow flag, and a null list stays null.
        return StyleNowResponse(
            this.title,
            this.moreUrl,
            this.list?.map { it.copy() },
            this.isTooltipShow
        )
    }
}
