/*
 * Holds the isPicked flag from a pick reply, plus position and index fields that default to -1 and
 * an optional throwable.
 */
package com.si.simembers.model

import com.si.simembers.api.BaseResponse

import com.google.gson.annotations.SerializedName

data class PickResponse(

    @SerializedName("isPicked")
    val isPicked: Boolean = false,

    var bindPosition: Int = -1,

    var indexPrimary: Int = -1,

    var indexSecondary: Int = -1,

    var throwable: Throwable? = null
) : BaseResponse() {
    /**
     * Success here means resultCd equals "0000".
     */
    override fun isSuccessful(): Boolean {
        return "0000" == resultCd
    }
}
