/*
 * Models a deal listing response that Gson parses from JSON. It holds three optional lists
 * (collection goods, single goods and plan shops), and each item can turn its promotion texts into
 * a tag list. Goods converts to ColGoods, so both can be shown as one type. Success is judged by
 * the result code alone.
 */
package com.si.simembers.model.deal

import androidx.annotation.Keep

import com.si.simembers.api.BaseResponse
import com.si.simembers.model.SoldOutBase

import com.google.gson.annotations.SerializedName

@Keep
data class DealResponse(
    val colGoodsList: List<ColGoods>?,
    val goodsList: List<Goods>?,
    @field:SerializedName("planshopList")
    val planShopList: List<PlanShop>?,
) : BaseResponse() {

    /**
     * Any other code counts as failure. Putting the literal first means a null resultCd compares
     * false instead of throwing.
     */
    override fun isSuccessful(): Boolean = "0000" == resultCd

    /**
     * trim only strips the outer whitespace, so " A, B " gives ["A", " B"], and "A,,B" keeps an
     * empty middle entry.
     */
    @Keep
    data class PlanShop(
        val beneTag: String?,
        val imgPath: String?,
        val linkUrl: String?,
        val saleStartDtime: String?,
        val saleEndDtime: String?,
        val subGoods: List<SubGood>?,
        val subTxt: String?,
        val txt: String?,
    ) {
        // Benefit tags arrive as one comma-separated string.
        fun flagList(): List<String> =
            if (beneTag.isNullOrEmpty()) emptyList() else beneTag.trim().splitToSequence(',').toList()
    }

    @Keep
    data class SubGood(
        val imgPath: String?,
        val linkUrl: String?,
    ) : SoldOutBase()

    @Keep
    data class ColGoods(
        val brandLogoPath: String?,
        val brandNm: String?,
        val couponTxt: String?,
        val custSalePrc: Int,
        val dcRate: Int,
        val ePointTxt: String?,
        val giftTxt: String?,
        val goodsNm: String?,
        val imgPath: String?,
        val linkUrl: String?,
        val saleStartDtime: String?,
        val saleEndDtime: String?,
        val siPointTxt: String?,
        val stockExistYn: String?,
        val subGoods: List<SubGood>?,
    ) {
        /**
         * Tags come in a fixed order: coupon, siPoint, ePoint, gift. Null or empty texts are
         * skipped, so with only giftTxt set the result is just [giftTxt].
         */
        fun flagList(): List<String> {
            val tags = mutableListOf<String>()
            if (!couponTxt.isNullOrEmpty()) {
                tags.add(couponTxt)
            }
            if (!siPointTxt.isNullOrEmpty()) {
                tags.add(siPointTxt)
            }
            if (!ePointTxt.isNullOrEmpty()) {
                tags.add(ePointTxt)
            }
            if (!giftTxt.isNullOrEmpty()) {
                tags.add(giftTxt)
            }
            return tags
        }
    }

    @Keep
    data class Goods(
        val brandLogoPath: String?,
        val brandNm: String?,
        val couponTxt: String?,
        val custSalePrc: Int,
        val dcRate: Int,
        val ePointTxt: String?,
        val giftTxt: String?,
        val goodsNm: String?,
        val imgPath: String?,
        val linkUrl: String?,
        val saleStartDtime: String?,
        val saleEndDtime: String?,
        val siPointTxt: String?,
        val stockExistYn: String?,
    ) {
        /**
         * Arguments are passed by position, so swapping two String parameters would still compile.
         * subGoods becomes an empty list, not null.
         */
        fun toColGoods(): ColGoods {
            return ColGoods(
                brandLogoPath,
                brandNm,
                couponTxt,
                custSalePrc,
                dcRate,
                ePointTxt,
                giftTxt,
                goodsNm,
                imgPath,
                linkUrl,
                saleStartDtime,
                saleEndDtime,
                siPointTxt,
                stockExistYn,
                emptyList(),
            )
        }
    }
}
