/*
 * Holds event banners on top of the base response fields; only a resultCd of "0000" counts as
 * success.
 */
package com.si.simembers.model.event

import com.si.simembers.api.BaseResponse

data class EventMainResponse(
    val eventBanner: List<Banner>? = emptyList()
) : BaseResponse() {

    override fun isSuccessful(): Boolean =
        "0000" == this@EventMainResponse.resultCd

    data class Banner(
        val txt: String?,
        val subTxt: String?,
        val imgPath: String?,
        val linkUrl: String?,
    )

}
