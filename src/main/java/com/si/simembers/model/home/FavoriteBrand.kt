package com.si.simembers.model.home

// 즐겨찾는 브랜드
data class FavoriteBrand(
    val title: String? = null,
    var tabList: MutableList<CommonTab>? = null
) {
    /** The copy holds copies of the tabs, so a tab change on one leaves the other alone. */
    fun copy(): FavoriteBrand = FavoriteBrand(title, tabList?.map { it.copy() }?.toMutableList())
}
