/*
 * Shows a horizontally swiping loop of text banners inside one list row, using a ViewPager2 whose
 * adapter reports a large item count and maps each page back to a banner by modulo. Auto-scroll is
 * a single delayed Rx timer handed to BannerTickCallback with this holder. It is started only
 * while the row is attached and its view-tree lifecycle is at least RESUMED. It is restarted each
 * time the pager settles to idle and the user is not touching it. The page position is stored in
 * the module's extras, so a rebound row resumes where it was.
 */
package com.si.simembers.ui.main.viewholder

import android.annotation.SuppressLint
import android.content.res.TypedArray
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import app.home.BannerTickCallback
import app.home.ui.BaseLiveViewHolder
import app.home.ui.HomeBannerCallbacks

import com.si.simembers.R
import com.si.simembers.databinding.ViewCommonBeltBannerListModuleBinding
import com.si.simembers.databinding.ViewCommonBeltBannerTextItemBinding
import com.si.simembers.model.CommonBeltTextBanner
import com.si.simembers.ui.IHost
import com.si.simembers.ui.main.ModuleData

import app.logging.Logger

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import java.util.concurrent.TimeUnit

class CommonBeltTextBannerListViewHolder(@JvmField val binding: ViewCommonBeltBannerListModuleBinding) :
    BaseLiveViewHolder(binding.root) {
    companion object {
        /** The first banner index (read by the timer's error consumer, HomeBannerCallbacks). */
        const val defaultValue = 0
    }

    private var pageCount = 0
    @JvmField var paused = false
    private var bannerCount = 0
    /**
     * Starts mid-way through the 3000 adapter pages so the loop can be swiped in both directions.
     */
    @JvmField var currentPosition = 1500
    private val autoScrollDelay = 5000L
    @JvmField val pageChangeDelay = 1_000L
    private val pageChangeCallback = PageChangeCallback()
    private var lifecycleOwner: LifecycleOwner? = null
    private val lifecycleObserver = LifecycleObserverImpl()
    private val disposables by lazy { CompositeDisposable() }
    /**
     * Per-banner background colors, looked up by the banner's one-based idx minus one.
     */
    private val bannerColors: TypedArray


    init {
        // The observer is added on attach and removed on detach, so lifecycle events only drive
        // auto-scroll for a row that is on screen.
        itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // The tree's lifecycle owner is looked up on each attach, and auto-scroll checks
                // it to see whether it may run.
                lifecycleOwner = itemView.findViewTreeLifecycleOwner()
                Logger.log("onAttach ${this@CommonBeltTextBannerListViewHolder} $lifecycleOwner")
                lifecycleOwner?.lifecycle?.addObserver(lifecycleObserver)
            }

            override fun onViewDetachedFromWindow(v: View) {
                Logger.log("onDetach ${this@CommonBeltTextBannerListViewHolder} $lifecycleOwner")
                lifecycleOwner?.lifecycle?.removeObserver(lifecycleObserver)
                lifecycleOwner = null
            }
        })
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)
        // Child 0 is the pager's inner RecyclerView. A press sets paused so a scroll ending
        // mid-touch does not restart the timer. Returning false lets the pager still handle the
        // gesture.
        binding.viewPager.getChildAt(0).setOnTouchListener { v, event ->
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    paused = true
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    paused = false
                }

                else -> {}
            }
            false
        }
        bannerColors = itemView.resources.obtainTypedArray(R.array.textbannerColor)
    }

    /**
     * Auto-scroll starts only if the owner is already resumed; otherwise the ON_RESUME event
     * starts it later.
     */
    override fun onAppeared() {
        super.onAppeared()
        // Resume auto-scrolling if the view is visible and lifecycle is active
        if (lifecycleOwner?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) == true) {
            Logger.tag("index")
                .d("onAppeared currentPosition: $currentPosition $this")
            startAutoScroll()
        }
    }

    /**
     * Data other than BannerModuleData is ignored, leaving the previous pages in place.
     */
    override fun bind(data: Any, position: Int) {
        if (data is ModuleData.BannerModuleData) {
            binding.viewPager.updateLayoutParams<ConstraintLayout.LayoutParams> {
                topMargin = data.topMargin
            }
            pageCount = data.banners.size
            data.extras["currentPosition"].let {
                if (it == null) {
                    // With no saved position, this rounds down to a multiple of the banner count
                    // so the first page shown is banner 0. For example, with 7 banners, 1500 % 7
                    // is 2, giving 1498.
                    currentPosition -= currentPosition % pageCount
                    data.extras["currentPosition"] = currentPosition
                } else {
                    // A saved position overrides the current one, so a recycled holder shows the
                    // page its module last selected.
                    currentPosition = it as Int
                }
            }
            // The listener writes every selected page back into this module's extras, which is
            // what the branch above reads on the next bind.
            pageChangeCallback.pageSelectedListener = {
                data.extras["currentPosition"] = it
            }
            val banners = data.banners
            bannerCount = banners.size
            binding.viewPager.run {
                orientation = ViewPager2.ORIENTATION_HORIZONTAL
                adapter = CommonBeltTextBannerAdapter(banners)
            }
            // scrollPager is called with false, presumably to jump to the page without smooth
            // scrolling, given that flag.
            binding.viewPager.scrollPager(currentPosition, false)
        }
    }

    override fun onDisappeared() {
        super.onDisappeared()
        // Pause auto-scrolling when the view is no longer visible
        stopAutoScroll()
    }

    inner class CommonBeltTextBannerViewHolder(val binding: ViewCommonBeltBannerTextItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Set on each bind. A null value is passed through to launchIntent unchanged.
         */
        var linkUrl: String? = null

        init {
            // Only contexts that implement IHost react to a click.
            itemView.setOnClickListener {
                (itemView.context as? IHost)?.launchIntent(linkUrl)
            }
        }
    }


    private inner class LifecycleObserverImpl : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    if (itemView.isAttachedToWindow) {
                        startAutoScroll()
                    }
                }
                Lifecycle.Event.ON_PAUSE -> {
                    stopAutoScroll()
                }

                // Unregistering on destroy stops the callback from touching the holder after its
                // owner is gone.
                Lifecycle.Event.ON_DESTROY -> {
                    stopAutoScroll()
                    binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
                }

                else -> {}
            }
        }
    }

    private inner class PageChangeCallback : ViewPager2.OnPageChangeCallback() {
        var pageSelectedListener: ((Int) -> Unit)? = null

        /**
         * The timer is single-shot, so the next countdown is started here once a scroll finishes
         * and the pager is idle. Each settled scroll therefore restarts the delay.
         */
        override fun onPageScrollStateChanged(state: Int) {
            if (state == ViewPager2.SCROLL_STATE_IDLE) {
                if (!itemView.isAttachedToWindow) {
                    return // View is not attached, stop further execution
                }
                if (lifecycleOwner?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) == true) {
                    if (!paused) {
                        startAutoScroll()
                    }
                }
            }
        }

        /**
         * Keeps the field in step with the pager, so a later bind or tick sees the real page.
         */
        override fun onPageSelected(position: Int) {
            currentPosition = position
            pageSelectedListener?.invoke(position)
            Logger.tag("index")
                .d("onPageSelected currentPosition: $currentPosition ${this@CommonBeltTextBannerListViewHolder}")
            binding.indicator.visibility = View.GONE
        }
    }

    /**
     * With one banner or none there is nothing to loop, so no timer runs. Clearing first cancels
     * any pending tick, so at most one timer is pending at a time.
     */
    fun startAutoScroll() {
        if (pageCount > 1) {
            disposables.clear()
            // The delay is counted off the main thread, and the tick is delivered on the main
            // thread, where it may touch views.
            val subscribe = Observable.timer(autoScrollDelay, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(BannerTickCallback(this), HomeBannerCallbacks.beltTextErrorHandler)
            disposables.add(subscribe)
        }
    }

    /**
     * Cancels a pending tick; calling it with nothing pending has no effect.
     */
    fun stopAutoScroll() {
        disposables.clear()
    }

    @SuppressLint("ClickableViewAccessibility")
    inner class CommonBeltTextBannerAdapter(var banners: List<CommonBeltTextBanner>?) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        // A large item count lets the pager loop through the banners
        override fun getItemCount(): Int {
            // Only more than one banner gets the 3000-page loop; a single banner, an empty list or
            // a null list gives one static page.
            val i = (banners?.size ?: 0) > 1
            return if (i) 3000 else 1
        }

        override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int
        ): RecyclerView.ViewHolder {
            val binding =
                ViewCommonBeltBannerTextItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return CommonBeltTextBannerViewHolder(binding)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val cmsBannerList = banners
            // Page position is reduced modulo the list size. For example, with 5 banners, page
            // 1503 shows banner 3.
            val banner: CommonBeltTextBanner? =
                cmsBannerList?.getOrNull(position % (cmsBannerList?.size ?: 0))
            // A null idx gives a null index, and the card keeps its existing color.
            val index = (banner?.idx?.toInt()?.minus(1))
            (holder as? CommonBeltTextBannerViewHolder)?.apply {
                binding.txt.text = banner?.txt
                // Shows, for example, "3/5" for idx 3 of 5 banners.
                binding.count.text = "${banner?.idx}/$bannerCount"
                if (index != null) {
                    // getColor falls back to 0 when the typed array has no color at that index.
                    binding.txtBanner.setCardBackgroundColor(bannerColors.getColor(index, 0))
                }
                linkUrl = banner?.linkUrl

            }
        }

    }

}
