/*
 * Holds an alarm result parsed by Gson, plus client-side fields: a bind position and two indices
 * defaulting to -1, and an optional throwable.
 */
package com.si.simembers.model

import com.google.gson.annotations.SerializedName

data class AlarmResponse(
    @SerializedName("resultCd")
    val resultCd: String? = null,
    @SerializedName("resultMsg")
    val resultMsg: String? = null,
    @SerializedName("notiCnclYn")
    val notiCnclYn: String? = null,

    var bindPosition: Int = -1,
    var indexPrimary: Int = -1,
    var indexSecondary: Int = -1,

    var throwable: Throwable? = null,
)
