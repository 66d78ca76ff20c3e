/*
 * Mutable tab with products, a more link, title, selection flag and index, all defaulting to null
 * or false.
 */
package com.si.simembers.model.home

import com.si.simembers.model.Product

data class CommonTab(
    var list: List<Product>? = null,
    var moreUrl: String? = null,
    var tabTitle: String? = null,
    var isSelected: Boolean = false,
    var tabIndex: Int? = null
){
    /**
     * tabIndex is not passed on, so every copy has a null tabIndex.
     */
    fun copy(): CommonTab {
        return CommonTab(list?.map { it.copy() }, moreUrl, tabTitle, isSelected)
    }
}
