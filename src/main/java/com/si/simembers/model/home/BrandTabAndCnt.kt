/*
 * Holds one brand tab's image, link, titles, brand name and count, texts, product list and
 * selection flag, with a no-argument copy that also maps the product list.
 */
package com.si.simembers.model.home

import androidx.annotation.Keep
import com.si.simembers.model.Product

@Keep
data class BrandTabAndCnt(
    val imgPath: String?,
    val linkUrl: String?,
    var list: List<Product>?,
    val moreUrl: String?,
    val tabTitle: String?,
    val brandNm: String?,
    val brandCnt: Int?,
    val txt: String?,
    val subTxt: String?,
    var isSelected: Boolean = false
) {
    /**
     * Passes every field to a new instance; each Product goes through Product.copy() into a new
     * list, and a null list stays null.
     */
    fun copy(): BrandTabAndCnt {
        return BrandTabAndCnt(imgPath,linkUrl,list?.map {
            it.copy() },moreUrl,tabTitle,brandNm,brandCnt,txt,subTxt,isSelected)
    }
}
