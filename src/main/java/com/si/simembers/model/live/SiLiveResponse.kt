/*
 * Gson model of the live page response, holding optional sections for hot replays, hot sales,
 * notices, replays, three SNS tabs, a time link and today's notice. It extends BaseResponse and
 * overrides its success check.
 */
package com.si.simembers.model.live

import com.si.simembers.api.BaseResponse
import com.google.gson.annotations.SerializedName

data class SiLiveResponse(
    @SerializedName("hotReplay")
    val hotReplay: HotReplay? = null,
    @SerializedName("hotSale")
    val hotSale: HotSale? = null,
    @SerializedName("notiList")
    val notiList: List<Noti>? = null,
    @SerializedName("replay")
    val replay: Replay? = null,
    @SerializedName("snsTab1")
    val snsTab1: SnsTab? = null,
    @SerializedName("snsTab2")
    val snsTab2: SnsTab? = null,
    @SerializedName("snsTab3")
    val snsTab3: SnsTab? = null,
    @SerializedName("timeLinkUrl")
    val timeLinkUrl: String? = null,
    @SerializedName("todayNoti")
    val todayNoti: TodayNoti? = null
) : BaseResponse(){
    override fun isSuccessful(): Boolean {
        // Success only on an exact "0000" match; any other code, or a null resultCd, counts as
        // failure.
        return resultCd=="0000"
    }
}
