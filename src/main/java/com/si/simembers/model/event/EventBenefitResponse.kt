/*
 * Holds the benefit list, its search filter and total count on top of the base response fields.
 */
package com.si.simembers.model.event

import androidx.annotation.Keep
import com.si.simembers.api.BaseResponse

/**
 * 혜택 조회 응답
 */
@Keep
data class EventBenefitResponse(
    val eventBenefit: List<EventBenefit>?,
    val searchFilter : SearchFilter?,
    val totalCount: Int,
) : BaseResponse() {

    @Keep
    data class EventBenefit(
        val beneTag: String?,
        val dispEndDtime: String?,
        val dispStartDtime: String?,
        val imgPath: String?,
        val linkUrl: String?,
        val subTxt: String?,
        val txt: String?,
    )

    /**
     * Success means the inherited resultCd equals "0000"; any other value, null included, counts
     * as failure.
     */
    override fun isSuccessful(): Boolean =
        "0000" == this@EventBenefitResponse.resultCd

}
