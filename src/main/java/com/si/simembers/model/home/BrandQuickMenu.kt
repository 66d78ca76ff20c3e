package com.si.simembers.model.home

/**
 * Every field is nullable, so callers must handle a missing image, link or title.
 */
data class BrandQuickMenu(
    var imgPath : String?,    // 이미지 경로
    var linkUrl : String?,    // 상세페이지 링크 URL
    var brandTitle : String?     // 타이틀
)
