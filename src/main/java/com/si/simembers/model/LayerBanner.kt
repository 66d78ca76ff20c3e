/*
 * Banner text, image and link; siteUrl exposes the private linkUrl, or an empty string when null.
 */
package com.si.simembers.model

data class LayerBanner(
    val txt: String? = null,
    val subTxt: String? = null,
    val imgPath: String? = null,
    private val linkUrl: String? = null,
) {
    val siteUrl: String
        get() = linkUrl ?: ""

}
