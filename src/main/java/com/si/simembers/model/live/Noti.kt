package com.si.simembers.model.live

import m9.b_2

data class Noti(
    @b_2(value = "bannerImgPath") val bannerImgPath: String? = null,
    @b_2(value = "brandNm") val brandNm: String? = null,
    @b_2(value = "coverUrl") val coverUrl: String? = null,
    @b_2(value = "dayOfWeek") val dayOfWeek: String? = null,
    @b_2(value = "detailUrl") val detailUrl: String? = null,
    @b_2(value = "goodsDispYn") val goodsDispYn: String? = null,
    @b_2(value = "goodsList") val goodsList: List<GoodsInfo>? = null,
    @b_2(value = "linkUrl") val linkUrl: String? = null,
    @b_2(value = "notiReqYn") var notiReqYn: String? = null,
    @b_2(value = "now") val now: Boolean,
    @b_2(value = "reservDateTxt") val reservDateTxt: String? = null,
    @b_2(value = "reservEndDtime") val reservEndDtime: ReservTime? = null,
    @b_2(value = "reservNo") val reservNo: String? = null,
    @b_2(value = "reservStartDtime") val reservStartDtime: ReservTime? = null,
    @b_2(value = "reservTimeNoTxt") val reservTimeNoTxt: String? = null,
    @b_2(value = "reservTimeTxt") val reservTimeTxt: String? = null,
    @b_2(value = "title") val title: String? = null,
    @b_2(value = "today") val today: Boolean
) {

    /**
     * True only for exactly "Y"; null, "N" or a lowercase "y" all read as false.
     */
    var isNotiReq: Boolean
        get() = "Y".equals(this.notiReqYn)
        set(value) {
            // Writing always stores "Y" or "N", so a null flag becomes "N" after any set.
            this.notiReqYn = if (value) "Y" else "N"
        }

    /**
     * Copies goodsList into a new list of copied items, but shares both ReservTime objects.
     * Changing notiReqYn on the copy leaves the original unchanged.
     */
    fun copy(): Noti {
        return Noti(
            bannerImgPath,
            brandNm,
            coverUrl,
            dayOfWeek,
            detailUrl,
            goodsDispYn,
            goodsList?.map { it.copy() },
            linkUrl,
            notiReqYn,
            now,
            reservDateTxt,
            reservEndDtime,
            reservNo,
            reservStartDtime,
            reservTimeNoTxt,
            reservTimeTxt,
            title,
            today
        )
    }
}
