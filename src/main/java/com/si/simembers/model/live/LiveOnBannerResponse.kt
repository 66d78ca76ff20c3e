package com.si.simembers.model.live

import androidx.annotation.Keep
import com.si.simembers.api.BaseResponse
import m9.b_2

@Keep
data class LiveOnBannerResponse(
        @b_2(value = "bannerList") val bannerList: List<BannerItem>? = null,
        @b_2(value = "now") val now: String? = null
) : BaseResponse() {
    override fun isSuccessful(): Boolean {
        // Success only when resultCd is exactly "0000"; a null or any other code counts as
        // failure.
        return "0000" == resultCd
    }

    data class BannerItem(
        @b_2(value = "linkUrl") val linkUrl: String? = null,
        @b_2(value = "imgPath") val imgPath: String? = null
    )
}
