/*
 * Defines the row models for the app's sectioned lists as one sealed base with a case per kind of
 * row, covering home modules, best, event, magazine, live, deal, footer and promotion rows. Every
 * case carries a UUID id and a deepCopy that returns a row of the same case with the same id, and
 * many also carry a mutable moduleIndex. How far deepCopy goes differs by case: some copy one
 * nested model, some copy each list element, and the rest share every nested object with the
 * original. Marker interfaces tag the rows that anchor the event list or belong to it.
 */
package com.si.simembers.ui.main

import android.content.res.Resources
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.Keep
import com.si.simembers.model.CommonBeltBanner
import com.si.simembers.model.CommonBeltTextBanner
import com.si.simembers.model.FooterData
import com.si.simembers.model.SoldOutBase
import com.si.simembers.model.best.BestPrdItem
import com.si.simembers.model.best.GiftBestResponse
import com.si.simembers.model.best.ViewBestResponse
import com.si.simembers.model.big_promotion.BigPromoGoods
import com.si.simembers.model.big_promotion.BigPromotionResponse
import com.si.simembers.model.big_promotion.WhatsOn
import com.si.simembers.model.deal.DealResponse
import com.si.simembers.model.event.SearchFilter
import com.si.simembers.model.home.BrandQuickMenuData
import com.si.simembers.model.home.BrandStyle
import com.si.simembers.model.home.CardData
import com.si.simembers.model.home.Curation
import com.si.simembers.model.home.DailyLook
import com.si.simembers.model.home.EditorsChoice
import com.si.simembers.model.home.FavoriteBrand
import com.si.simembers.model.home.Highlight
import com.si.simembers.model.home.HomeMainBanner
import com.si.simembers.model.home.HotVideo
import com.si.simembers.model.home.NewArrival
import com.si.simembers.model.home.PromBanner
import com.si.simembers.model.home.QuickMenuData
import com.si.simembers.model.home.Review
import com.si.simembers.model.home.StyleNowResponse
import com.si.simembers.model.home.Styling
import com.si.simembers.model.home.QualaVik
import com.si.simembers.model.home.TodayBest
import com.si.simembers.model.home.Vtv
import com.si.simembers.model.live.GoodsInfo
import com.si.simembers.model.live.HotReplay
import com.si.simembers.model.live.HotSale
import com.si.simembers.model.live.Noti
import com.si.simembers.model.live.Replay
import com.si.simembers.model.live.SnsTab
import com.si.simembers.model.live.TodayNoti
import com.si.simembers.model.magazine.MagazineResponse
import eventfilter.DispCtg
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

/**
 * Every case is declared in this body, so a when over ModuleData can be checked for
 * exhaustiveness. Data classes compare, hash and copy only their constructor properties, so the id
 * is part of equality: two rows built with default ids differ even when their content matches,
 * while copy() and deepCopy() keep the id.
 */
sealed class ModuleData {

    /**
     * Fallback order value for the cases here that don't override it as a constructor property;
     * those always report 9999. MarketingBannerModule and BannerModuleData default theirs to 0
     * instead, and cases that take it as a var let it change after creation.
     */
    open val moduleIndex: Int = 9999

    /**
     * Cases with a default draw a fresh random UUID each time one is built. HomeMainBannerModule,
     * DailyLookModule, BestGiftHashTagTabData and BestViewKeywordData take no default, so their
     * caller chooses the id and can keep it the same across rebuilds.
     */
    abstract val id: UUID

    /**
     * Plain copy() is shallow: lists, maps, callbacks and nested models stay shared, so a change
     * made through them shows in both rows. Cases that pass a copied field to copy() separate only
     * that field, one level deep.
     */
    abstract fun deepCopy(): ModuleData

    /**
     * Title-only row; it keeps the base moduleIndex of 9999, and marginTop is a var that can be
     * changed in place.
     */
    data class JustModuleTitleData(
        val title: String,
        var marginTop: Int = 0,
        override val id: UUID = UUID.randomUUID()
    ) : ModuleData()  {
        override fun deepCopy(): ModuleData {
            return copy()
        }
    }

