/*
 * Shows a vertical feed of mixed ModuleData modules in a BetterRecyclerView, choosing a layout and
 * a view holder for each module class. Lists arrive through submitModules and are diffed by
 * ModuleDiffCallback, whose payloads steer onBindViewHolder between a full bind and narrower
 * holder hooks. View types come from reflection as the position of a module class among nested
 * classes: getItemViewType computes the number, and onCreateViewHolder matches it against
 * viewTypeIndex, so both must agree. When animateItems is set, the attach and detach callbacks
 * prepare, start and reset an enter animation, sharing state through each holder's appeared flag
 * and the recycler's viewHolders collection.
 */
package app.home

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.home.ui.*
import app.ui2.ItemAnimationRunnable
import app.logging.Logger
import com.si.simembers.databinding.*
import com.si.simembers.ui.main.ModuleData
import com.si.simembers.ui.main.viewholder.*
import com.si.simembers.ui.main.viewholder.qualavik.QualaVikViewHolder
import com.si.simembers.views.BetterRecyclerView

/**
 * lifecycleOwner is passed to the holders that take one and is included in the list-change log;
 * animateItems decides whether the attached recycler gets animationEnabled and whether attach-time
 * animation state is prepared.
 */
class ModuleAdapter(private val lifecycleOwner: LifecycleOwner, private val animateItems: Boolean) :
    ListAdapter<ModuleData, BaseLiveViewHolder>(diffCallback) {

    companion object {
        /**
         * One stateless callback instance serves every adapter, since it keeps no per-list data.
         */
        private val diffCallback = ModuleDiffCallback()
    }

    /**
     * DiffUtil calls areItemsTheSame first, then areContentsTheSame only for matched pairs, and
     * getChangePayload only for pairs that match by id but differ in content.
     */
    private class ModuleDiffCallback : DiffUtil.ItemCallback<ModuleData>() {
        /**
         * Identity is the module id alone, so two modules of different classes that share an id
         * count as one item; when such a pair differs in content, no payload branch below pairs
         * different classes and the payload is null.
         */
        override fun areItemsTheSame(oldItem: ModuleData, newItem: ModuleData): Boolean = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: ModuleData, newItem: ModuleData): Boolean {
            // Relies on ModuleData's equals; any difference it reports leads to getChangePayload
            // and then to a rebind of that position.
            return oldItem == newItem
        }

        /**
         * For most listed classes the payload is a Boolean telling whether the module's data is
         * unchanged, and onBindViewHolder treats any Boolean like an unknown payload and runs the
         * full bind. Example: a FavoriteBrandModule whose favoriteBrand is equal but some other
         * field differs yields true, while a changed favoriteBrand yields false; both end in
         * bind(item, position).
         */
        override fun getChangePayload(oldItem: ModuleData, newItem: ModuleData): Any? = when {
            // BigPromoGoodsData compares goods through the private data extension at the end of
            // the file; the branches below follow the same pattern.
            oldItem is ModuleData.BigPromoGoodsData && newItem is ModuleData.BigPromoGoodsData -> {
                oldItem.data == newItem.data
            }

            // Any content change in a QualaVikModule yields the "pick_item" string, which
            // onBindViewHolder routes to onPartialBind instead of a full bind.
            oldItem is ModuleData.QualaVikModule && newItem is ModuleData.QualaVikModule -> {
                "pick_item"
            }

            oldItem is ModuleData.FavoriteBrandModule && newItem is ModuleData.FavoriteBrandModule -> {
                oldItem.data == newItem.data
            }

            oldItem is ModuleData.StyleNowModule && newItem is ModuleData.StyleNowModule -> {
                oldItem.data == newItem.data
            }

            oldItem is ModuleData.NewArrivalModule && newItem is ModuleData.NewArrivalModule -> {
                oldItem.data == newItem.data
            }

            oldItem is ModuleData.HighlightModule && newItem is ModuleData.HighlightModule -> {
                oldItem.data == newItem.data
            }

            oldItem is ModuleData.TodayBestModule && newItem is ModuleData.TodayBestModule -> {
                oldItem.data == newItem.data
            }

            oldItem is ModuleData.StylingModule && newItem is ModuleData.StylingModule -> {
                oldItem.data == newItem.data
            }

            oldItem is ModuleData.EditorsChoiceData && newItem is ModuleData.EditorsChoiceData -> {
                oldItem.data == newItem.data
            }

            oldItem is ModuleData.BestTabLarge2PrdData && newItem is ModuleData.BestTabLarge2PrdData -> {
                oldItem.data == newItem.data
            }

            oldItem is ModuleData.BestTabSmall3PrdData && newItem is ModuleData.BestTabSmall3PrdData -> {
                oldItem.data == newItem.data
            }

            oldItem is ModuleData.BestGiftHashTagTabData && newItem is ModuleData.BestGiftHashTagTabData -> {
                // Compares hasTag on the member data of BestGiftHashTagTabData; no extension at
                // the end of the file supplies data for this class.
                oldItem.data.hasTag == newItem.data.hasTag
            }

            oldItem is ModuleData.BestViewKeywordPrdData && newItem is ModuleData.BestViewKeywordPrdData -> {
                oldItem.data == newItem.data
            }

            oldItem is ModuleData.BestTabLargeListWithTitleData && newItem is ModuleData.BestTabLargeListWithTitleData -> {
                // Uses the items extension, which reads giftBest.
                oldItem.items == newItem.items
            }

            oldItem is ModuleData.TodayNotiData && newItem is ModuleData.TodayNotiData -> {
                oldItem.data == newItem.data
            }

            oldItem is ModuleData.LiveNotiListData && newItem is ModuleData.LiveNotiListData -> {
                oldItem.data == newItem.data
            }

            oldItem is ModuleData.CurationModule && newItem is ModuleData.CurationModule -> {
                oldItem.data == newItem.data
            }

            else -> {
                // Classes without a branch return null, which reaches onBindViewHolder as an empty
                // payload list, so the full bind runs.
                null
            }
        }
    }

    /**
     * Holds the list last passed to submitModules. It changes at once, while getItem reads the
     * differ's list, which submitList replaces only after its diff finishes. Lists passed straight
     * to submitList do not update it.
     */
    @JvmField
    var items = listOf<ModuleData>()

    // Position of the module class among ModuleData's nested classes, used as the view type.
    private fun viewTypeIndex(type: Class<*>): Int {
        // Each call walks nested classes by reflection, and onCreateViewHolder calls this once for
        // every branch it tests.
        return if (type.kotlin.isSealed) {
            type.classes.indexOfFirst { it == type }
        } else {
            // When ClassUtils.hasNoMembers is true for the class, its declaring class is used
            // instead. The index is then taken among the nested classes of that class's
            // superclass, giving -1 when there is no superclass or no match.
            type.let { if (ClassUtils.hasNoMembers(it)) it.declaringClass else it }
                .let { declaringClass -> declaringClass.superclass?.classes?.indexOfFirst { it == declaringClass } ?: -1 }
        }
    }

    override fun onCurrentListChanged(previousList: MutableList<ModuleData>, currentList: MutableList<ModuleData>) {
        // Logs the list sizes and the owner for every committed list, for example "12 -> 15" after
        // more modules are added.
        Logger.log("Zip onCurrentListChanged ${previousList.size} -> ${currentList.size} $lifecycleOwner")
    }

    /**
     * Branches are tested in order, each calling viewTypeIndex, so the first class whose index
     * equals viewType wins. A viewType that no branch yields falls to the unknown-module layout,
     * but a viewType of -1 matches the first branch whose class also gives -1. Layouts are
     * inflated with attachToParent false because RecyclerView adds the item view itself, while
     * parent still supplies the layout params.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseLiveViewHolder = when (viewType) {
        viewTypeIndex(ModuleData.BigPromoMainBannerData::class.java) -> {
            val binding = ViewBigPromotionMainBannerModuleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ModuleViewHolder(binding)
        }
        viewTypeIndex(ModuleData.WhatsOnData::class.java) -> {
            val binding = ViewBigPromotionWhatsOnModuleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            WhatsOnModuleViewHolder(binding)
        }
        viewTypeIndex(ModuleData.BigPromoGoodsData::class.java) -> {
            val binding = ViewBigPromotionGoodsModuleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            BigPromotionGoodsViewHolder(binding)
        }
        // Home
        viewTypeIndex(ModuleData.HomeMainBannerModule::class.java) -> {
            val binding = ViewMainHomeMainBannerModuleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // Holders built with lifecycleOwner receive it here; the others get only their
            // binding.
            HomeMainBannerViewHolder(binding, lifecycleOwner)
        }
        viewTypeIndex(ModuleData.SpcMallQuickMenuModule::class.java) -> {
            val binding = ViewMainSpcMallQuickMenuModuleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            QuickMenuModuleViewHolder(binding)
        }
        viewTypeIndex(ModuleData.BrandQuickMenuData2::class.java) -> {
            val binding = ViewMainBrandQuickMenuModuleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            BrandQuickMenuViewHolder(binding)
        }
        viewTypeIndex(ModuleData.CardQuickMenuModule::class.java) -> {
            val binding = ViewMainCardQuickMenuBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            QuickMenuViewHolder(binding)
        }
        viewTypeIndex(ModuleData.FavoriteBrandModule::class.java) -> {
            val binding = ViewFavoriteBrandModuleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            FavoriteBrandViewHolder(binding)
        }
        viewTypeIndex(ModuleData.StyleNowModule::class.java) -> {
            val binding = ViewStyleNowModuleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            StyleNowViewHolder(binding)
        }
        viewTypeIndex(ModuleData.NewArrivalModule::class.java) -> {
            val binding = ViewNewArrivalModuleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            NewArrivalViewHolder(binding)
        }
        viewTypeIndex(ModuleData.HighlightModule::class.java) -> {
            val binding = ViewHighlightModuleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            HighlightViewHolder(binding, lifecycleOwner)
        }
        viewTypeIndex(ModuleData.BrandStyleModule::class.java) -> {
            val binding = ViewBrandStyleModuleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            BrandStyleViewHolder(binding, lifecycleOwner)
        }
        viewTypeIndex(ModuleData.TodayBestModule::class.java) -> {
            TodayBestViewHolder(ViewTodayBestModuleBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
        viewTypeIndex(ModuleData.StylingModule::class.java) -> {
            val binding = ViewStylingModuleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ModuleViewHolder(binding)
        }
        viewTypeIndex(ModuleData.ReviewModule::class.java) -> {
            val binding = ViewReviewModuleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ReviewViewHolder(binding)
        }
        viewTypeIndex(ModuleData.DailyLookModule::class.java) -> {
            val binding = ViewDailyLookModuleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            DailyLookViewHolder(binding, lifecycleOwner)
        }
        viewTypeIndex(ModuleData.EditorsChoiceData::class.java) -> {
            val binding = ViewEditorsChoiceModuleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            EditorsChoiceViewHolder(binding)
        }
        viewTypeIndex(ModuleData.BannerData::class.java) -> {
            val binding = ViewPromBannerModuleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            PromBannerViewHolder(binding, lifecycleOwner)
        }
        // MarketingBannerModule and BannerModuleData inflate the same layout but have separate
        // view types, so one holder class is never recycled into the other.
        viewTypeIndex(ModuleData.MarketingBannerModule::class.java) -> {
            val binding = ViewCommonBeltBannerListModuleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            CommonBeltBannerListViewHolder(binding)
        }
        viewTypeIndex(ModuleData.BannerModuleData::class.java) -> {
            val binding = ViewCommonBeltBannerListModuleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            CommonBeltTextBannerListViewHolder(binding)
        }
        viewTypeIndex(ModuleData.HotVideoModule::class.java) -> {
            val binding = ViewHotVideoModuleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            HotVideoViewHolder(binding)
        }
        viewTypeIndex(ModuleData.VtvModule::class.java) -> {
            val binding = ViewVtvModuleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            VtvViewHolder(binding, lifecycleOwner)
        }
        viewTypeIndex(ModuleData.FooterModule::class.java) -> {
            val binding = ViewCommonFooterModuleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            FooterViewHolder(binding)
        }
        // Several static modules share MultiTypeViewHolder with different layouts; each keeps its
        // own view type, so pooled views never cross layouts.
        viewTypeIndex(ModuleData.CommonDividerData::class.java) -> {
            val binding = ViewCommonDividerModuleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            MultiTypeViewHolder(binding)
        }
        viewTypeIndex(ModuleData.BestPrdEmptyData::class.java) -> {
            val binding = ViewBestPrdEmptyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            MultiTypeViewHolder(binding)
        }
        viewTypeIndex(ModuleData.FooterModule2::class.java) -> {
            val binding = ViewCommonSpacerModuleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            MultiTypeViewHolder(binding)
        }

        // Event
        viewTypeIndex(ModuleData.EventMenuData::class.java) -> {
            val binding = ViewCommonSelectModuleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            CommonSelectModuleViewHolder(binding)
        }
        viewTypeIndex(ModuleData.EventEmptyData::class.java) -> {
            val binding = ViewEventEmptyModuleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            MultiTypeViewHolder(binding)
        }
        viewTypeIndex(ModuleData.EventCategoryTabCollapseData::class.java) -> {
            val binding = ViewEventCategoryTabCollapseModuleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            CategoryTabViewHolder(binding)
        }
        viewTypeIndex(ModuleData.EventCategoryTabExpandData::class.java) -> {
            val binding = ViewEventCategoryTabExpandModuleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            EventCategoryTabViewHolder(binding)
        }
        viewTypeIndex(ModuleData.EventItemHeaderData::class.java) -> {
            val binding = ViewEventItemHeaderModuleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ModuleViewHolder(binding)
        }
        viewTypeIndex(ModuleData.EventCommonItemData::class.java) -> {
            val binding = ViewEventCommonItemModuleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            EventItemViewHolder(binding)
        }
        // Magazine
        viewTypeIndex(ModuleData.MagazineBillboardData::class.java) -> {
            val binding = ViewMagazineMainBillboardModuleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            MagazineBillboardViewHolder(binding)
        }
        viewTypeIndex(ModuleData.MagazineShortcutData::class.java) -> {
            val binding = ViewMagazineShortcutModuleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            MagazineShortcutViewHolder(binding)
        }
        viewTypeIndex(ModuleData.HotIssueModule::class.java) -> {
            val binding = ViewMagazineHotissueModuleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            MagazineHotIssueViewHolder(binding)
        }
        viewTypeIndex(ModuleData.MagazineRecommendData::class.java) -> {
            val binding = ViewMagazineRecommendationModuleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            MagazineRecommendationViewHolder(binding)
        }
        viewTypeIndex(ModuleData.SelectModuleData::class.java) -> {
            val binding = ViewCommonSelectModuleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            SelectModuleViewHolder(binding)
        }

        // Best
        viewTypeIndex(ModuleData.PopularBestData::class.java) -> {
            val binding = ViewBestPopularCategoryTabCollapseModuleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            PopularCategoryTabViewHolder(binding)
        }
        viewTypeIndex(ModuleData.BestPopularCategoryTabExpandData::class.java) -> {
            val binding = ViewBestPopularCategoryTabExpandModuleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            BestPopularCategoryTabExpandViewHolder(binding)
        }
        viewTypeIndex(ModuleData.QualaVikModule::class.java) -> {
            val binding = ViewQualaVikModuleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            QualaVikViewHolder(binding, lifecycleOwner)
        }
        viewTypeIndex(ModuleData.BestTabLarge2PrdData::class.java) -> {
            val binding = ViewBestTabLarge2PrdItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            BestTabLargeViewHolder(binding)
        }
        viewTypeIndex(ModuleData.BestTabSmall3PrdData::class.java) -> {
            val binding = ViewBestTabSmall3PrdItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ThreeProductViewHolder(binding)
        }
        viewTypeIndex(ModuleData.BestTabLargeListWithTitleData::class.java) -> {
            val binding = ViewBestTabLargeListWithTitleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            BestTabLargeListViewHolder(binding)
        }
        viewTypeIndex(ModuleData.BestGiftHashTagTabData::class.java) -> {
            val binding = ViewBestGiftHashTagTabBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            GiftHashTagViewHolder(binding)
        }
        viewTypeIndex(ModuleData.BestViewKeywordData::class.java) -> {
            val binding = ViewBestViewKeywordModuleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            BestKeywordViewHolder(binding)
        }
        viewTypeIndex(ModuleData.BestViewKeywordPrdData::class.java) -> {
            val binding = ViewBestViewKeywordPrdListModuleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            BestPrdListViewHolder(binding)
        }
        viewTypeIndex(ModuleData.BestViewKeywordDividerData::class.java) -> {
            val binding = ViewBestViewKeywordDividerModuleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            MultiTypeViewHolder(binding)
        }
        viewTypeIndex(ModuleData.JustModuleTitleData::class.java) -> {
            val binding = ViewJustTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            MultiTypeViewHolder(binding)
        }

        // Live
        viewTypeIndex(ModuleData.TodayNotiData::class.java) -> {
            val binding = ViewLiveNoticeBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            LiveNoticeBannerViewHolder(binding, lifecycleOwner)
        }
        viewTypeIndex(ModuleData.LiveBroadcastData::class.java) -> {
            val binding = ViewLiveBroadcastBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            LiveBroadCastViewHolder(binding, lifecycleOwner)
        }
        viewTypeIndex(ModuleData.LiveNoticeBannerGoodsListData::class.java) -> {
            val binding = ViewLiveNoticeBannerGoodsListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            LiveBannerViewHolder(binding)
        }
        // BestKeywordViewHolder is built here from the live header layout, as well as from the
        // keyword layout above.
        viewTypeIndex(ModuleData.LiveHeaderData::class.java) -> {
            val binding = ViewLiveHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            BestKeywordViewHolder(binding)
        }
        viewTypeIndex(ModuleData.LiveNotiListData::class.java) -> {
            val binding = ViewLiveNotiListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            LiveNotiViewHolder(binding)
        }
        viewTypeIndex(ModuleData.ReplayData::class.java) -> {
            val binding = ViewLiveReplayBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            LiveReplayViewHolder(binding, lifecycleOwner)
        }
        viewTypeIndex(ModuleData.LiveHotReplayData::class.java) -> {
            val binding = ViewLiveHotReplayBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            LiveHotReplayViewHolder(binding, lifecycleOwner)
        }
        viewTypeIndex(ModuleData.LiveHotSaleData::class.java) -> {
            val binding = ViewLiveHotSaleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            LiveHotSaleViewHolder(binding, lifecycleOwner)
        }
        viewTypeIndex(ModuleData.LiveMenuData::class.java) -> {
            val binding = ViewLiveSnsTabBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            LiveSnsTabViewHolder(binding)
        }
        viewTypeIndex(ModuleData.BannerModule::class.java) -> {
            val binding = ViewLiveSnsMoreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ModuleViewHolder(binding)
        }
        viewTypeIndex(ModuleData.LiveInstagramModule::class.java) -> {
            val binding = ViewLiveInstagramTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            MultiTypeViewHolder(binding)
        }

        viewTypeIndex(ModuleData.LiveYoutubeTypeData::class.java) -> {
            val binding = ViewLiveYoutubeTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            LiveYoutubeViewHolder(binding)
        }
        viewTypeIndex(ModuleData.GoodsModule::class.java) -> {
            val binding = ViewDealCommonModuleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            DealCommonViewHolder(binding)
        }
        viewTypeIndex(ModuleData.CurationModule::class.java) -> {
            val binding = ViewCurationModuleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            CurationModuleViewHolder(binding)
        }
        else -> {
            // Any module class without a branch renders the unknown-module layout instead of
            // failing.
            val binding = ViewUnknownModuleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            MultiTypeViewHolder(binding)
        }
    }

    /**
     * onCreateViewHolder later receives the number returned here, so for every module class it
     * must equal viewTypeIndex of that class. For example, an item whose class is ModuleData's
     * sixth nested class gets 5, and the branch whose viewTypeIndex returns 5 inflates it.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return if (ModuleData::class.isSealed) {
            // Matches the item's exact runtime class, so a class that is not itself nested in
            // ModuleData gives -1.
            ModuleData::class.java.classes.indexOfFirst { it == item.javaClass }
        } else {
            // Here the hasNoMembers test is made on ModuleData itself, and when it holds, the
            // item's declaring class replaces the item's own class.
            item.javaClass.let { if (ClassUtils.hasNoMembers(ModuleData::class.java)) it.declaringClass else it }
                .let { declaringClass -> declaringClass.superclass?.classes?.indexOfFirst { it == declaringClass } ?: -1 }
        }
    }

    /**
     * Updates items first, then hands the list to ListAdapter, whose diff and change notifications
     * follow asynchronously.
     */
    fun submitModules(items: List<ModuleData>) {
        this.items = items
        submitList(items)
    }

    /**
     * Null until onAttachedToRecyclerView runs; onViewAttachedToWindow dereferences it with !!
     * when animateItems is set.
     */
    @JvmField
    var recyclerView: BetterRecyclerView? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        (recyclerView as BetterRecyclerView).also {
            this.recyclerView = it
        }.takeIf {
            animateItems
        }?.animationEnabled = true
    }

    override fun onBindViewHolder(holder: BaseLiveViewHolder, position: Int) {
        // Full bind: hands the current item and its position to the holder.
        getItem(position).apply { holder.bind(this, position) }
    }

    override fun onViewAttachedToWindow(holder: BaseLiveViewHolder) {
        super.onViewAttachedToWindow(holder)

        // Runs before any animation setup, so the holder's appear hook fires even when animations
        // are off.
        holder.onAppeared()

        // Holders with no adapter position skip the preparation.
        if (animateItems && holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
            // Requires a LinearLayoutManager; with any other layout manager this cast throws.
            val layout = recyclerView!!.layoutManager as LinearLayoutManager
            val firstCompletelyVisiblePosition = layout.findFirstCompletelyVisibleItemPosition()
            val original = getItem(holder.bindingAdapterPosition)

            // && binds tighter than ||, so preparation is skipped when the holder is at position 2
            // or later and above the first completely visible item, or whenever scrollUp is not
            // true. Example: position 5 with first completely visible 7 is skipped; position 8
            // with first completely visible 7 and scrollUp true is prepared.
            if (2 <= holder.bindingAdapterPosition && holder.bindingAdapterPosition < firstCompletelyVisiblePosition || recyclerView?.scrollUp != true) {
                Logger.tag("anim").log("do NOT prepare anim $holder, id = ${original.id}")

                // Shown in place: appeared is cleared, and any offset or transparency left from an
                // earlier preparation is undone.
                holder.appeared = false
                with(holder.itemView) {
                    alpha = 1f
                    translationY = 0f
                }
            } else {
                Logger.tag("anim").log("prepare anim $holder, id = ${original.id}")

                // Marks the holder as waiting for its enter animation, which starts 130dp lower
                // with zero alpha.
                holder.appeared = true
                with(holder.itemView) {
                    // QuickMenuModuleViewHolder keeps full alpha and only slides.
                    alpha = if (holder is QuickMenuModuleViewHolder) {
                        1f
                    } else {
                        0f
                    }
                    // 130dp converted to pixels with the system display density; at density 3.0
                    // this is 390 pixels.
                    val dp: Int = (130 * Resources.getSystem().displayMetrics.density).toInt()
                    translationY = dp.toFloat()
                }
            }
        }

        // Runs only while animationEnabled is on, which onAttachedToRecyclerView sets when
        // animateItems is true.
        recyclerView?.takeIf { it.animationEnabled }?.let {
            // Records each attached holder while animations are on; onViewDetachedFromWindow
            // removes it again.
            it.viewHolders.add(holder)

            Logger.tag("anim").log("onAddViewHolder: $holder")

            val h = holder
            // Only positions 0 and 1 start their animation here, and only when prepared above.
            // appeared is cleared first so the same animation is not started twice, and holders at
            // position 2 or later keep appeared set.
            if (2 > h.bindingAdapterPosition && h.appeared) {
                h.appeared = false
                Logger.tag("anim").log("onAddViewHolder: triggered $h")

                // Posting defers the runnable to the view's message queue, so it runs after the
                // current layout pass has placed the item.
                h.itemView.post(ItemAnimationRunnable(h, 0))
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: BaseLiveViewHolder) {
        super.onViewDetachedFromWindow(holder)

        // Lets the holder react to leaving the screen, whether or not animations are on.
        holder.onDisappeared()

        recyclerView?.takeIf { it.animationEnabled }?.let {
            // Restores full alpha and zero offset so a holder detached while still prepared or
            // mid-animation is not reattached hidden or shifted.
            with(holder.itemView) {
                alpha = 1f
                translationY = 0f
            }
            it.viewHolders.remove(holder)
        }
    }

    override fun onViewRecycled(holder: BaseLiveViewHolder) {
        super.onViewRecycled(holder)
        // Called after the base call so the holder can release its own state before reuse.
        holder.onRecycled()
    }

    override fun onBindViewHolder(holder: BaseLiveViewHolder, position: Int, payloads: MutableList<Any>) {
        // An empty list means a full bind; this is what arrives for null change payloads and for
        // change notifications without a payload.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            // Payloads are handled one by one in arrival order. When several pending changes are
            // merged, each unknown payload, including every Boolean from getChangePayload, runs a
            // full bind of its own. Only "pick_item" comes from getChangePayload; the other
            // strings arrive only as payloads of change notifications.
            payloads.forEach {
                // "pick_item" comes from getChangePayload for QualaVikModule pairs and refreshes
                // the holder with the current item through onPartialBind only.
                when (it) {
                    "hot_video_release" -> holder.onResetPlayView()
                    "style_now_tooltip_show" -> holder.onStyleNowSetToolTip()
                    "live_play_on" -> holder.onLivePlay()
                    "live_play_off" -> holder.onLiveStop()
                    "live_alam_tooltip_show" -> holder.onShowLiveAlarmToolTip()
                    "pick_item" -> holder.onPartialBind(getItem(position))
                    else -> onBindViewHolder(holder, position)
                }
            }
        }
    }
}

