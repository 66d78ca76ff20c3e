/*
 * Holds a titled brand style section with optional tabs and a more link.
 */
package com.si.simembers.model.home

data class BrandStyle(
    val moreUrl: String?,
    var tabList: List<BrandStyleTab>?,
    val title : String?
)
