/*
 * One WhatsOn entry: image path, link URL and two texts, nullable.
 */
package com.si.simembers.model.big_promotion

data class WhatsOnItem(
    val imgPath: String?,
    val linkUrl: String?,
    val subTxt: String?,
    val txt: String?
)
