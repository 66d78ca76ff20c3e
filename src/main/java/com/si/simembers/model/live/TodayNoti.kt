package com.si.simembers.model.live

import m9.b_2

data class TodayNoti(
    @b_2("bannerImgPath")
    val bannerImgPath: String? = null,
    @b_2("brandNm")
    val brandNm: String? = null,
    @b_2("coverUrl")
    val coverUrl: String? = null,
    @b_2("dayOfWeek")
    val dayOfWeek: String? = null,
    @b_2("goodsDispYn")
    val goodsDispYn: String? = null,
    @b_2("goodsList")
    val goodsList: List<GoodsInfo>? = null,
    @b_2("linkUrl")
    val linkUrl: String? = null,
    @b_2("detailUrl")
    val detailUrl: String? = null,
    @b_2("notiReqYn")
    var notiReqYn: String? = null,
    @b_2("now")
    var now: Boolean,
    @b_2("reservDateTxt")
    val reservDateTxt: String? = null,
    @b_2("reservEndDtime")
    val reservEndDtime:ReservTime? = null,
    @b_2("reservNo")
    val reservNo: String? = null,
    @b_2("reservStartDtime")
    val reservStartDtime: ReservTime? = null,
    @b_2("reservTimeNoTxt")
    val reservTimeNoTxt: String? = null,
    @b_2("reservTimeTxt")
    val reservTimeTxt: String? = null,
    @b_2("title")
    val title: String? = null,
    @b_2("playUrl")
    var playUrl: String? = null,
    @b_2("reservStartTimeStr")
    val reservStartTimeStr: String? = null,
    @b_2("reservEndTimeStr")
    val reservEndTimeStr: String? = null,
    @b_2("today")
    var today: Boolean,
) {
    private var isNotiReq = false

    // Copy that also copies each item of goodsList
    fun copy(): TodayNoti {
        // Arguments are positional and must follow the constructor order. A new defaulted field
        // left out here is silently reset to its default in the copy. Other references, including
        // both ReservTime values, are passed as they are.
        return TodayNoti(
            bannerImgPath,
            brandNm,
            coverUrl,
            dayOfWeek,
            goodsDispYn,
            goodsList?.map { it.copy() },
            linkUrl,
            detailUrl,
            notiReqYn,
            now,
            reservDateTxt,
            reservEndDtime,
            reservNo,
            reservStartDtime,
            reservTimeNoTxt,
            reservTimeTxt,
            title,
            playUrl,
            reservStartTimeStr,
            reservEndTimeStr,
            today
        )
    }

    /**
     * Only the exact string "Y" counts as requested; null, "N" or any other value gives false.
     */
    fun isNotiReq(): Boolean {
        return notiReqYn == "Y"
    }

    fun setNotiReq(isNotiReq:Boolean){
        // Writes "Y" or "N" so that isNotiReq() returns the value just set.
        notiReqYn = if(isNotiReq) "Y" else "N"
        this.isNotiReq = isNotiReq
    }
}
