/*
 * Describes one reserved entry with its texts, links, goods list and start and end times, read
 * from JSON by Gson through the serialized field names. The only changeable field is the
 * notification-request flag, stored as a "Y"/"N" string and read or written through isNotiReq. The
 * no-argument copy() builds a new instance whose goods list is separate from the original's list.
 */
package com.si.simembers.model.live

import com.google.gson.annotations.SerializedName

data class Noti(
    @SerializedName(value = "bannerImgPath") val bannerImgPath: String? = null,
    @SerializedName(value = "brandNm") val brandNm: String? = null,
    @SerializedName(value = "coverUrl") val coverUrl: String? = null,
    @SerializedName(value = "dayOfWeek") val dayOfWeek: String? = null,
    @SerializedName(value = "detailUrl") val detailUrl: String? = null,
    @SerializedName(value = "goodsDispYn") val goodsDispYn: String? = null,
    @SerializedName(value = "goodsList") val goodsList: List<GoodsInfo>? = null,
    @SerializedName(value = "linkUrl") val linkUrl: String? = null,
    @SerializedName(value = "notiReqYn") var notiReqYn: String? = null,
    @SerializedName(value = "now") val now: Boolean,
    @SerializedName(value = "reservDateTxt") val reservDateTxt: String? = null,
    @SerializedName(value = "reservEndDtime") val reservEndDtime: ReservTime? = null,
    @SerializedName(value = "reservNo") val reservNo: String? = null,
    @SerializedName(value = "reservStartDtime") val reservStartDtime: ReservTime? = null,
    @SerializedName(value = "reservTimeNoTxt") val reservTimeNoTxt: String? = null,
    @SerializedName(value = "reservTimeTxt") val reservTimeTxt: String? = null,
    @SerializedName(value = "title") val title: String? = null,
    @SerializedName(value = "today") val today: Boolean
) {

    /**
     * True only for exactly "Y", so null, "N" or "y" all read as false; after any set, notiReqYn
     * is never null.
     */
    var isNotiReq: Boolean
        get() = "Y".equals(this.notiReqYn)
        set(value) {
            this.notiReqYn = if (value) "Y" else "N"
        }

    /**
     * Builds a new goods list by calling copy() on each GoodsInfo, while both ReservTime objects
     * and all other fields are passed over as they are.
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
