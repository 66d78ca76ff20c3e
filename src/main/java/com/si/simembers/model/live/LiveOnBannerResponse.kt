/*
 * Holds a parsed reply with a list of banners, each a link and image path, plus a now string, and
 * judges success by the inherited result code.
 */
package com.si.simembers.model.live

import androidx.annotation.Keep
import com.si.simembers.api.BaseResponse
import com.google.gson.annotations.SerializedName

@Keep
data class LiveOnBannerResponse(
        @SerializedName(value = "bannerList") val bannerList: List<BannerItem>? = null,
        @SerializedName(value = "now") val now: String? = null
) : BaseResponse() {
    /**
     * Success only when resultCd is exactly "0000"; a null or any other code gives false.
     */
    override fun isSuccessful(): Boolean {
        return "0000" == resultCd
    }

    data class BannerItem(
        @SerializedName(value = "linkUrl") val linkUrl: String? = null,
        @SerializedName(value = "imgPath") val imgPath: String? = null
    )
}
