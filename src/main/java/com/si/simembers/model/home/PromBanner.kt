package com.si.simembers.model.home

import m9.b_2

/**
 * Every field defaults to null, so a banner can be built with no arguments.
 */
data class PromBanner(
    @b_2("moreUrl") val moreUrl: String? = null,
    @b_2("title") val title: String? = null,
    @b_2("list") val list: List<PromBannerItem>? = null
) {
    /**
     * Annotation names match the property names; all fields may be null.
     */
    data class PromBannerItem(
        @b_2("brandNm") val brandNm: String? = null,
        @b_2("imgPath") val imgPath: String? = null,
        @b_2("linkUrl") val linkUrl: String? = null,
        @b_2("subTxt") val subTxt: String? = null,
        @b_2("txt") val txt: String? = null
    )
}
