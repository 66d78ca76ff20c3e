/*
 * Models a response with keyword groups of BestPrdItem lists and a separate viewBest list, all
 * nullable.
 */
package com.si.simembers.model.best

import com.google.gson.annotations.SerializedName
import com.si.simembers.api.BaseResponse

data class ViewBestResponse(
    @SerializedName("bestKeyword")
    val bestKeyword: List<BestKeyword>? = null,
    @SerializedName("viewBest")
    val viewBest: List<BestPrdItem>? = null
) : BaseResponse() {


    /**
     * rank and isSelected are vars defaulting to 0 and false, unlike the read-only parsed fields,
     * so they can change after construction.
     */
    data class BestKeyword(
        @SerializedName("keyword")
        val keyword: String? = null,
        @SerializedName("list")
        val list: List<BestPrdItem>? = null,

        var rank: Int = 0,
        var isSelected: Boolean = false


    ) {
        // Copies the keyword together with a copy of each item in the list.
        fun copy(): BestKeyword {
            return BestKeyword(
                this.keyword,
                this.list?.map { it.copy() },
                this.rank,
                this.isSelected
            )
        }
    }

    /**
     * Success only when resultCd is exactly "0000"; null or any other code fails.
     */
    override fun isSuccessful(): Boolean {
        return "0000" == resultCd
    }

}
