package com.si.simembers.model.home

// 메인 배너
data class HomeMainBanner(
    val imgPath: String? = null,
    val linkUrl: String? = null,
    val txt: String? = null,
    val subTxt: String? = null,
    val brandNm: String? = null,
    val brandCnt: Int? = null,
    val txtDispYn: String? = null
) {
    /** The banner's brand, title and subtitle show only when the server says "Y". */
    val isShowTxtDisp: Boolean get() = "Y" == txtDispYn
}
