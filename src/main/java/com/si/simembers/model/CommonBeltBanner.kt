/*
 * Holds a belt banner's text, sub-text, image path and link URL, all nullable.
 */
package com.si.simembers.model

data class CommonBeltBanner(
    val txt: String?,
    val subTxt: String?,
    val imgPath: String?,
    val linkUrl: String?
)
