/*
 * Holds the magazine screen's data: nullable banner, quick-menu, hot-issue and recommended
 * sections, with success decided by a result code.
 */
package com.si.simembers.model.magazine

import com.si.simembers.api.BaseResponse

data class MagazineResponse(
    val mainBanner: List<MainBanner>?,
    val mgzQuickMenu: List<QuickMenu>?,
    val mgzHotIssue: HotIssue?,
    val mgzRecom: Recommended?,
) : BaseResponse() {

    /**
     * Only an exact "0000" counts as success, so a null or any other resultCd is a failure.
     */
    override fun isSuccessful(): Boolean = "0000" == resultCd

    data class MainBanner(
        val imgPath: String?,
        val linkUrl: String?,
        val subTxt: String?,
        val txt: String?,
    )

    data class QuickMenu(
        val imgPath: String?,
        val linkUrl: String?,
        val subTxt: String?,
        val txt: String?,
    )

    /**
     * HotIssue and Recommended have the same shape: a title, a more link and a list of Magazine
     * items.
     */
    data class HotIssue(
        val title: String?,
        val moreUrl: String?,
        val list: List<Magazine>?,
    )

    data class Recommended(
        val title: String?,
        val moreUrl: String?,
        val list: List<Magazine>?,
    )

    data class Magazine(
        val imgPath: String?,
        val linkUrl: String?,
        val mgzCtgNm: String?,
        val txt: String?,
    )
}