    /**
     * Both id and moduleIndex must be supplied. deepCopy uses plain copy(), so the banner list and
     * the state map are the same objects in the copy.
     */
    data class HomeMainBannerModule(
        val homeMainBanner: List<HomeMainBanner>,
        val state: Map<String, Any>,
        override val id: UUID,
        override var moduleIndex: Int
    ) : ModuleData() {
        override fun deepCopy(): ModuleData {
            return copy()
        }
    }

    data class SpcMallQuickMenuModule(
        val spcMallQuickMenu: QuickMenuData,
        override val id: UUID = UUID.randomUUID(),
        override var moduleIndex: Int
    ) : ModuleData() {
        override fun deepCopy(): ModuleData {
            return copy()
        }
    }

    data class BrandQuickMenuData2(
        val brandQuickMenu: BrandQuickMenuData,
        override val id: UUID = UUID.randomUUID(),
        override var moduleIndex: Int
    ) : ModuleData() {
        override fun deepCopy(): ModuleData {
            return copy()
        }
    }

    data class CardQuickMenuModule(
        val cardQuickMenu: CardData,
        override val id: UUID = UUID.randomUUID(),
        override var moduleIndex: Int
    ) : ModuleData() {
        override fun deepCopy(): ModuleData {
            return copy()
        }
    }

    data class FavoriteBrandModule(
        val favoriteBrand: FavoriteBrand?,
        val isPersonal: Boolean = false,
        override val id: UUID = UUID.randomUUID(),
        override var moduleIndex: Int
    ) : ModuleData() {
        /**
         * ?. leaves a null favoriteBrand as null; otherwise the nested copy() result replaces the
         * shared reference.
         */
        override fun deepCopy(): ModuleData {
            return copy(favoriteBrand = favoriteBrand?.copy())
        }
    }

    data class StyleNowModule(
        val styleNowResponse: StyleNowResponse?,
        override val id: UUID = UUID.randomUUID(),
        override var moduleIndex: Int
    ) : ModuleData() {
        override fun deepCopy(): ModuleData {
            return copy(styleNowResponse = styleNowResponse?.copy())
        }
    }

    data class NewArrivalModule(
        val newArrival: NewArrival,
        override val id: UUID = UUID.randomUUID(),
        override var moduleIndex: Int
    ) : ModuleData() {
        override fun deepCopy(): ModuleData {
            return copy(newArrival = newArrival.copy())
        }
    }

    data class HighlightModule(
        val highLight: Highlight,
        override val id: UUID = UUID.randomUUID(),
        override var moduleIndex: Int
    ) : ModuleData() {
        override fun deepCopy(): ModuleData {
            return copy(highLight = highLight.copy())
        }
    }

    data class BrandStyleModule(
        val brandStyle: BrandStyle,
        override val id: UUID = UUID.randomUUID(),
        override var moduleIndex: Int
    ) : ModuleData() {
        override fun deepCopy(): ModuleData {
            // Unlike most neighbouring modules, brandStyle is not copied here, so the copy shares
            // it; ReviewModule does the same with review.
            return copy()
        }
    }

    data class TodayBestModule(
        val todayBest: TodayBest,
        override val id: UUID = UUID.randomUUID(),
        override var moduleIndex: Int
    ) : ModuleData() {
        override fun deepCopy(): ModuleData {
            return copy(todayBest = todayBest.copy())
        }
    }

    data class StylingModule(
        val styling: Styling,
        override val id: UUID = UUID.randomUUID(),
        override var moduleIndex: Int
    ) : ModuleData() {
        override fun deepCopy(): ModuleData {
            return copy(styling = styling.copy())
        }
    }

    data class ReviewModule(
        val review: Review,
        override val id: UUID = UUID.randomUUID(),
        override var moduleIndex: Int
    ) : ModuleData() {
        override fun deepCopy(): ModuleData {
            return copy()
        }
    }

    /**
     * topMargin defaults to 48 dp in pixels, using the system display density read each time the
     * default is evaluated; toInt() drops the fraction, e.g. density 1.33 gives 63.84 and so 63,
     * density 2.0 gives 96. state defaults to a new empty map for each row built without one.
     */
    data class MarketingBannerModule(
        val banner: List<CommonBeltBanner>,
        val topMargin: Int = (48 * Resources.getSystem().displayMetrics.density).toInt(),
        val state: Map<String, Any> = mutableMapOf(),
        override val id: UUID = UUID.randomUUID(),
        override var moduleIndex: Int = 0
    ) : ModuleData() {
        override fun deepCopy(): ModuleData {
            return copy()
        }
    }

