/*
 * Pairs a title with a list of BrandTabAndCnt; copy builds a new list from each entry's copy.
 */
package com.si.simembers.model.home

// 하이라이트
data class Highlight(
    val title: String? = null,
    var tabList: List<BrandTabAndCnt>? = null
) {
    fun copy(): Highlight = Highlight(title, tabList?.map { it.copy() })
}
