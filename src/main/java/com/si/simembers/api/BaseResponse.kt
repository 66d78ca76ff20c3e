package com.si.simembers.api

/**
 * Base of every API answer: the result code and message, and the member session the server
 * returns with it. "0000" is the success code; models with another one override isSuccessful.
 */
open class BaseResponse(
    val resultCd: String? = null,
    val resultMsg: String? = null,
    val userSession: UserSession? = null
) {
    data class UserSession(val mbrNm: String? = null)

    open fun isSuccessful(): Boolean = "0000" == resultCd
}