    /**
     * Same defaults as MarketingBannerModule, with text banners; moduleIndex also defaults to 0
     * rather than the base 9999.
     */
    data class BannerModuleData(
        val banner: List<CommonBeltTextBanner>,
        val topMargin: Int = (48 * Resources.getSystem().displayMetrics.density).toInt(),
        val state: Map<String, Any> = mutableMapOf(),
        override val id: UUID = UUID.randomUUID(),
        override var moduleIndex: Int = 0
    ) : ModuleData() {
        override fun deepCopy(): ModuleData {
            return copy()
        }
    }

    /**
     * Like HomeMainBannerModule, id and moduleIndex have no default, and copies share dailyLook
     * and state.
     */
    data class DailyLookModule(
        val dailyLook: DailyLook,
        val state: Map<String, Any>,
        override val id: UUID,
        override var moduleIndex: Int
    ) : ModuleData() {
        override fun deepCopy(): ModuleData {
            return copy()
        }
    }

    data class EditorsChoiceData(
        val editorsChoice: EditorsChoice,
        override val id: UUID = UUID.randomUUID(),
        override var moduleIndex: Int
    ) : ModuleData() {
        override fun deepCopy(): ModuleData {
            return copy(editorsChoice = editorsChoice.copy())
        }
    }

    /**
     * data is an untyped var, so readers must cast it; reassigning it on a copy leaves the
     * original alone, but changing the object it points to shows in both.
     */
    data class PopularBestData(
        var data: Any,
        override val id: UUID = UUID.randomUUID()
    ) : ModuleData() {
        override fun deepCopy(): ModuleData {
            return copy()
        }
    }

    data class BestPopularCategoryTabExpandData(
        var data: Any,
        override val id: UUID = UUID.randomUUID()
    ) : ModuleData() {
        override fun deepCopy(): ModuleData {
            return copy()
        }
    }

    data class SelectModuleData(
        @JvmField val items: List<SelectModuleItem>,
        override val id: UUID = UUID.randomUUID()
    ) : ModuleData() {
        /**
         * Each item is copied, so toggling selected on the copy leaves the original items
         * unchanged.
         */
        override fun deepCopy(): ModuleData {
            return copy(items = items.map { it.copy() })
        }

        /** One menu of the Best tab: its icon, its list and its title. */
        data class SelectModuleItem(
            @JvmField @DrawableRes val imageUrl: Int,
            @JvmField val type: BestMenuType,
            @JvmField val title: String,
            @JvmField var selected: Boolean
        ) {
            /**
             * name and isSelected are aliases over title and selected; writing isSelected changes
             * selected, which is a constructor property and so part of equals and copy.
             */
            val name: String get() = title
            var isSelected: Boolean
                get() = selected
                set(value) { selected = value }
        }

        enum class BestMenuType {
            Popular, View, Gift
        }
    }

    data class BestTabLarge2PrdData(
        val list: List<BestPrdItem>,
        override val id: UUID = UUID.randomUUID()
    ) : ModuleData() {
        override fun deepCopy(): ModuleData {
            // map builds a new list of per-item copies, so neither the list nor its items are
            // shared with the original row; BestTabSmall3PrdData and BestViewKeywordPrdData copy
            // the same way.
            return copy(list = list.map { it.copy() })
        }
    }

    data class BestTabSmall3PrdData(
        val list: List<BestPrdItem>,
        override val id: UUID = UUID.randomUUID()
    ) : ModuleData() {
        override fun deepCopy(): ModuleData {
            return copy(list = list.map { it.copy() })
        }
    }

    data class BestTabLargeListWithTitleData(
        val title: String,
        val giftBest: List<GiftBestResponse.GiftBest>,
        override val id: UUID = UUID.randomUUID()
    ) : ModuleData() {
        override fun deepCopy(): ModuleData {
            // Only giftBest is rebuilt item by item; title is an immutable String and is kept as
            // is.
            return copy(giftBest = giftBest.map { it.copy() })
        }
    }