// The payload comparisons above read each module's own data under one name.
private val ModuleData.BigPromoGoodsData.data get() = goods
private val ModuleData.FavoriteBrandModule.data get() = favoriteBrand
private val ModuleData.StyleNowModule.data get() = styleNowResponse
private val ModuleData.NewArrivalModule.data get() = newArrival
private val ModuleData.HighlightModule.data get() = highLight
private val ModuleData.TodayBestModule.data get() = todayBest
private val ModuleData.StylingModule.data get() = styling
private val ModuleData.EditorsChoiceData.data get() = editorsChoice
/**
 * BestTabLarge2PrdData and BestTabSmall3PrdData both expose list, so their payloads compare list
 * contents with ==.
 */
private val ModuleData.BestTabLarge2PrdData.data get() = list
private val ModuleData.BestTabSmall3PrdData.data get() = list
private val ModuleData.BestViewKeywordPrdData.data get() = prdList
/**
 * Named items rather than data; the BestTabLargeListWithTitleData branch of getChangePayload reads
 * giftBest through it.
 */
private val ModuleData.BestTabLargeListWithTitleData.items get() = giftBest
private val ModuleData.TodayNotiData.data get() = todayNoti
private val ModuleData.LiveNotiListData.data get() = notiList
private val ModuleData.CurationModule.data get() = curation
