/*
 * A single holder class serves four module layouts. Each secondary constructor takes one binding
 * type and records a viewType from 0 to 3, and bind switches on it to cast both the binding and
 * the data. The constructors install click listeners once, and those listeners read the mutable
 * linkUrl and searchFilter that bind refreshes later. The styling variant shows the list entry at
 * styling.randomIndex and posts its pick taps to LiveEventBus.
 */
package app.home.ui

import android.graphics.Color
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.ui.EventSubscriber
import app.ui.PriceFormat
import app.ui.events.LiveEventBus
import app.ui.events.PickEvent
import com.bumptech.glide.Glide
import com.si.simembers.R
import com.si.simembers.databinding.ViewBigPromotionMainBannerModuleBinding
import com.si.simembers.databinding.ViewEventItemHeaderModuleBinding
import com.si.simembers.databinding.ViewLiveSnsMoreBinding
import com.si.simembers.databinding.ViewStylingModuleBinding
import com.si.simembers.model.event.SearchFilter
import com.si.simembers.model.home.Styling
import com.si.simembers.ui.main.ModuleData

/**
 * Being private ties each viewType to its matching binding, and the ViewBinding cast throws for
 * any other object.
 */
class ModuleViewHolder private constructor(val viewType: Int, val binding: Any)
    : BaseLiveViewHolder((binding as ViewBinding).root) {

    /**
     * The listener reads linkUrl at click time, so it follows the latest bind.
     */
    constructor(binding: ViewBigPromotionMainBannerModuleBinding) : this(DEFAULT_FLAG, binding) {
        binding.bigBanner.setOnClickListener {
            itemView.context.launchWebActivity(linkUrl)
        }
    }

    constructor(binding: ViewEventItemHeaderModuleBinding) : this(1, binding) {
        binding.eventContainer.setOnClickListener {
            // Opens the fixed benefit host, whatever data is bound.
            it.context.launchWebActivity(Hosts.BENEFIT)
        }
        binding.filter.setOnClickListener {
            // The event list opens the filter sheet for the list's search filter
            searchFilter?.let { EventSubscriber.instance?.post(it) }
        }
    }

    constructor(binding: ViewLiveSnsMoreBinding) : this(2, binding) {
        binding.moreCard.setOnClickListener {
            itemView.context.launchWebActivity(linkUrl)
        }
    }

    constructor(binding: ViewStylingModuleBinding) : this(3, binding) {
        binding.bg.setOnClickListener {
            // A null link makes the tap do nothing; otherwise the link goes through
            // appendHostIfNeeded with the main host.
            if (linkUrl != null) {
                itemView.context.launchWebActivity(
                    it.context.appendHostIfNeeded(linkUrl!!, Hosts.MAIN),
                    true
                )
            }
        }
    }

    /**
     * Shared by all variants and never reset, so variants 2 and 3 keep the old value when their
     * data cast fails.
     */
    @JvmField var linkUrl: String? = null
    @JvmField var searchFilter: SearchFilter? = null
    override fun bind(data: Any, position: Int) {
        // Branches 0 to 2 are explicit, and the styling constructor's 3 falls through to else.
        when (viewType) {
            0 -> with(binding as ViewBigPromotionMainBannerModuleBinding) {
                data as ModuleData.BigPromoMainBannerData
                with(bigBanner.layoutParams as ConstraintLayout.LayoutParams) {
                    data.banner.let {
                        linkUrl = it.linkUrl
                        // "H," makes ConstraintLayout derive the height from the width; for
                        // example, a 750x1000 image at 360 px wide gets a height of 480 px.
                        dimensionRatio = "H,${it.imgWidth}:${it.imgHeight}"
                        Glide.with(bigBanner).load(it.imgPath).into(bigBanner)
                    }
                }
            }

            1 -> with(binding as ViewEventItemHeaderModuleBinding) {
                data as ModuleData.EventItemHeaderData
                linkUrl = data.linkUrl
                searchFilter = data.searchFilter
                // Only the count digits are coloured; for example, a count of 12 highlights "12".
                text.text = highlightText(
                    text = "총 ${data.count}건",
                    highlightText = data.count.toString(),
                    highlightColorId = Color.parseColor("#d99c63"),
                    imgDrawableId = false
                )
                // The filter is hidden only for Affiliation, and the event container is shown only
                // for Benefit.
                filter.visibility =
                    if (data.type != ModuleData.EventMenuData.EventMenuType.Affiliation) View.VISIBLE else View.GONE
                eventContainer.visibility =
                    if (data.type != ModuleData.EventMenuData.EventMenuType.Benefit) View.GONE else View.VISIBLE
            }

            2 -> with(binding as ViewLiveSnsMoreBinding) {
                // Data of the wrong type leaves the row as it was, unlike branches 0 and 1, which
                // hard-cast and throw.
                val data = data as? ModuleData.BannerModule ?: return@with
                linkUrl = data.link
                text.text = data.label
            }

            else -> with(
                binding as ViewStylingModuleBinding
            ) {
                val data = data as? ModuleData.StylingModule ?: return@with
                bindStyling(data.styling)
            }
        }
    }

    /**
     * Public, so it can rebind the styling variant directly with new data.
     */
    fun bindStyling(styling: Styling) {
        with(binding as ViewStylingModuleBinding) {
            val list = styling.list
            val item =
                list?.getOrNull(styling.randomIndex)
            linkUrl = item?.linkUrl
            title.text = styling.title
            // Fixed at 261 by 398 dp, whatever the image's own size.
            img.setSizeDp(261, 398)
            Glide.with(itemView.context).load(item?.imgPath).placeholder(R.drawable.placeholder_2x3)
                .into(img)
            brandName.text = item?.brandNm
            productName.text = item?.goodsNm
            run {
                pickCount.setPriceText(item?.likeCnt ?: 0)
            }
            pick.setImageResource(if (item?.likeYn == true) R.drawable.ic_thin_pick_on else R.drawable.ic_thin_pick_off)
            // Re-created on each bind, so the event carries the current adapter position,
            // randomIndex and goodsNo.
            pick.setOnClickListener {
                LiveEventBus.INSTANCE.postPick(PickEvent(bindingAdapterPosition, styling.randomIndex, -1, "10", item?.goodsNo ?: ""))
            }
        }
    }

    companion object {
        /**
         * Also serves as viewType 0 for the banner variant, matching branch 0 in bind.
         */
        const val DEFAULT_FLAG = 0
    }
}
