package com.si.simembers.model

import m9.b_2

data class PushOptInInfo(
    @b_2("optinList")
    val list: List<OptInList>?,
) {
    /**
     * value is read under the key "14" and may be null.
     */
    data class OptInList(
        @b_2("14")
        val value: String?,
    )
}
