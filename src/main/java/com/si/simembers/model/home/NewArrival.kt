/*
 * A new-arrival section made of a title, a more link and brand tabs.
 */
package com.si.simembers.model.home

// 신상품
data class NewArrival (
    // 더보기 url
    val moreUrl: String?,
    var tabList: List<BrandTab>?,
    val title: String?
) {
    /**
     * Builds a new tab list from each tab's copy(), and a null tabList stays null.
     */
    fun copy(): NewArrival {
        return NewArrival(
            moreUrl = moreUrl,
            tabList = tabList?.map { it.copy() },
            title = title
        )
    }
}
