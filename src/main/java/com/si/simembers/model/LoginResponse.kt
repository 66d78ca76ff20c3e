/*
 * Gson-mapped login result with a login flag; success means the inherited result code equals
 * "200".
 */
package com.si.simembers.model

import com.google.gson.annotations.SerializedName
import com.si.simembers.api.BaseResponse

data class LoginResponse(
    @SerializedName("loginYn")
    val loginYn: String?
) : BaseResponse() {
    override fun isSuccessful() = "200" == resultCd
}