    /**
     * callback takes part in equals, and lambdas compare by reference, so two rows built with
     * different lambda instances differ even with the same data. The id has no default, and
     * deepCopy keeps the same callback while copying data.
     */
    data class BestGiftHashTagTabData(
        val data: GiftBestResponse,
        val callback: (Int) -> Unit,
        override val id: UUID
    ) : ModuleData() {
        override fun deepCopy(): ModuleData {
            return copy(data = data.copy())
        }
    }

    data class BestPrdEmptyData(
        val txt: String,
        override val id: UUID = UUID.randomUUID()
    ) : ModuleData() {
        override fun deepCopy(): ModuleData {
            return copy()
        }
    }

    /**
     * Same shape as BestGiftHashTagTabData: caller-chosen id, callback kept by reference and part
     * of equality, and only keyword copied.
     */
    data class BestViewKeywordData(
        val keyword: ViewBestResponse.BestKeyword,
        val callback: (Int, ViewBestResponse.BestKeyword) -> Unit,
        override val id: UUID
    ) : ModuleData() {
        override fun deepCopy(): ModuleData {
            return copy(keyword = keyword.copy())
        }
    }

    data class BestViewKeywordPrdData(
        val prdList: List<BestPrdItem>,
        override val id: UUID = UUID.randomUUID()
    ) : ModuleData() {
        override fun deepCopy(): ModuleData {
            return copy(prdList = prdList.map { it.copy() })
        }
    }

    /**
     * data defaults to null, so BestViewKeywordDividerData() alone builds one with a fresh id.
     */
    data class BestViewKeywordDividerData(
        val data: Any? = null,
        override val id: UUID = UUID.randomUUID()
    ) : ModuleData() {
        override fun deepCopy(): ModuleData {
            return copy()
        }
    }

    /********************** 기획전 처리 *************************************/
    data class EventMenuData(
        val menuList: List<Menu>,
        override val id: UUID = UUID.randomUUID()
    ) : ModuleData(), EventListTopData {
        /**
         * copy() shares menuList and its Menu objects, so setting isSelected on a Menu reached
         * through the copy also changes the original row.
         */
        override fun deepCopy(): ModuleData {
            return copy()
        }

        enum class EventMenuType {
            All, Benefit, BrandPlanShop, Affiliation
        }

        /**
         * idRes is an Android id resource; isSelected is mutable and, as a constructor property,
         * part of each Menu's equality.
         */
        data class Menu(
            @IdRes val idRes: Int,
            val type: EventMenuType,
            val txt: String,
            var isSelected: Boolean = false
        )
    }

    data class EventCategoryTabCollapseData(
        val data: List<DispCtg>,
        var isTabExpanded: Boolean = false,
        override val id: UUID = UUID.randomUUID()
    ) : ModuleData(), EventHeaderData {
        override fun deepCopy(): ModuleData {
            // isTabExpanded is a Boolean and so is copied by value; each DispCtg goes through the
            // private copy() at the end of this file, which carries categoryName, categoryNo and
            // selected.
            return copy(data = data.map { it.copy() })
        }
    }

    /**
     * Same fields and copy depth as EventCategoryTabCollapseData; only the case differs, so a when
     * can tell the collapsed and expanded rows apart.
     */
    data class EventCategoryTabExpandData(
        val data: List<DispCtg>,
        var isTabExpanded: Boolean = false,
        override val id: UUID = UUID.randomUUID()
    ) : ModuleData(), EventHeaderData {
        override fun deepCopy(): ModuleData {
            return copy(data = data.map { it.copy() })
        }
    }

    data class EventEmptyData(
        val txt: String,
        override val id: UUID = UUID.randomUUID()
    ) : ModuleData() {
        override fun deepCopy(): ModuleData {
            return copy()
        }
    }

    /**
     * type reuses EventMenuData's menu types; searchFilter may be null, and copy() shares it with
     * the original.
     */
    data class EventItemHeaderData(
        val count: Int,
        val type: EventMenuData.EventMenuType,
        val searchFilter: SearchFilter?,
        override val id: UUID = UUID.randomUUID()
    ) : ModuleData(), EventHeaderData {
        override fun deepCopy(): ModuleData {
            return copy()
        }
    }

