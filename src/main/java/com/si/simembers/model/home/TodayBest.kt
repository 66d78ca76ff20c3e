/*
 * Groups ranked-product tabs under one title; copy() rebuilds the tab list by copying each tab
 * through TabPrdWithRank.copy().
 */
package com.si.simembers.model.home

data class TodayBest(
    val moreUrl: String?,
    var tabList: List<TabPrdWithRank>?,
    val title: String?
) {
    fun copy(): TodayBest {
        val list = tabList?.map { it.copy() }?.toMutableList()
        return TodayBest(
            moreUrl,
            list,
            title
        )
    }
}
