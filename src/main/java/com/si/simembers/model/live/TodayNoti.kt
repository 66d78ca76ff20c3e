/*
 * Holds one live broadcast reservation entry that Gson fills from JSON keys matching each property
 * name, with null defaults for all but the now and today flags. The notification request state is
 * kept as the string notiReqYn ("Y" or "N"). setNotiReq writes that string and a private boolean,
 * while isNotiReq() reads only the string. The hand-written copy duplicates each goodsList item
 * through its own copy but passes the same ReservTime references.
 */
package com.si.simembers.model.live

import com.google.gson.annotations.SerializedName

data class TodayNoti(
    @SerializedName("bannerImgPath")
    val bannerImgPath: String? = null,
    @SerializedName("brandNm")
    val brandNm: String? = null,
    @SerializedName("coverUrl")
    val coverUrl: String? = null,
    @SerializedName("dayOfWeek")
    val dayOfWeek: String? = null,
    @SerializedName("goodsDispYn")
    val goodsDispYn: String? = null,
    @SerializedName("goodsList")
    val goodsList: List<GoodsInfo>? = null,
    @SerializedName("linkUrl")
    val linkUrl: String? = null,
    @SerializedName("detailUrl")
    val detailUrl: String? = null,
    @SerializedName("notiReqYn")
    var notiReqYn: String? = null,
    @SerializedName("now")
    var now: Boolean,
    @SerializedName("reservDateTxt")
    val reservDateTxt: String? = null,
    @SerializedName("reservEndDtime")
    val reservEndDtime:ReservTime? = null,
    @SerializedName("reservNo")
    val reservNo: String? = null,
    @SerializedName("reservStartDtime")
    val reservStartDtime: ReservTime? = null,
    @SerializedName("reservTimeNoTxt")
    val reservTimeNoTxt: String? = null,
    @SerializedName("reservTimeTxt")
    val reservTimeTxt: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("playUrl")
    var playUrl: String? = null,
    @SerializedName("reservStartTimeStr")
    val reservStartTimeStr: String? = null,
    @SerializedName("reservEndTimeStr")
    val reservEndTimeStr: String? = null,
    @SerializedName("today")
    var today: Boolean,
) {
    // Written only by setNotiReq; the isNotiReq() result is taken from notiReqYn, not from this
    // field.
    private var isNotiReq = false

    // Copy that also copies each item of goodsList
    fun copy(): TodayNoti {
        // Arguments are positional, so their order must follow the constructor parameter order;
        // this private field is not passed and starts false in the copy.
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

    fun isNotiReq(): Boolean {
        // Any other value, including null or "N", gives false.
        return notiReqYn == "Y"
    }

    fun setNotiReq(isNotiReq:Boolean){
        // For example, setNotiReq(true) stores "Y", so a later isNotiReq() call returns true.
        notiReqYn = if(isNotiReq) "Y" else "N"
        this.isNotiReq = isNotiReq
    }
}