    data class EventCommonItemData(
        val event: CommonEvent,
        override val id: UUID = UUID.randomUUID()
    ) : ModuleData() {
        override fun deepCopy(): ModuleData {
            return copy()
        }

        data class CommonEvent(
            val beneTag: String,
            val brandNm: String,
            val brandCnt: Int = 0,
            val dispEndDtime: String,
            val dispStartDtime: String,
            val eventYn: String,
            val imgPath: String,
            val linkUrl: String,
            val subTxt: String,
            val txt: String
        ) {
            /**
             * Only the exact string "Y" counts; "y", "N" or "" give false.
             */
            fun isEventYes(): Boolean {
                return "Y" == eventYn
            }
        }
    }

    data class BannerData(
        val promBanner: PromBanner,
        override val id: UUID = UUID.randomUUID(),
        override var moduleIndex: Int
    ) : ModuleData() {
        override fun deepCopy(): ModuleData {
            return copy()
        }
    }

    data class HotVideoModule(
        val video: HotVideo,
        override val id: UUID = UUID.randomUUID(),
        override var moduleIndex: Int
    ) : ModuleData() {
        override fun deepCopy(): ModuleData {
            return copy()
        }
    }

    data class VtvModule(
        val vtv: Vtv,
        override val id: UUID = UUID.randomUUID(),
        override var moduleIndex: Int
    ) : ModuleData() {
        override fun deepCopy(): ModuleData {
            return copy()
        }
    }

    data class MagazineBillboardData(
        val bannerList: List<MagazineResponse.MainBanner>,
        override val id: UUID = UUID.randomUUID()
    ) : ModuleData() {
        override fun deepCopy(): ModuleData {
            return copy()
        }
    }

    data class MagazineShortcutData(
        val quickMenuList: List<MagazineResponse.QuickMenu>,
        override val id: UUID = UUID.randomUUID()
    ) : ModuleData() {
        override fun deepCopy(): ModuleData {
            return copy()
        }
    }

    data class HotIssueModule(
        val hotIssue: MagazineResponse.HotIssue,
        override val id: UUID = UUID.randomUUID()
    ) : ModuleData() {
        override fun deepCopy(): ModuleData {
            return copy()
        }
    }

    data class MagazineRecommendData(
        val recommended: MagazineResponse.Recommended,
        override val id: UUID = UUID.randomUUID()
    ) : ModuleData() {
        override fun deepCopy(): ModuleData {
            return copy()
        }
    }

    data class TodayNotiData(
        val todayNoti: TodayNoti,
        override val id: UUID = UUID.randomUUID()
    ) : ModuleData() {
        override fun deepCopy(): ModuleData {
            return copy(todayNoti = todayNoti.copy())
        }
    }

    data class LiveBroadcastData(
        val todayNoti: TodayNoti,
        override val id: UUID = UUID.randomUUID()
    ) : ModuleData() {
        /**
         * Unlike TodayNotiData, which copies its TodayNoti, this row shares todayNoti with every
         * copy.
         */
        override fun deepCopy(): ModuleData {
            return copy()
        }
    }

    data class LiveNoticeBannerGoodsListData(
        val goodsInfo: List<GoodsInfo>,
        override val id: UUID = UUID.randomUUID()
    ) : ModuleData() {
        override fun deepCopy(): ModuleData {
            return copy()
        }
    }

    data class ReplayData(
        val replay: Replay,
        override val id: UUID = UUID.randomUUID()
    ) : ModuleData() {
        override fun deepCopy(): ModuleData {
            return copy()
        }
    }

    /**
     * clickCallback is null by default; when set, it is compared by reference in equals and shared
     * by copies.
     */
    data class LiveHeaderData(
        val timeLinkUrl: String?,
        val clickCallback: (() -> Unit)? = null,
        override val id: UUID = UUID.randomUUID()
    ) : ModuleData() {
        override fun deepCopy(): ModuleData {
            return copy()
        }
    }

    data class LiveNotiListData(
        val notiList: List<Noti>,
        override val id: UUID = UUID.randomUUID()
    ) : ModuleData() {
        /**
         * notiList is rebuilt with a copy of each Noti, so the copy's list and items are separate
         * from the original's.
         */
        override fun deepCopy(): ModuleData {
            return copy(notiList = notiList.map { it.copy() })
        }
    }

    data class LiveHotReplayData(
        val hotReplay: HotReplay,
        override val id: UUID = UUID.randomUUID()
    ) : ModuleData() {
        override fun deepCopy(): ModuleData {
            return copy()
        }
    }

