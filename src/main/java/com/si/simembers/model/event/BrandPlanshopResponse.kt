/*
 * Models a brand plan-shop listing response: brand entries, display categories, a search filter
 * and a total count, built on BaseResponse, whose result code decides success.
 */
package com.si.simembers.model.event

import androidx.annotation.Keep
import com.si.simembers.api.BaseResponse

/**
 * Keep stops code shrinking from removing or renaming this class and its fields.
 */
@Keep
data class BrandPlanshopResponse(
    val brandPlanshop: List<BrandPlanshop>?,
    val dispCtg: List<DispCtg>?,
    val searchFilter: SearchFilter?,
    val totalCount: Int
) : BaseResponse() {
    // A result code of "0000" marks a successful response.
    override fun isSuccessful(): Boolean {
        return "0000" == resultCd
    }

    /**
     * Every field is nullable, so callers must allow for any value being absent.
     */
    @Keep
    data class BrandPlanshop(
        val beneTag: String?,
        val brandNm: String?,
        val brandCnt: Int?,
        val dispEndDtime: String?,
        val dispStartDtime: String?,
        val imgPath: String?,
        val linkUrl: String?,
        val subTxt: String?,
        val txt: String?
    )

    @Keep
    data class DispCtg(
        val dispCtgNm: String?,
        val dispCtgNo: String?
    )
}
