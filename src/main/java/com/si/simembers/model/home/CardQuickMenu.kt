/*
 * Describes one quick-menu entry by image path, link and text, each nullable.
 */
package com.si.simembers.model.home

import androidx.annotation.Keep

@Keep
data class CardQuickMenu(
    val imgPath: String?,
    val linkUrl: String?,
    val txt: String?
)
