/*
 * Shows a horizontally paged, looping strip of marketing banners inside a list row, with a dash
 * indicator and timed auto-advance. bind restores the pager position from the module's extras map,
 * and PageChangeListener writes each selected page back there, so a rebound row reopens on the
 * same banner. Attach and detach, lifecycle events, visibility callbacks, touches and idle scroll
 * states each start or stop one shared single-shot timer. The start paths check attachment, the
 * resumed state or the touch flag in different combinations.
 */
package com.si.simembers.ui.main.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.home.ui.BaseLiveViewHolder
import com.bumptech.glide.Glide
import com.si.simembers.api.ApiSwitchHandler
import com.si.simembers.databinding.ViewCommonBeltBannerImageItemBinding
import com.si.simembers.databinding.ViewCommonBeltBannerListModuleBinding
import com.si.simembers.model.CommonBeltBanner
import com.si.simembers.ui.main.ModuleData
import com.si.simembers.views.DashIndicatorView
import app.home.BannerTickCallback
import app.ui.events.LinkAction
import app.ui.events.LinkType
import app.ui.events.LiveEventBus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import app.logging.Logger
import java.util.concurrent.TimeUnit

// True when the owner's lifecycle is at least RESUMED.
private inline val LifecycleOwner?.isResumed: Boolean
    get() = this?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) == true

