/*
 * Routes clicks from many screens through one View.OnClickListener: each secondary constructor
 * stores a fixed type code with two captured objects, and onClick switches on that code, casts the
 * objects back and passes them to the private handleClick overload in the companion object that
 * takes those two types. Handlers either change the captured objects directly, as with a torch
 * toggle, a single-selection highlight or an expanding footer, or pass work on through
 * LiveEventBus links, tabs and alarms, EventSubscriber posts, callbacks and TrackingService
 * events. The listener holds nothing besides its three constructor values, so every change lands
 * in the captured fragments, holders and adapters.
 */
package com.braze.ui.inappmessage.views

import android.content.ClipData
import android.content.ClipboardManager
import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.Toast

import androidx.core.content.ContextCompat

import benefit.BenefitBottomSheet

import com.si.simembers.MainActivity
import com.si.simembers.R
import com.si.simembers.databinding.DialogLogDetailBinding
import com.si.simembers.databinding.ViewCommonFooterModuleBinding
import com.si.simembers.model.Product
import com.si.simembers.model.home.Curation
import com.si.simembers.model.live.Noti
import com.si.simembers.model.live.TodayNoti
import com.si.simembers.ui.main.viewholder.LiveNoticeBannerViewHolder
import com.si.simembers.ui.main.viewholder.VtvViewHolder

import app.ui.events.AlarmEvent
import app.ui.events.ConsumableEvent
import app.ui.events.LinkAction
import app.ui.events.LinkType
import app.ui.events.LiveEventBus

import app.home.FooterAction

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.logging.Logger

import app.logview.LogAdapter

import app.home.ui.CurationModuleViewHolder
import app.home.ui.CommonSelectModuleViewHolder
import app.home.ui.ClickLogAction
import app.home.ui.FooterViewHolder
import app.home.ui.CategoryTabViewHolder
import app.home.ui.LiveNotiViewHolder
import app.home.ui.BigPromotionGoodsViewHolder
import app.home.ui.ProductClickLogger
import app.home.ui.SelectModuleViewHolder

import app.barcode.CameraFragment

import app.barcode.BarcodeFragment
import app.ixrenix.TrackingService

import app.ui.AnimationEndListener
import app.ui.AppUtils
import app.ui.CollapseAnimation
import app.ui.EventSubscriber
import app.ui.ExpandAnimation

