/*
 * Holds one ranked-product tab; copy() builds a new tab from a freshly mapped mutable product
 * list, keeping the same link, title and selection flag.
 */
package com.si.simembers.model.home

data class TabPrdWithRank(
    var list: List<PrdWithRank>?,
    val moreUrl: String?,
    val tabTitle: String?,
    var isSelected: Boolean = false

) {
    fun copy(): TabPrdWithRank {
        val list = list?.map { it.copy() }?.toMutableList()
        return TabPrdWithRank(
            list,
            moreUrl,
            tabTitle,
            isSelected
        )
    }
}
