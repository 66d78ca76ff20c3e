/*
 * Plain holder for a menu entry's imgPath, linkUrl, txt and subTxt, all nullable.
 */
package com.si.simembers.model.home

data class SpcMallQuickMenu(
    val imgPath: String?,
    val linkUrl: String?,
    val subTxt: String?,
    val txt: String?
)
