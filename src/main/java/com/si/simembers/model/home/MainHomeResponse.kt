/*
 * Holds the home screen payload as one response object whose sections are all nullable and default
 * to null. A payload that lacks any section still builds, and each section can be absent on its
 * own. Success is read from the result code inherited from BaseResponse.
 */
package com.si.simembers.model.home

import com.si.simembers.api.BaseResponse
import com.si.simembers.model.Area

/**
 * Callers must null-check each section before using it. The Add banner lists reuse the item types
 * of the main marketing lists, and a null result code fails the success check.
 */
data class MainHomeResponse(
    val mainPopup: MainPopup? = null,
    val areaList: List<Area>? = null,
    val brandStyle: BrandStyle? = null,
    val dailyLook: DailyLook? = null,
    val editorsChoice: EditorsChoice? = null,
    val favoriteBrandM: FavoriteBrand? = null,
    val homeMainBanner: List<HomeMainBanner>? = null,
    val marketingBanner: List<MarketingBanner>? = null,
    val marketingTextBanner: List<MarketingTextBanner>? = null,
    val marketingBannerAdd: List<MarketingBanner>? = null,
    val marketingTextBannerAdd: List<MarketingTextBanner>? = null,
    val newArrival: NewArrival? = null,
    val highlight: Highlight? = null,
    val promBanner: PromBanner? = null,
    val review: Review? = null,
    val spcMallQuickMenu: List<SpcMallQuickMenu>? = null,
    val cardQuickMenu: List<CardQuickMenu>? = null,
    val styling: Styling? = null,
    val qualaVik: QualaVik? = null,
    val todayBest: TodayBest? = null,
    val hotVideo: HotVideo? = null,
    val vtv: Vtv? = null,
    val curation: Curation? = null,
    val brandQuickMenu: List<BrandQuickMenu>? = null
) : BaseResponse() {
    // "0000" is the success result code
    override fun isSuccessful(): Boolean = resultCd == "0000"
}