// One click listener for many click sites: [type] selects the site, [target] and [payload]
// are the two values captured for it.
class ViewClickDispatcher private constructor(
    val type: Int,
    val target: Any?,
    val payload: Any?,
) : View.OnClickListener {
    /**
     * Each secondary constructor fixes the code that onClick switches on, so a caller only picks
     * the constructor whose parameter types fit. A code and the casts in its onClick branch must
     * stay in step, because a mismatched pair fails the cast with a ClassCastException at click
     * time.
     */
    constructor(it: MainActivity, onAirLinkUrl: Ref.ObjectRef<String?>) : this(6, it, onAirLinkUrl)
    constructor(benefitTab: String, holder: BenefitBottomSheet) : this(7, benefitTab, holder)
    constructor(event: BarcodeFragment, qrFlash: ImageView) : this(8, event, qrFlash)
    constructor(event: CameraFragment, qrViewFinder: ImageView) : this(9, event, qrViewFinder)
    constructor(content: LogAdapter.LogViewHolder, binding: DialogLogDetailBinding) : this(11, content, binding)
    constructor(position: SelectModuleViewHolder.SelectModuleAdapter.SelectModuleItemViewHolder, holder: SelectModuleViewHolder.SelectModuleAdapter) : this(12, position, holder)
    constructor(position: BigPromotionGoodsViewHolder.PrdListAdapter.PrdViewHolder, itemType: BigPromotionGoodsViewHolder.PrdListAdapter) : this(13, position, itemType)
    constructor(curation: Curation, holder: CurationModuleViewHolder) : this(14, curation, holder)
    constructor(it: (String?) -> Unit, product: Product) : this(15, it, product)
    constructor(it: CategoryTabViewHolder.CategoryTabAdapter, holder: CategoryTabViewHolder.CategoryTabAdapter.TabItemViewHolder) : this(16, it, holder)
    constructor(position: CommonSelectModuleViewHolder.CommonSelectModuleAdapter.ModuleItemViewHolder, itemType: CommonSelectModuleViewHolder.CommonSelectModuleAdapter) : this(18, position, itemType)
    constructor(event: FooterViewHolder, binding: ViewCommonFooterModuleBinding) : this(19, event, binding)
    constructor(event: LiveNotiViewHolder, holder: LiveNotiViewHolder.LiveNotiItemViewHolder) : this(20, event, holder)
    constructor(event: LiveNoticeBannerViewHolder, listItem: TodayNoti) : this(21, event, listItem)
    constructor(position: VtvViewHolder.VideoViewHolder, holder: VtvViewHolder) : this(22, position, holder)
    constructor(position: VtvViewHolder.MainVideoViewHolder, holder: VtvViewHolder) : this(23, position, holder)
    constructor(position: VtvViewHolder, holder: VtvViewHolder.MoreViewHolder) : this(24, position, holder)

    /**
     * Each branch restores the static types with casts, and those types pick the handleClick
     * overload at compile time.
     */
    override fun onClick(view: View) {
        when (type) {
            6 -> {
                // Ref.ObjectRef is a mutable box with an element field, so the handler's write to
                // element is seen by whoever created the box.
                val it = target as MainActivity
                @Suppress("UNCHECKED_CAST")
                val onAirLinkUrl = payload as Ref.ObjectRef<String?>
                handleClick(it, onAirLinkUrl)
            }
            7 -> {
                val benefitTab = target as String
                val holder = payload as BenefitBottomSheet
                handleClick(benefitTab, holder)
            }
            8 -> {
                val event = target as BarcodeFragment
                val qrFlash = payload as ImageView
                handleClick(event, qrFlash)
            }
            9 -> {
                val event = target as CameraFragment
                val qrViewFinder = payload as ImageView
                handleClick(event, qrViewFinder)
            }
            11 -> {
                val content = target as LogAdapter.LogViewHolder
                val binding = payload as DialogLogDetailBinding
                handleClick(content, binding)
            }
            13 -> {
                val position = target as BigPromotionGoodsViewHolder.PrdListAdapter.PrdViewHolder
                val itemType = payload as BigPromotionGoodsViewHolder.PrdListAdapter
                handleClick(position, itemType)
            }
            14 -> {
                val curation = target as Curation
                val holder = payload as CurationModuleViewHolder
                handleClick(curation, holder)
            }
            15 -> {
                @Suppress("UNCHECKED_CAST")
                val it = target as (String?) -> Unit
                val product = payload as Product
                handleClick(it, product)
            }
            16 -> {
                val it = target as CategoryTabViewHolder.CategoryTabAdapter
                val holder = payload as CategoryTabViewHolder.CategoryTabAdapter.TabItemViewHolder
                handleClick(it, holder)
            }
            12 -> {
                val position = target as SelectModuleViewHolder.SelectModuleAdapter.SelectModuleItemViewHolder
                val itemType = payload as SelectModuleViewHolder.SelectModuleAdapter
                handleClick(position, itemType)
            }
            18 -> {
                val position = target as CommonSelectModuleViewHolder.CommonSelectModuleAdapter.ModuleItemViewHolder
                val itemType = payload as CommonSelectModuleViewHolder.CommonSelectModuleAdapter
                handleClick(position, itemType)
            }
            19 -> {
                val event = target as FooterViewHolder
                val binding = payload as ViewCommonFooterModuleBinding
                handleClick(event, binding)
            }
            20 -> {
                val event = target as LiveNotiViewHolder
                val holder = payload as LiveNotiViewHolder.LiveNotiItemViewHolder
                handleClick(event, holder)
            }
            21 -> {
                val event = target as LiveNoticeBannerViewHolder
                val listItem = payload as TodayNoti
                // Takes the banner's current adapter position at click time rather than when the
                // listener was made, so rows that have moved since binding still report where they
                // are now.
                val position = event.getBindingAdapterPosition()
                Logger.debug("position=$position alarm")
                // No alarm is sent when the notice has no reservation number; a missing request
                // flag is sent as "N".
                listItem.reservNo?.let {
                    val notiReqYn = listItem.notiReqYn ?: "N"
                    // The two -1 arguments fill the slots that the list variant in the
                    // LiveNotiViewHolder handler sets to the row position.
                    LiveEventBus.sendAlarm(AlarmEvent(position, -1, -1, it, notiReqYn))
                }
            }
            22 -> {
                val position = target as VtvViewHolder.VideoViewHolder
                val holder = payload as VtvViewHolder
                handleClick(position, holder)
            }
            23 -> {
                val position = target as VtvViewHolder.MainVideoViewHolder
                val holder = payload as VtvViewHolder
                handleClick(position, holder)
            }
            24 -> {
                val position = target as VtvViewHolder
                val holder = payload as VtvViewHolder.MoreViewHolder
                handleClick(position, holder)
            }
        }
    }

    /**
     * The handlers live in the companion object and keep no state of their own; everything they
     * change belongs to the objects passed in.
     */
    companion object {
        private fun handleClick(it: MainActivity, onAirLinkUrl: Ref.ObjectRef<String?>) {
            // On a non-cellular connection the click does nothing, and the stored URL stays as it
            // is.
            if (AppUtils.isCellularNetwork(it).not()) {
                return
            }

            if (!onAirLinkUrl.element.isNullOrEmpty()) {
                val cellular = AppUtils.getCellularType(it)
                // Adds the cellular type as a query parameter, using "&" when the URL already has
                // a "?". For example, "a/b?x=1" becomes "a/b?x=1&cellular=T" and "a/b" becomes
                // "a/b?cellular=T", where T is the value from getCellularType.
                val winEnt: String = onAirLinkUrl.element + (if (onAirLinkUrl.element!!.contains('?')) "&" else "?") + "cellular=" + cellular
                // Writes the extended URL back into the shared box, so a later click starts from
                // the extended URL.
                onAirLinkUrl.element = winEnt
                LiveEventBus.sendLink(LinkAction(winEnt, LinkType.DEFAULT), true)
            }

        }

        private fun handleClick(benefitTab: String, holder: BenefitBottomSheet) {
            // The tab string goes out as a BENEFIT_APPLY link before the sheet is dismissed.
            LiveEventBus.sendLink(LinkAction(benefitTab, LinkType.BENEFIT_APPLY), true)
            holder.dismiss()
        }

        private fun handleClick(event: BarcodeFragment, qrFlash: ImageView) {
            // State 0 means the torch is off. Any other value is treated as on, so it turns the
            // torch off and resets the state to 0; the icon always changes to match the new state.
            if (event.flashState == 0) {
                event.binding.barcodeScannerView.setTorchOn()
                qrFlash.setImageDrawable(ContextCompat.getDrawable(event.requireContext(), R.drawable.ic_image_search_flash_normal))
                event.flashState = 1
            } else {
                event.binding.barcodeScannerView.setTorchOff()
                qrFlash.setImageDrawable(ContextCompat.getDrawable(event.requireContext(), R.drawable.ic_image_search_flash_off))
                event.flashState = 0
            }
        }

        private fun handleClick(event: CameraFragment, qrViewFinder: ImageView) {
            // cycles the mode 0 -> 2 -> 1 -> 0
            event.flashMode = when (event.flashMode) {
                2 -> 1
                0 -> 2
                else -> 0
            }
            // Runs after the new mode has been stored on the fragment.
            CameraFragment.updateViewFinderIcon(qrViewFinder, event)
        }

        private fun handleClick(content: LogAdapter.LogViewHolder, binding: DialogLogDetailBinding) {
            // The clipboard service comes from the log row's context, and the copied text is the
            // detail dialog's message view.
            val clipboard: ClipboardManager = content.binding.root.context.getSystemService(android.content.Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("label", binding.msg.getText())
            clipboard.setPrimaryClip(clip)
            // The short toast confirms the copy and uses the same row context.
            Toast.makeText(content.binding.root.context, "복사되었습니다.", Toast.LENGTH_SHORT).show()
        }

        private fun handleClick(position: SelectModuleViewHolder.SelectModuleAdapter.SelectModuleItemViewHolder, itemType: SelectModuleViewHolder.SelectModuleAdapter) {
            val item = position.item
            // A click on an unbound row or on the row already selected returns early, so no tab
            // event is sent again.
            if (item == null || item.isSelected) {
                return
            }
            val pickedBasDat = item.type
            // Keeps the list single-selected: it clears the old row, then marks the row whose type
            // matches. For example, with types [A, B, C] and A selected, a click on C gives prePos
            // 0 and currentPosition 2, and both rows are redrawn.
            val prePos = itemType.list.indexOfFirst { inq -> inq.isSelected }
            itemType.list[prePos].isSelected = false
            // The row is found again by type rather than by the holder's position, so when several
            // rows share a type the first of them becomes selected.
            val currentPosition = itemType.list.indexOfFirst { inq -> inq.type == pickedBasDat }
            itemType.list[currentPosition].isSelected = true
            itemType.notifyItemChanged(prePos)
            itemType.notifyItemChanged(currentPosition)
            // Sends the picked type as a tab event with false as the second argument.
            LiveEventBus.sendTab(item.type, false)
        }

        private fun handleClick(position: CommonSelectModuleViewHolder.CommonSelectModuleAdapter.ModuleItemViewHolder, itemType: CommonSelectModuleViewHolder.CommonSelectModuleAdapter) {
            val item = position.boundItem
            // Same single-selection update as the SelectModuleViewHolder handler, but the result
            // is published through moduleEvents.
            if (item == null || item.isSelected) {
                return
            }
            val pickedBasDat = item.type
            val prePos = itemType.list.indexOfFirst { inq -> inq.isSelected }
            itemType.list[prePos].isSelected = false
            val currentPosition = itemType.list.indexOfFirst { inq -> inq.type == pickedBasDat }
            itemType.list[currentPosition].isSelected = true
            itemType.notifyItemChanged(prePos)
            itemType.notifyItemChanged(currentPosition)
            // The highlight has already moved by this point, so while the bus is blocked the
            // selection changes on screen but no module event is emitted.
            if (LiveEventBus.isBlocked()) {
                return
            }
            // Wrapping the type in ConsumableEvent lets observers of moduleEvents handle each pick
            // once.
            LiveEventBus.moduleEvents.value = ConsumableEvent(item.type)
        }

        private fun handleClick(event: FooterViewHolder, binding: ViewCommonFooterModuleBinding) {
            // The flag is flipped first, so every check below reads the new state.
            event.isExpanded = !event.isExpanded

            if (event.isExpanded) {
                val body: View = binding.companyInfoBody
                @Suppress("UNCHECKED_CAST")
                val onExpanded = ClickLogAction(event) as () -> Unit
                // Measures the body to learn its full height before it is shown.
                body.measure(-1, -2)
                val measuredHeight = body.measuredHeight
                // Starting from a height of 1 while visible lets ExpandAnimation grow the body
                // from almost nothing up to measuredHeight.
                body.layoutParams.height = 1
                body.visibility = View.VISIBLE
                val animation: Animation = ExpandAnimation(body, measuredHeight)
                // The duration in milliseconds equals the height in density-independent pixels.
                // For example, 300 px at density 2.0 gives 150 ms, so taller content takes longer
                // to open.
                animation.duration = (measuredHeight / body.context.resources.displayMetrics.density).toInt().toLong()
                // The click-log action runs only when the expand animation ends.
                animation.setAnimationListener(AnimationEndListener(onExpanded))
                body.startAnimation(animation)
            } else {
                val body: View = binding.companyInfoBody
                // Collapsing starts from the height measured on the last layout, and it uses the
                // same px-to-dp duration rule as expanding.
                val measuredHeight = body.measuredHeight
                val animation: Animation = CollapseAnimation(body, measuredHeight)
                animation.duration = (measuredHeight / body.context.resources.displayMetrics.density).toInt().toLong()
                body.startAnimation(animation)
                // Only the collapse posts a FooterAction, with the footer's position and false;
                // the expand path has no post.
                EventSubscriber.instance.post(FooterAction(event.getBindingAdapterPosition(), false))
            }
            // The arrow points up when the footer is open and down when it is closed.
            binding.companyInfoFlip.setImageResource(
                if (event.isExpanded) R.drawable.icon_32_px_thin_arrow_up else R.drawable.icon_32_px_thin_arrow_down
            )
        }

        private fun handleClick(event: LiveNotiViewHolder, holder: LiveNotiViewHolder.LiveNotiItemViewHolder) {
            // The alarm pairs the parent's selected position with the tapped row's own adapter
            // position.
            val position = event.selectedPosition
            val uPos = holder.getBindingAdapterPosition()
            // getOrNull returns null for a missing list or an out-of-range position, and then
            // nothing is sent. A notice without a reservation number is skipped in the same way.
            val tday: Noti? = event.notiList?.getOrNull(holder.getBindingAdapterPosition())
            val contSeq = tday?.reservNo
            if (tday != null && contSeq != null) {
                // A missing request flag is sent as "N".
                val state = tday.notiReqYn ?: "N"
                Logger.debug("position=$position uPos=$uPos state = ${tday.isNotiReq} alarm")
                LiveEventBus.sendAlarm(AlarmEvent(position, uPos, -1, contSeq, state))
            }
        }

        private fun handleClick(position: BigPromotionGoodsViewHolder.PrdListAdapter.PrdViewHolder, itemType: BigPromotionGoodsViewHolder.PrdListAdapter) {
            // pos is the tapped row inside the inner list, and pos1 is the position stored on the
            // adapter; both are logged and passed on with the product.
            val pos = position.getBindingAdapterPosition()
            val pos1 = itemType.position
            Logger.debug("pos=$pos1:$pos picked")
            // The product is read from the adapter's current list at the tapped row's position.
            val product = itemType.currentList[pos]
            // ProductClickLogger is the coroutine body, launched on the main dispatcher in a new
            // scope on each click.
            CoroutineScope(Dispatchers.Main).launch(block = ProductClickLogger(pos, pos1, product, null) as suspend CoroutineScope.() -> Unit)
        }

        private fun handleClick(position: VtvViewHolder.VideoViewHolder, holder: VtvViewHolder) {
            // Without a video URL the click does nothing. Otherwise it plays the video, asks for
            // full screen, and then logs a tracking event.
            position.videoUrl?.let {
                VtvViewHolder.playVideo(holder, it)
                LiveEventBus.sendLink(LinkAction(LinkType.FULL_SCREEN), true)
                val context = position.itemView.getContext()
                try {
                    // The key is 1-based, so index 0 logs "/MAIN/home/vtv/video/1".
                    val key = "home/vtv/video/${position.index + 1}"
                    Logger.info("zenrerixLogging : /MAIN/$key")
                    TrackingService.logEvent(context, "/MAIN/$key")
                } catch (e: Exception) {
                    Logger.info("zenrerixLogging exception : ${e.message}")
                }

            }
        }

        private fun handleClick(position: VtvViewHolder.MainVideoViewHolder, holder: VtvViewHolder) {
            position.videoUrl?.let {
                VtvViewHolder.playVideo(holder, it)
                LiveEventBus.sendLink(LinkAction(LinkType.FULL_SCREEN), true)
                val context = position.itemView.getContext()
                try {
                    // The main video always logs slot 1, the same key the first list video
                    // produces.
                    val key = "home/vtv/video/1"
                    Logger.info("zenrerixLogging : /MAIN/$key")
                    TrackingService.logEvent(context, "/MAIN/$key")
                } catch (e: Exception) {
                    Logger.info("zenrerixLogging exception : ${e.message}")
                }
            }
        }

        private fun handleClick(position: VtvViewHolder, holder: VtvViewHolder.MoreViewHolder) {
            // The more link opens as a DEFAULT link only when the holder has a URL. The tracking
            // key is fixed, and errors are caught as in the video handlers.
            position.moreLinkUrl?.let {
                LiveEventBus.sendLink(LinkAction(it, LinkType.DEFAULT), true)
                val context = holder.itemView.getContext()
                try {
                    val key = "home/vtv/more/icon"
                    Logger.info("zenrerixLogging : /MAIN/$key")
                    TrackingService.logEvent(context, "/MAIN/$key")
                } catch (e: Exception) {
                    Logger.info("zenrerixLogging exception : ${e.message}")
                }
            }
        }

        private fun handleClick(it: (String?) -> Unit, product: Product) {
            // The product's link URL goes to the callback as is, even when it is null.
            it(product.linkUrl)
        }

        private fun handleClick(it: CategoryTabViewHolder.CategoryTabAdapter, holder: CategoryTabViewHolder.CategoryTabAdapter.TabItemViewHolder) {
            // Reports the tapped tab's current adapter position to the adapter's onTabSelected.
            it.onTabSelected.invoke(holder.getBindingAdapterPosition())
        }

        private fun handleClick(curation: Curation, holder: CurationModuleViewHolder) {
            // The tab is chosen by the holder's selectedTabIndex at click time, so the link
            // follows whichever tab is showing.
            val event = curation.tabList!![holder.selectedTabIndex] as Curation.Tab
            // linkUrl is null when the tab has no image banner, and it is passed to onProductClick
            // as null.
            val linkUrl = event.imageBanner?.linkUrl
            holder.onProductClick.invoke(linkUrl)
        }

    }
}
