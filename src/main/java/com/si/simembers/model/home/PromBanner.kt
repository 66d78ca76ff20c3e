/*
 * A Gson-mapped promotion banner section with a title, a more link and a list of items.
 */
package com.si.simembers.model.home

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName matches its property name, so the JSON keys equal the Kotlin names.
 */
data class PromBanner(
    @SerializedName("moreUrl") val moreUrl: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("list") val list: List<PromBannerItem>? = null
) {
    /**
     * One banner entry in the list.
     */
    data class PromBannerItem(
        @SerializedName("brandNm") val brandNm: String? = null,
        @SerializedName("imgPath") val imgPath: String? = null,
        @SerializedName("linkUrl") val linkUrl: String? = null,
        @SerializedName("subTxt") val subTxt: String? = null,
        @SerializedName("txt") val txt: String? = null
    )
}