class CommonBeltBannerListViewHolder(
    @JvmField val binding: ViewCommonBeltBannerListModuleBinding
) : BaseLiveViewHolder(binding.root) {

    /**
     * Holds at most one pending tick, because startAutoScroll clears it before adding a new one.
     */
    private val disposables by lazy(::CompositeDisposable)
    /**
     * Banner count of the bound module, used to map virtual pager positions to banner indices and
     * to size the dots.
     */
    private var itemCount = 0
    /**
     * Set while a finger is down on the pager, so reaching the idle scroll state does not re-arm
     * the timer during a touch.
     */
    @JvmField var paused = false
    /**
     * Starts halfway through the adapter's 3000 virtual pages so there is room to swipe either
     * way; with 4 banners, 1500 % 4 = 0 is the first banner.
     */
    @JvmField var currentPosition = 1500
    private val autoScrollIntervalMillis = 5000L
    @JvmField val pageChangeDelay = 1000L
    private val pageChangeListener = PageChangeListener()
    /**
     * Found on attach and cleared on detach; while it is null, isResumed reads false.
     */
    private var lifecycleOwner: LifecycleOwner? = null
    private val lifecycleListener = LifecycleListener()

    inner class PageChangeListener : ViewPager2.OnPageChangeCallback() {
        var positionListener: ((position: Int) -> Unit)? = null

        // Persists the page through positionListener and moves the indicator to the banner index;
        // page 1503 with 4 banners lights dot 3.
        override fun onPageSelected(position: Int) {
            currentPosition = position
            positionListener?.invoke(position)
            Logger.tag("index").d("onPageSelected currentPosition: $currentPosition ${this@CommonBeltBannerListViewHolder}")
            with(binding.indicator) {
                if (isVisible && itemCount > 1) {
                    setCurrentIndexDot(position % itemCount)
                }
                Unit
            }
        }

        // The timer fires only once, so re-arming it each time a scroll settles is what keeps
        // auto-advance going after every tick.
        override fun onPageScrollStateChanged(state: Int) {
            when (state) {
                ViewPager2.SCROLL_STATE_IDLE -> {
                    when {
                        itemView.isAttachedToWindow.not() -> return
                        lifecycleOwner.isResumed.not() -> {}
                        paused -> {}
                        else -> startAutoScroll()
                    }
                }
            }
        }
    }

    inner class LifecycleListener : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    // Restarts only for a row that is still in the window.
                    if (itemView.isAttachedToWindow) {
                        startAutoScroll()
                    }
                }
                Lifecycle.Event.ON_PAUSE -> {
                    stopAutoScroll()
                }
                // Also unregisters the page callback that init registered.
                Lifecycle.Event.ON_DESTROY -> {
                    stopAutoScroll()
                    binding.viewPager.unregisterOnPageChangeCallback(pageChangeListener)
                }
                else -> {}
            }
        }
    }

    /**
     * Handles only MarketingBannerModule; other items are ignored. On a first bind it rounds the
     * holder's leftover position down to a multiple of itemCount so it lands on banner 0; with 7
     * banners, 1500 - 1500 % 7 = 1498.
     */
    override fun bind(item: Any, position: Int) {
        if (item is ModuleData.MarketingBannerModule) {
            binding.viewPager.layoutParams =
                (binding.viewPager.layoutParams as ConstraintLayout.LayoutParams).apply {
                    topMargin = item.topMargin
                }
            // Must be set before the modulo steps below; zero banners would make % throw
            // ArithmeticException.
            itemCount = item.banners.count()

            val currentPosition = item.extras["currentPosition"]
            Logger.log("load currentPosition $currentPosition $this")
            if (currentPosition == null) {
                // Move the start position back onto the first banner.
                this.currentPosition = this.currentPosition - this.currentPosition % itemCount
                Logger.log("set currentPosition ${this.currentPosition} $this")
                item.extras["currentPosition"] = this.currentPosition
            } else {
                this.currentPosition = currentPosition as Int
            }
            // Replaced on every bind, so page changes go into the extras of the item currently
            // bound, not an earlier one.
            pageChangeListener.positionListener = { currentPosition ->
                Logger.log("save currentPosition $currentPosition $this")
                item.extras["currentPosition"] = currentPosition
            }

            bind(
                binding,
                banners = item.banners
            )
        }
    }

    /**
     * Skips starting when the owner is not resumed, leaving ON_RESUME to start it later.
     */
    override fun onAppeared() {
        super.onAppeared()
        if (lifecycleOwner.isResumed.not()) return
        Logger.tag("index").d("onAppeared currentPosition: $currentPosition $this")
        startAutoScroll()
    }

    override fun onDisappeared() {
        super.onDisappeared()
        stopAutoScroll()
    }

    /**
     * Installs a fresh adapter, jumps to currentPosition without animation, then sizes the dots
     * and hides them for a single banner. Expects a non-empty list, since banners[0] is read.
     */
    private fun bind(
        binding: ViewCommonBeltBannerListModuleBinding,
        banners: List<CommonBeltBanner>
    ) {
        with(binding.viewPager) {
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            adapter = CommonBeltBannerAdapter(
                banners,
                singleBanner = banners[0].imgPath.isNullOrEmpty()
            )
            scrollPager(this, currentPosition, animate = false)
        }
        with(binding.indicator) {
            setupDots(itemCount)
            setCurrentIndexDot(currentPosition % itemCount)
            isVisible = itemCount > 1
        }
    }

    /**
     * Schedules one tick after autoScrollIntervalMillis, delivered on the main thread to
     * BannerTickCallback, with ApiSwitchHandler.MARKETING_MODULE as the error consumer. Does
     * nothing for zero or one banner.
     */
    fun startAutoScroll() {
        if (itemCount <= 1) return
        disposables.clear()
        Observable
            .timer(autoScrollIntervalMillis, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                BannerTickCallback(this@CommonBeltBannerListViewHolder),
                ApiSwitchHandler.MARKETING_MODULE
            )
            .also { disposables.add(it) }
    }

    fun stopAutoScroll() {
        disposables.clear()
    }

    class CommonBeltBannerAdapter(
        private var banners: List<CommonBeltBanner>?,
        private var singleBanner: Boolean
    ) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemViewType(position: Int): Int {
            return if (singleBanner) ImageViewHolder.VIEW_TYPE else PlaceholderViewHolder.VIEW_TYPE
        }

        /**
         * Starting at 1500 of 3000 leaves about 1500 pages in each direction.
         */
        override fun getItemCount(): Int {
            // A large count lets the pager loop through the banners.
            return if ((banners?.size ?: 0) > 1) 3000 else 1
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            val binding = ViewCommonBeltBannerImageItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ImageViewHolder(binding)
        }

        /**
         * Maps a virtual page back to a banner by modulo; page 1502 with 3 banners shows banner 2.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val banner = banners?.getOrNull(position % (banners?.size ?: 0))
            if (holder is ImageViewHolder) {
                holder.linkUrl = banner?.linkUrl
                Glide.with(holder.itemView.context)
                    .load(banner?.imgPath)
                    .into(holder.binding.img)
            }
            if (holder is PlaceholderViewHolder) {
                holder.linkUrl = banner?.linkUrl
            }
        }
    }

    /**
     * Carries only the link, with no image load or click handling.
     */
    class PlaceholderViewHolder(
        val binding: ViewCommonBeltBannerImageItemBinding
    ) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val VIEW_TYPE = 1
        }

        var linkUrl: String? = null
    }

    class ImageViewHolder(
        val binding: ViewCommonBeltBannerImageItemBinding
    ) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val VIEW_TYPE = 0
        }

        var linkUrl: String? = null

        init {
            // Reads linkUrl at click time, so rebinding changes the target; a null link posts
            // nothing.
            itemView.setOnClickListener {
                linkUrl?.let { LiveEventBus.INSTANCE.postSection(LinkAction(it, LinkType.DEFAULT), false) }
            }
        }
    }

    /**
     * Ties lifecycle observation to window attachment, so the holder follows whichever owner
     * encloses it while it is on screen.
     */
    init {
        itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                lifecycleOwner = itemView.findLifecycleOwner()
                Logger.log("onAttach ${this@CommonBeltBannerListViewHolder} ${lifecycleOwner}")
                lifecycleOwner?.lifecycle?.addObserver(lifecycleListener)
            }

            override fun onViewDetachedFromWindow(v: View) {
                Logger.log("onDetach ${this@CommonBeltBannerListViewHolder} ${lifecycleOwner}")
                lifecycleOwner?.lifecycle?.removeObserver(lifecycleListener)
                lifecycleOwner = null
            }
        })
        binding.viewPager.registerOnPageChangeCallback(pageChangeListener)
        // The first child of ViewPager2 is its internal RecyclerView. A touch there pauses
        // auto-scroll on down and resumes it on up or cancel. Returning false leaves the event to
        // the pager's own swipe handling.
        binding.viewPager.getChildAt(0).setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    paused = true
                    stopAutoScroll()
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    paused = false
                    startAutoScroll()
                }
            }
            false
        }
    }
}
