/*
 * Describes a bottom bar button by its text, image path, link URL and tag, all nullable.
 */
package com.si.simembers.model

data class BottomBarButton(
    val txt: String?,
    val imgPath: String?,
    val linkUrl: String?,
    val tag: String?
)
