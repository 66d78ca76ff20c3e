/*
 * Holds one brand tab's display fields, its products and its selection state.
 */
package com.si.simembers.model.home

import com.si.simembers.model.Product

data class BrandTab(
    val imgPath: String?,
    val linkUrl: String?,
    var list: List<Product>?,
    val moreUrl: String?,
    val tabTitle: String?,
    val brandNm: String?,
    val txt: String?,
    val subTxt: String?,

    var isSelected: Boolean = false
) {
    /**
     * Returns a new BrandTab whose list is a fresh list of each Product's copy(), where a null
     * list stays null.
     */
    fun copy(): BrandTab {
        return BrandTab(
            imgPath, linkUrl, list?.map { it.copy() }, moreUrl, tabTitle, brandNm, txt, subTxt, isSelected
        )
    }
}
