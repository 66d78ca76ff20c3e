/*
 * Groups WhatsOnItem entries with a title and moreUrl, all nullable.
 */
package com.si.simembers.model.big_promotion

data class WhatsOn(
    val list: List<WhatsOnItem>?,
    val moreUrl: String?,
    val title: String?
)
