/*
 * Gson-mapped model of a titled video section whose videos each carry nested goods entries. Every
 * constructor parameter has a default, so keys absent from the JSON leave fields null and
 * isExistMore false.
 */
package com.si.simembers.model.home

import com.google.gson.annotations.SerializedName

/**
 * moreUrl and isExistMore are independent fields, so a URL can be present while the flag is false.
 */
data class HotVideo (
    @SerializedName("list")
    val list: List<Video>? = null,
    @SerializedName("moreUrl")
    val moreUrl: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("isExistMore")
    val isExistMore: Boolean = false
) {
    /**
     * One video entry, where goods may be null when the key is absent.
     */
    data class Video(
        @SerializedName("subTxt")
        val subTxt: String? = null,
        @SerializedName("thumbnailUrl")
        val thumbnailUrl: String? = null,
        @SerializedName("txt")
        val txt: String? = null,
        @SerializedName("videoKey")
        val videoKey: String? = null,
        @SerializedName("videoUrl")
        val videoUrl: String? = null,
        @SerializedName("linkUrl")
        val linkUrl: String? = null,
        @SerializedName("goods")
        val goods: List<HVGoodsList>? = null
    ) {
        /**
         * One goods entry given as an image path and link.
         */
        data class HVGoodsList(
            @SerializedName("imgPath")
            val imgPath: String? = null,
            @SerializedName("linkUrl")
            val linkUrl: String? = null
        )
    }
}
