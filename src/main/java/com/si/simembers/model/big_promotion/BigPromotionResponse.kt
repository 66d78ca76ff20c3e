/*
 * Holds a promotion response: areas, main banners, two BigPromoGoods sections and two WhatsOn
 * sections, each top-level field nullable.
 */
package com.si.simembers.model.big_promotion

import com.si.simembers.api.BaseResponse
import com.si.simembers.model.Area

data class BigPromotionResponse(
    val areaList: List<Area>?,
    val bigPromoMainBanner: List<BigPromoMainBanner>?,
    val goodsAdd: BigPromoGoods?,
    val newArrival: BigPromoGoods?,
    val whatsOn: WhatsOn?,
    val whatsOnAdd: WhatsOn?
) : BaseResponse() {

    data class BigPromoMainBanner(
        val imgHeight: Int,
        val imgPath: String?,
        val imgWidth: Int,
        val linkUrl: String?,
        val subTxt: String?,
        val txt: String?
    )


    /**
     * As in ViewBestResponse, only a resultCd of exactly "0000" counts as success.
     */
    override fun isSuccessful(): Boolean {
        return "0000" == resultCd
    }

}
