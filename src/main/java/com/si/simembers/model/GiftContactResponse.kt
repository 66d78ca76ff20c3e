/*
 * Response that carries a single nullable encString value.
 */
package com.si.simembers.model

import com.si.simembers.api.BaseResponse
import com.google.gson.annotations.SerializedName

data class GiftContactResponse(
    @field:SerializedName("encString")
    val encString: String?
) : BaseResponse() {
    /**
     * Success here needs code "0000", unlike FooterResponse's "200".
     */
    override fun isSuccessful(): Boolean = "0000" == this.resultCd
}
