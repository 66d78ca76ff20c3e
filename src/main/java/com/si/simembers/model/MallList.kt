/*
 * Holds a mall section: an isDisable flag kept as a string and an optional list of items, each
 * with text, image path and link.
 */
package com.si.simembers.model

import com.google.gson.annotations.SerializedName

data class MallList(
    @SerializedName("isDisable") val isDisable: String? = null,
    @SerializedName("list") val list: ArrayList<MallItem>? = null,
) {
    data class MallItem(
        val txt: String? = null,
        val imgPath: String? = null,
        val linkUrl: String? = null,
    )
}
