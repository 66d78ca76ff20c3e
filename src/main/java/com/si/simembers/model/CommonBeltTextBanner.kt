/*
 * Holds a banner's text, subtext, index and link URL, each nullable.
 */
package com.si.simembers.model

data class CommonBeltTextBanner(
    val txt: String?,
    val subTxt: String?,
    val idx: String?,
    val linkUrl: String?
)
