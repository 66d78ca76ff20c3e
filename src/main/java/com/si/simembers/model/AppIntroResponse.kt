/*
 * Maps the app intro response through Gson: version info, a domain, blocked deep links, allowed
 * domain links and splash image paths.
 */
package com.si.simembers.model

import com.si.simembers.api.BaseResponse
import com.google.gson.annotations.SerializedName

data class AppIntroResponse(
    @SerializedName("verInfo")
    var verInfo: VerInfo?,

    @SerializedName("domain")
    var domain: String?,

    @SerializedName("blockDeeplinks")
    var blockDeepLinks: List<String>?,

    @SerializedName("whiteDomainlinks")
    var whiteDomainLinks: List<String>?,

    @SerializedName("splashImg")
    var bgList: List<BgList>?
) : BaseResponse() {
    data class VerInfo(
        @SerializedName("appTp")
        var appTp: String?,
        @SerializedName("sys_chk_msg")
        var sysChkMsg: String?
    )

    data class BgList(
        @SerializedName("imgPath")
        var imgPath: String?
    )

    override fun isSuccessful(): Boolean {
        /**
         * The response counts as successful only when resultCd equals "0000", so a null code
         * counts as failure.
         */
        return "0000" == resultCd
    }
}
