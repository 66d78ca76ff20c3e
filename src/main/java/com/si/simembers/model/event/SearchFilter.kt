/*
 * Holds the filter options that come with benefit results: benefit tags by code and name, and
 * brands with a count and a like flag.
 */
package com.si.simembers.model.event

import androidx.annotation.Keep

@Keep
data class SearchFilter(
    val beneTag : List<BeneTag>?,
    val brand : List<Brand>? = null,
){
    @Keep
    data class BeneTag(
        val beneTagCd: String?,
        val beneTagNm: String?,
    )

    @Keep
    data class Brand(
        val brandNm: String?,
        val brandNo: String?,
        val cnt: Int,
        val likeYn: Boolean,
    )
}
