/*
 * Carries one nullable image string. Success means resultCd equals "0000".
 */
package com.si.simembers.model

import com.si.simembers.api.BaseResponse

data class RecentProductResponse(
    val image: String?
) : BaseResponse() {
    override fun isSuccessful(): Boolean {
        return "0000" == resultCd
    }
}
