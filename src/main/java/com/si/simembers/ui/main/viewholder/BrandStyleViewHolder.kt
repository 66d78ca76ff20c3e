/*
 * Shows a home-screen brand module as a looping, auto-advancing ViewPager2 carousel tied to a
 * TabLayout. bind sets the title, builds an adapter whose list is padded with copy pages, moves to
 * the selected tab, attaches a TabLayoutMediator and adds margins to the edge tabs. When scrolling
 * settles, the page-change callback jumps from a copy page to its real page and re-arms
 * auto-scroll. Lifecycle events, the appear and disappear callbacks, and touch state start, stop
 * or hold a single pending 5-second Rx timer kept in compositeDisposable, and the timer's tick
 * goes to BannerTickCallback.
 */
package com.si.simembers.ui.main.viewholder

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.content.res.Resources
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayoutMediator
import com.si.simembers.R
import com.si.simembers.databinding.ViewBrandStyleImgBinding
import com.si.simembers.databinding.ViewBrandStyleModuleBinding
import com.si.simembers.model.home.BrandStyleTab
import com.si.simembers.ui.main.ModuleData
import app.home.BannerTickCallback
import app.home.ui.BaseLiveViewHolder
import app.home.ui.BrandStyleTabConfigurator
import app.logging.Logger
import app.ui.events.LinkAction
import app.ui.events.LinkType
import app.ui.events.LiveEventBus
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import com.si.simembers.api.ApiSwitchHandler
import java.util.concurrent.TimeUnit