    data class LiveHotSaleData(
        val hotSale: HotSale,
        override val id: UUID = UUID.randomUUID()
    ) : ModuleData() {
        override fun deepCopy(): ModuleData {
            return copy()
        }
    }

    data class LiveMenuData(
        val menuList: List<SnsTab>,
        override val id: UUID = UUID.randomUUID()
    ) : ModuleData() {
        override fun deepCopy(): ModuleData {
            return copy()
        }

        @Keep
        enum class MenuType {
            Instagram, Youtube
        }
    }

    data class LiveInstagramModule(
        val list: List<SnsTab.SnsTabItem>,
        override val id: UUID = UUID.randomUUID()
    ) : ModuleData() {
        override fun deepCopy(): ModuleData {
            return copy()
        }
    }

    data class LiveYoutubeTypeData(
        val item: SnsTab.SnsTabItem,
        override val id: UUID = UUID.randomUUID()
    ) : ModuleData() {
        override fun deepCopy(): ModuleData {
            return copy()
        }
    }

    data class BannerModule(
        val linkUrl: String?,
        val txt: String,
        override val id: UUID = UUID.randomUUID()
    ) : ModuleData() {
        /**
         * link and label are read-only aliases of linkUrl and txt; they aren't constructor
         * properties, so equals and copy work on linkUrl and txt alone.
         */
        val link: String? get() = linkUrl
        val label: String get() = txt

        override fun deepCopy(): ModuleData {
            return copy()
        }
    }

    data class GoodsModule(
        val deal: GoodsData,
        val callback: (Int) -> Unit,
        override val id: UUID = UUID.randomUUID()
    ) : ModuleData() {
        /**
         * deal and callback are shared by copy(), and callback is compared by reference in equals.
         */
        override fun deepCopy(): ModuleData {
            return copy()
        }

        companion object {
            /**
             * One formatter for every GoodsData: 14 digits read as year, month, day, hour, minute
             * and second in a fixed +09:00 zone, so the same text gives the same instant whatever
             * zone the device is set to.
             */
            val dateFormat = SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREA).apply {
                timeZone = TimeZone.getTimeZone("GMT+0900")
            }
        }

