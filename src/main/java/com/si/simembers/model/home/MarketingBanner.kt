package com.si.simembers.model.home

/**
 * Every field is nullable, so callers must handle missing values.
 */
data class MarketingBanner(
    // 이미지 경로
    val imgPath: String?,
    // 링크 주소
    val linkUrl: String?,
    // 하위 텍스트
    val subTxt: String?,
    // 텍스트
    val txt: String?
)
