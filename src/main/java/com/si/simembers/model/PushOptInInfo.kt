/*
 * Maps an optinList array whose entries each carry one value under key "14".
 */
package com.si.simembers.model

import com.google.gson.annotations.SerializedName

data class PushOptInInfo(
    @SerializedName("optinList")
    val list: List<OptInList>?,
) {
    data class OptInList(
        @SerializedName("14")
        val value: String?,
    )
}
