/*
 * Holds the gift best response parsed by Gson: a category tab list, three product lists, hashtag
 * groups and a result code that isSuccessful checks. The var flags isTabExpanded and isSelected
 * can be changed after parsing. copy() lets callers change those flags on a new object with its
 * own lists, leaving the parsed object as it was.
 */
package com.si.simembers.model.best

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.si.simembers.api.BaseResponse

@Keep
data class GiftBestResponse(
    /**
     * 기프트 베스트 전체 카테고리
     * */
    @SerializedName("dispCtg")
    var dispCtg: List<Tab>? = null,
    @SerializedName("giftBest1")
    val giftBest1: List<GiftBest>? = null,
    @SerializedName("giftBest2")
    val giftBest2: List<GiftBest>? = null,
    @SerializedName("giftBest3")
    val giftBest3: List<GiftBest>? = null,
    var hashTagTitle: String? = null,
    /**
     * 전체 카테고리의 해시태그 정보
     * */
    @SerializedName("hasTag")
    var hasTag: List<HasTag>? = null,
    var isTabExpanded: Boolean = false
) : BaseResponse() {

    /**
     * Success only when resultCd equals the string "0000". A null or any other code gives false,
     * since the literal sits on the left of ==.
     */
    override fun isSuccessful(): Boolean =
        "0000" == resultCd

    /**
     * One hashtag group holds its name, its products and an isSelected flag. copy() rebuilds the
     * product list, so the new group never shares that list with its source.
     */
    @Keep
    data class HasTag(
        /**
         * 해시태그명
         * */
        @SerializedName("hashTagNm")
        var hashTagNm: String? = null,
        /**
         * 해시태그 리스트
         * */
        @SerializedName("list")
        val list: List<BestPrdItem>? = null,
        var isSelected: Boolean = false
    ) {

        fun copy(): HasTag {
            return HasTag(
                hashTagNm,
                list?.map {
                    it.copy()
                },
                isSelected
            )
        }
    }

    /**
     * 기프트 베스트 상품 정보
     * */
    @Keep
    data class GiftBest(
        @SerializedName("brandNm")
        val brandNm: String? = null,
        /**
         * 최종가격
         * */
        @SerializedName("custSalePrc")
        val custSalePrc: Int,
        @SerializedName("goodsNm")
        val goodsNm: String? = null,
        @SerializedName("goodsNo")
        val goodsNo: String? = null,
        /**
         * 상품 이미지
         * */
        @SerializedName("imgPath")
        val imgPath: String? = null,
        @SerializedName("likeYn")
        var likeYn: Boolean,
        @SerializedName("linkUrl")
        val linkUrl: String? = null,
        @SerializedName("dcRate")
        val dcRate: Int
    )

    /**
     * Returns a new response in which each non-null list is a fresh list of element copies, and
     * null lists stay null. For example, a response with two tabs yields a copy with two new Tab
     * objects, so setting isSelected on one copied tab leaves the original tab unchanged.
     * hashTagTitle and isTabExpanded are passed on as they are.
     */
    fun copy(): GiftBestResponse {
        return GiftBestResponse(
            dispCtg?.map {
                it.copy()
            },
            giftBest1?.map { it.copy() },
            giftBest2?.map {
                it.copy()
            },
            giftBest3?.map {
                it.copy()
            },
            hashTagTitle,
            hasTag?.map {
                it.copy()
            },
            isTabExpanded
        )
    }
}