        data class GoodsData(
            val brandLogoPath: String,
            val txt: String,
            val custSalePrc: Int,
            val dcRate: Int,
            val subTxt: String,
            val imgPath: String,
            val linkUrl: String,
            val saleStartDtime: String,
            val saleEndDtime: String,
            val subGoods: List<DealResponse.SubGood>,
            val flagList: List<String>,
            val stockExistYn: String?
        ) : SoldOutBase(stockExistYn) {
            /**
             * Builds from a ColGoods: each null String becomes "", null subGoods becomes an empty
             * list and a null stockExistYn becomes "" before it reaches SoldOutBase; txt is always
             * "" and goodsNm goes into subTxt.
             */
            constructor(colGoods: DealResponse.ColGoods) : this(
                brandLogoPath = colGoods.brandLogoPath ?: "",
                txt = "",
                custSalePrc = colGoods.custSalePrc,
                dcRate = colGoods.dcRate,
                subTxt = colGoods.goodsNm ?: "",
                imgPath = colGoods.imgPath ?: "",
                linkUrl = colGoods.linkUrl ?: "",
                saleStartDtime = colGoods.saleStartDtime ?: "",
                saleEndDtime = colGoods.saleEndDtime ?: "",
                subGoods = colGoods.subGoods ?: emptyList(),
                flagList = colGoods.flagList(),
                stockExistYn = colGoods.stockExistYn ?: ""
            )

            /**
             * True once the current time is at or after saleEndDtime, since !before also covers
             * the equal instant: with an end of 12:00:00 (+09:00), a check at exactly that moment
             * already returns true. parse throws ParseException when saleEndDtime doesn't begin
             * with text in the yyyyMMddHHmmss pattern.
             */
            fun isExpired(): Boolean {
                return !Date().before(dateFormat.parse(saleEndDtime))
            }
        }
    }

    /**
     * The only EventListBottomData here; isExpanded is a mutable flag copied by value, while
     * footer is shared by copies.
     */
    data class FooterModule(
        val footer: FooterData,
        var isExpanded: Boolean = false,
        override val id: UUID = UUID.randomUUID()
    ) : ModuleData(), EventListBottomData {
        override fun deepCopy(): ModuleData {
            return copy()
        }
    }

    /**
     * height defaults to 8 dp in pixels, e.g. 24 at density 3.0 and 16 at 2.0; topMargin's default
     * multiplies 0 by the density and so is always 0.
     */
    data class CommonDividerData(
        val height: Int = (8 * Resources.getSystem().displayMetrics.density).toInt(),
        val topMargin: Int = (0 * Resources.getSystem().displayMetrics.density).toInt(),
        override val id: UUID = UUID.randomUUID(),
    ) : ModuleData() {
        override fun deepCopy(): ModuleData {
            return copy()
        }
    }

    /**
     * height has no default and gets no density conversion here, so the caller's value is used as
     * given.
     */
    data class FooterModule2(
        val height: Int,
        override val id: UUID = UUID.randomUUID()
    ) : ModuleData() {
        override fun deepCopy(): ModuleData {
            return copy()
        }
    }

    data class QualaVikModule(
        val qualaVik: QualaVik,
        override val id: UUID = UUID.randomUUID(),
        override var moduleIndex: Int
    ) : ModuleData() {
        override fun deepCopy(): ModuleData {
            // Only qualaVik is copied; CurationModule and BigPromoGoodsData copy their one nested
            // model the same way.
            return copy(qualaVik = qualaVik.copy())
        }
    }

    data class WhatsOnData(
        val whatsOn: WhatsOn,
        override val id: UUID = UUID.randomUUID()
    ) : ModuleData() {
        override fun deepCopy(): ModuleData {
            return copy()
        }
    }

    data class BigPromoMainBannerData(
        val bigPromoMainBanner: BigPromotionResponse.BigPromoMainBanner,
        override val id: UUID = UUID.randomUUID()
    ) : ModuleData() {
        override fun deepCopy(): ModuleData {
            return copy()
        }
    }

    data class BigPromoGoodsData(
        val goods: BigPromoGoods,
        val isNewArrival: Boolean = false,
        override val id: UUID = UUID.randomUUID()
    ) : ModuleData() {
        override fun deepCopy(): ModuleData {
            return copy(goods = goods.copy())
        }
    }

    data class CurationModule(
        val curation: Curation,
        override val id: UUID = UUID.randomUUID(),
        override var moduleIndex: Int
    ) : ModuleData() {
        override fun deepCopy(): ModuleData {
            return copy(curation = curation.copy())
        }
    }

    /** A click on a module row: what the row was bound with (payload) and any extra value. */
    data class ModuleActionData(
        val payload: Any?,
        override val id: UUID = UUID.randomUUID()
    ) : ModuleData() {
        /**
         * extra is declared in the body, so equals, hashCode, toString and copy() leave it out;
         * two actions that differ only in extra are equal.
         */
        var extra: Any? = null

        override fun deepCopy(): ModuleData {
            // copy() would reset extra to null, so it is set again on the new row; the value
            // itself is shared, not copied.
            return copy().also { it.extra = extra }
        }
    }

    /** The event list's anchors: its items go after the last top module and before the bottom one. */
    interface EventListTopData
    /**
     * EventMenuData is the only EventListTopData and FooterModule the only EventListBottomData in
     * this file.
     */
    interface EventListBottomData

    /** The event list's own rows, which a new first page replaces. */
    interface EventHeaderData
    /**
     * Abstract bases with no case of their own here: a subclass must supply id and deepCopy, and
     * reports moduleIndex 9999 unless it overrides it.
     */
    abstract class EventFooterData : ModuleData()
    abstract class EventDividerData : ModuleData()
}

/** DispCtg is a plain Java class: its one-level copy for the event category tabs' deepCopy. */
private fun DispCtg.copy(): DispCtg = DispCtg(categoryName, categoryNo, selected)

/** Names the home rows (app.home.ui A-K) read: the same data under the holders' names. */
val ModuleData.BrandQuickMenuData2.response: com.si.simembers.model.home.BrandQuickMenuData get() = brandQuickMenu
/**
 * Like response above, these getters add no logic: footerData returns footer and isNew returns
 * isNewArrival.
 */
val ModuleData.FooterModule.footerData: com.si.simembers.model.FooterData get() = footer
val ModuleData.BigPromoGoodsData.isNew: Boolean get() = isNewArrival
