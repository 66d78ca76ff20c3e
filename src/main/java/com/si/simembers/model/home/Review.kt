/*
 * Holds a review block parsed from JSON by Gson: a title, a more-link and a list of review items.
 * Each item pairs a review (image, link, score, author id, text) with product fields. The list is
 * mutable and randomIndex is a var, so both can change after parsing.
 */
package com.si.simembers.model.home

import com.google.gson.annotations.SerializedName

data class Review(
    @SerializedName("title")
    val title: String?,
    @SerializedName("moreUrl")
    val moreUrl: String?,
    @SerializedName("list")
    val list: MutableList<ReviewItem>?,
    var randomIndex: Int
) {

    /**
     * Each JSON key matches its property name exactly, and reviewBlockYn is read as a JSON boolean
     * rather than a Y/N string.
     */
    data class ReviewItem(
        @SerializedName("reviewImgPath")
        val reviewImgPath: String?,
        @SerializedName("reviewLinkUrl")
        val reviewLinkUrl: String?,
        @SerializedName("reviewBlockYn")
        val reviewBlockYn: Boolean,
        @SerializedName("reviewScore")
        val reviewScore: Int,
        @SerializedName("reviewRegId")
        val reviewRegId: String?,
        @SerializedName("reviewCont")
        val reviewCont: String?,
        @SerializedName("imgPath")
        val imgPath: String?,
        @SerializedName("linkUrl")
        val linkUrl: String?,
        @SerializedName("brandNm")
        val brandNm: String?,
        @SerializedName("goodsNo")
        val goodsNo: String?,
        @SerializedName("goodsNm")
        val goodsNm: String?
    )
}