class BrandStyleViewHolder(
    @JvmField val binding: ViewBrandStyleModuleBinding,
    private val lifecycleOwner: LifecycleOwner
) : BaseLiveViewHolder(binding.root) {
    /**
     * Adapter position of the selected page, counting the leading copy page, so 1 is the first
     * real tab.
     */
    @JvmField var currentPosition: Int = 1
    /**
     * Number of real tabs from the last bind. The pager holds tabCount + 2 pages, and auto-scroll
     * runs only when this is above 1.
     */
    var tabCount = 0
    /**
     * True while a finger is down. It only stops the idle callback from re-arming auto-scroll;
     * ON_RESUME and onAppeared do not check it.
     */
    @JvmField var paused = false
    private var tabLayoutMediator: TabLayoutMediator? = null

    /**
     * Created on first use, and holds at most one pending auto-scroll timer, because
     * startAutoScroll clears it before adding.
     */
    private val compositeDisposable by lazy(BrandStyleViewHolderDisposableFactory)

    /**
     * 自动滚动的配置项
     */
    private val autoScrollDelay = 5000L // 延迟5秒后开始轮询

    @JvmField val pageChangeDelay = 1000L

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            if (state == ViewPager2.SCROLL_STATE_IDLE) {
                // A detached holder must not restart the timer when a scroll settles after it
                // leaves the screen.
                if (!itemView.isAttachedToWindow) {
                    return
                }
                // 首尾为循环用的副本页，停下时跳回对应的真实页
                if (binding.viewPager.currentItem == tabCount + 1) {
                    binding.viewPager.scrollPager(1, false)
                } else if (binding.viewPager.currentItem == 0) {
                    binding.viewPager.scrollPager(tabCount, false)
                }
                // Re-arming here gives every settled page, whether swiped by hand or advanced by a
                // tick, a fresh 5-second wait.
                if (lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) && !paused) {
                    startAutoScroll()
                }
            }
        }

        override fun onPageSelected(position: Int) {
            // This is the raw adapter position, so it can briefly be 0 or tabCount + 1 before the
            // idle jump.
            currentPosition = position
            Logger.tag("index").d("onPageSelected currentPosition: $currentPosition ${this@BrandStyleViewHolder}")
        }
    }

    init {
        val viewPager = binding.viewPager
        viewPager.registerOnPageChangeCallback(pageChangeCallback)

        // Child 0 of ViewPager2 is its internal RecyclerView. Returning false leaves the event
        // unconsumed, so swiping still works.
        binding.viewPager.getChildAt(0).setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    //用户手动触摸时停止滑动
                    paused = true
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    //用户停止触摸时滑动
                    paused = false
                }
            }
            return@setOnTouchListener false
        }
        // Pause and destroy stop the timer. Destroy also unregisters the page callback so the
        // owner's end leaves no callback on the pager.
        val observer = object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_RESUME -> {
                        if (itemView.isAttachedToWindow) {
                            startAutoScroll()
                        }
                    }
                    Lifecycle.Event.ON_PAUSE -> stopAutoScroll()
                    Lifecycle.Event.ON_DESTROY -> {
                        stopAutoScroll()
                        binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
                    }
                    else -> {}
                }
            }
        }
        observeWhileAttached(lifecycleOwner, observer)
    }

    override fun onAppeared() {
        super.onAppeared()
        if (lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            startAutoScroll()
        }
    }

    /**
     * Ignores any data that is not a BrandStyleModule. Each call rebuilds the adapter and the tab
     * mediator.
     */
    override fun bind(data: Any, position: Int) {
        (data as? ModuleData.BrandStyleModule)?.let { module ->
            tabCount = module.brandStyle.tabList?.size ?: 0
            with(module.brandStyle) {
                binding.title.apply {
                    text = this@with.title
                    visibility = if (!this@with.title.isNullOrEmpty()) View.VISIBLE else View.GONE
                }

                // Picks the first tab flagged isSelected and falls back to 0 when there is none or
                // the list is null. For example, with [A, B, C] and B selected, the result is 1.
                val initSelection = this.tabList?.indexOfFirst {
                    it.isSelected
                }.let {
                    if (it == null || it == -1) 0 else it
                }

                binding.viewPager.apply {
                    orientation = ViewPager2.ORIENTATION_HORIZONTAL
                    // A null tabList leaves the pager with no adapter.
                    adapter = this@with.tabList?.let {
                        BrandStyleAdapter(it)
                    }
                    // Adds 1 to skip the leading copy page. In the example above, index 1 maps to
                    // page 2, which is B in [C, A, B, C, A].
                    scrollPager(initSelection + 1, false)
                }

                val tabLayout = binding.tab
                // Detaches the previous mediator so a rebind does not leave two mediators driving
                // the same TabLayout.
                tabLayoutMediator?.detach()
                tabLayoutMediator = TabLayoutMediator(tabLayout, binding.viewPager, BrandStyleTabConfigurator(this, this@BrandStyleViewHolder)).also { it.attach() }

                // The mediator makes one tab per page, copies included, so this loop visits only
                // the real tabs. With 3 tabs it covers indices 1..3: index 1 gets a 15dp start
                // margin and index 3 a 15dp end margin. With a single tab, index 1 gets both.
                for (index in 1 until tabLayout.tabCount - 1) {
                    val tab = tabLayout.getTabAt(index)
                    if (index == 1 && tab != null) {
                        tab.customView?.apply {
                            val params = layoutParams as ViewGroup.MarginLayoutParams
                            params.marginStart = (15 * Resources.getSystem().displayMetrics.density).toInt()
                            layoutParams = params
                        }
                    }
                    if (index == tabLayout.tabCount - 2 && tab != null) {
                        tab.customView?.apply {
                            val params = layoutParams as ViewGroup.MarginLayoutParams
                            params.marginEnd = (15 * Resources.getSystem().displayMetrics.density).toInt()
                            layoutParams = params
                        }
                    }
                }
            }
        }
    }

    override fun onDisappeared() {
        super.onDisappeared()
        stopAutoScroll()
    }

    /**
     * With one tab or none there is nothing to cycle, so no timer is armed.
     */
    private fun startAutoScroll() {
        if (tabCount > 1) {
            // Clearing first cancels any pending timer, so repeated calls restart the 5-second
            // delay instead of stacking ticks.
            compositeDisposable.clear()
            // The timer emits once. The tick is delivered on the main thread because its callback
            // works with this holder's views, and errors go to ApiSwitchHandler.
            compositeDisposable.add(
                Observable.timer(autoScrollDelay, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(BannerTickCallback(this), ApiSwitchHandler("BrandStyle"))
            )
        }
    }

    private fun stopAutoScroll() {
        compositeDisposable.clear()
    }

    /**
     * The list must not be empty, because the copy pages are built from its first and last items.
     */
    inner class BrandStyleAdapter(list: List<BrandStyleTab>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        // 首尾各补一页副本，实现循环滑动
        val tabs = listOf(list.last()) + list + listOf(list.first())

        override fun getItemCount(): Int {
            return tabs.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return BrandStyleImageHolder(ViewBrandStyleImgBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as BrandStyleImageHolder)
                .bind(tabs[position])
        }

        inner class BrandStyleImageHolder(val binding: ViewBrandStyleImgBinding) : RecyclerView.ViewHolder(binding.root) {
            var linkUrl: String? = null

            init {
                // A click does nothing until bind has set a non-null linkUrl. Otherwise it posts
                // the link as a default LinkAction.
                itemView.setOnClickListener { linkUrl?.let { LiveEventBus.INSTANCE.postSection(LinkAction(it, LinkType.DEFAULT), true) } }
            }

            fun bind(data: BrandStyleTab?) {
                linkUrl = data?.linkUrl
                binding.apply {
                    with(itemView.context) {
                        Glide.with(this).load(data?.imgPath).placeholder(R.drawable.placeholder_1x1).into(img)
                        imgBrandNm.text = data?.txt
                        imgBg.text = data?.subTxt
                        // The brand row has two layouts. With more than one brand, the "more"
                        // label is shown and the title keeps a 4dp end margin. Otherwise the label
                        // is hidden and the margin widens to 24dp.
                        if (!data?.brandNm.isNullOrEmpty()) {
                            imgTitle.text = data?.brandNm
                            (data?.brandCnt?.toInt() ?: 0).let { brandCount ->
                                if (brandCount > 1) {
                                    brandMore.visibility = View.VISIBLE
                                    brandMore.text = getString(R.string.str_brand_more)
                                    imgTitle.layoutParams = (imgTitle.layoutParams as ViewGroup.MarginLayoutParams).apply {
                                        marginEnd = (4 * Resources.getSystem().displayMetrics.density).toInt()
                                    }
                                } else {
                                    brandMore.visibility = View.GONE
                                    imgTitle.layoutParams = (imgTitle.layoutParams as ViewGroup.MarginLayoutParams).apply {
                                        marginEnd = (24 * Resources.getSystem().displayMetrics.density).toInt()
                                    }
                                }
                            }
                        } else {
                            // An empty name still overwrites the title, so a recycled holder does
                            // not keep the previous tab's text.
                            imgTitle.text = data?.brandNm
                            brandMore.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * 自动滚动所用的Disposable容器的工厂
         */
        private object BrandStyleViewHolderDisposableFactory : () -> CompositeDisposable {
            override fun invoke(): CompositeDisposable = CompositeDisposable()
        }
    }
}
