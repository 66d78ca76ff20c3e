/*
 * Carries a nullable list of AffilBenefit entries and a total count; success means the inherited
 * result code equals "0000".
 */
package com.si.simembers.model.event

import androidx.annotation.Keep
import com.si.simembers.api.BaseResponse

@Keep
data class AffilBenefitResponse(
    val affilBenefit: List<AffilBenefit>?,
    val totalCount: Int
) : BaseResponse() {
    override fun isSuccessful() = "0000" == resultCd

    /**
     * Every field here is nullable, so readers must handle missing values.
     */
    @Keep
    data class AffilBenefit(
        val beneTag: String?,
        val dispEndDtime: String?,
        val dispStartDtime: String?,
        val imgPath: String?,
        val linkUrl: String?,
        val subTxt: String?,
        val txt: String?
    )
}
