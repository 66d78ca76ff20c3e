/*
 * Models the response listing all events: event entries, a search filter and a total count, with
 * success decided by the inherited result code.
 */
package com.si.simembers.model.event

import androidx.annotation.Keep
import com.si.simembers.api.BaseResponse

data class EventAllListResponse(
    val eventAllList: List<EventAll>?,
    val searchFilter: SearchFilter?,
    val totalCount: Int
) : BaseResponse() {

    /**
     * Builds an empty result: an empty list, a SearchFilter given two nulls, and a count of 0.
     */
    constructor() : this(emptyList(), SearchFilter(null,null), 0)

    // A result code of "0000" marks a successful response.
    override fun isSuccessful(): Boolean {
        return "0000" == resultCd
    }

    /**
     * Has the same fields as BrandPlanshop, plus the eventYn flag.
     */
    @Keep
    data class EventAll(
        val beneTag: String?,
        val brandNm: String?,
        val brandCnt: Int?,
        val dispEndDtime: String?,
        val dispStartDtime: String?,
        val eventYn: String?,
        val imgPath: String?,
        val linkUrl: String?,
        val subTxt: String?,
        val txt: String?
    )
}
