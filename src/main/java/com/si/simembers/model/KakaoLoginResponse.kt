/*
 * Gson-mapped Kakao login reply holding encString; success means the inherited resultCd equals
 * "0000".
 */
package com.si.simembers.model

import com.google.gson.annotations.SerializedName
import com.si.simembers.api.BaseResponse

data class KakaoLoginResponse(
    @SerializedName("encString") val encString: String?
) : BaseResponse() {
    override fun isSuccessful(): Boolean {
        return "0000" == resultCd
    }
}
