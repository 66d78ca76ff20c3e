/*
 * Shows a highlight module as a looping ViewPager2 of brand pages, each with a brand image, texts
 * and up to two product cells, and advances the pages on a timer. bind sets tabCount first and
 * then submits the tabs to the inner HighlightAdapter, which pads the list with the last tab in
 * front and the first tab at the end when there are two or more tabs. When a scroll settles on a
 * padded end, the page change callback jumps to the matching real page and keeps the indicator on
 * the real index. The auto-scroll interval lives in compositeDisposable and is started and cleared
 * by onAppeared/onDisappeared, lifecycle pause and resume, and each settled scroll, with
 * BannerTickCallback handling the ticks.
 */
package com.si.simembers.ui.main.viewholder

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.si.simembers.R
import com.si.simembers.databinding.ViewHighlightItemBinding
import com.si.simembers.databinding.ViewHighlightModuleBinding
import com.si.simembers.databinding.ViewPrdItemVerticalBinding
import com.si.simembers.model.Product
import com.si.simembers.model.home.BrandTabAndCnt
import com.si.simembers.ui.main.ModuleData
import com.si.simembers.views.SivProgressIndicator
import app.home.ui.BaseLiveViewHolder
import app.home.ui.ClickActionListener
import app.home.ui.HighlightClickListener
import app.home.ui.HomeBannerCallbacks
import app.home.ui.ImageTarget
import app.home.ui.ItemClickListener
import app.home.ui.OffsetPageTransformer
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import app.logging.Logger
import app.home.BannerTickCallback
import app.ui.PriceFormat
import app.home.ui.setSizeDp
import java.util.concurrent.TimeUnit

class HighlightViewHolder(@JvmField val binding: ViewHighlightModuleBinding, private val lifecycleOwner: LifecycleOwner) :
    BaseLiveViewHolder(binding.root) {

    companion object {
        const val FIRST_PAGE = 0

        /**
         * Fills one vertical product cell. The root is set VISIBLE first because onBindViewHolder
         * hides a cell with GONE when its product is missing, and the view may be recycled. index
         * is 0 for the first cell and 1 for the second, the same numbers getChangePayload sends to
         * refresh the pick icon.
         */
        fun bindProductItem(holder: HighlightViewHolder, binding: ViewPrdItemVerticalBinding, product: Product, index: Int) {
            binding.root.visibility = View.VISIBLE
            binding.prdImg.setSizeDp(width = 80, height = 120)
            Glide.with(holder.itemView.context).load(product.imgPath).into(ImageTarget(binding.prdImg))
            binding.brandNm.text = product.brandNm
            binding.prdNm.text = product.goodsNm
            binding.price.text = PriceFormat.formatPrice(product.custSalePrc)
            binding.root.setOnClickListener(ItemClickListener(product))
            binding.pick.setImageResource(
                if (product.likeYn) R.drawable.ic_thin_pick_on else R.drawable.ic_thin_pick_off
            )
            binding.pick.setOnClickListener(ClickActionListener(holder, index, product))
            if (product.dcRate > 0) {
                binding.dcRate.visibility = View.VISIBLE
                binding.dcRate.text = PriceFormat.formatPercent(product.dcRate)
            } else {
                binding.dcRate.visibility = View.GONE
            }
        }
    }

    @JvmField var position = 0
    /**
     * Number of real tabs, not counting the two padding pages. It must be set before submitList,
     * since HighlightAdapter.submitList decides from it whether to pad, and onBindViewHolder
     * divides by it.
     */
    @JvmField var tabCount = 0
    private var autoScrollActive = false
    /**
     * Holds at most one interval subscription: startAutoScroll clears it before adding a new one,
     * so repeated starts never stack timers.
     */
    private val compositeDisposable: CompositeDisposable by lazy { CompositeDisposable() }
    /**
     * Page index in the padded list. It starts at 1, the first real tab, because page 0 holds the
     * copy of the last tab; onPageSelected keeps it current, and bind scrolls back to it so a
     * rebind keeps the page.
     */
    @JvmField var currentPosition = FIRST_PAGE + 1
    private val autoScrollDelay = 5000L // 5초
    private val startDelay = 1000L // 1초
    /** How long one page change animates; paused while the owner is paused. Both read by BannerTickCallback. */
    @JvmField val pageChangeDelay = 1000L
    /**
     * Set on ON_PAUSE and cleared on ON_RESUME before the attach check, so it is reset even when
     * the view is detached.
     */
    @JvmField var paused = false

    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            currentPosition = position
            Logger.tag("index").d("onPageSelected currentPosition: $currentPosition ${this@HighlightViewHolder}")
            if (!binding.indicator.isVisible || tabCount <= 1) return
            // Maps a padded page to its real tab. Example with tabCount 3 and padded list [C, A,
            // B, C, A]: page 0 gives 2 (C), page 4 gives 0 (A), and page 2 gives (2 - 1) % 3 = 1
            // (B).
            val nextItem = when (position) {
                0 -> (tabCount - 1)
                tabCount + 1 -> 0
                else -> (position - 1) % tabCount
            }
            binding.indicator.setIndicator(nextItem)
        }

        override fun onPageScrollStateChanged(state: Int) {
            when (state) {
                ViewPager2.SCROLL_STATE_IDLE -> {
                    // With one tab the list is not padded, so there is neither auto-scroll nor a
                    // wrap jump.
                    if (tabCount <= 1) return
                    if (!itemView.isAttachedToWindow) return
                    // Restarting here clears the old interval, so while autoScrollActive is false
                    // the 5-second countdown begins again after every settled swipe.
                    if (lifecycleOwner.lifecycle.currentState >= Lifecycle.State.RESUMED) {
                        if (!autoScrollActive) startAutoScroll()
                    }
                    // Wrap-around: settling on the padded copy at tabCount + 1 jumps to page 1,
                    // and settling on the copy at 0 jumps to page tabCount, each the real page
                    // with the same tab. With 3 tabs, page 4 goes to 1 and page 0 goes to 3.
                    val currentItem = binding.viewPager.currentItem
                    if (currentItem == tabCount + 1) {
                        binding.viewPager.scrollPager(1, false)
                    } else if (currentItem == 0) {
                        binding.viewPager.scrollPager(tabCount, false)
                    }
                }
            }
        }
    }

    init {
        binding.viewPager.apply {
            adapter = HighlightAdapter()
            offscreenPageLimit = 1
            registerOnPageChangeCallback(pageChangeListener)
            val offset = (40 * Resources.getSystem().displayMetrics.density).toInt() // 40dp → px 변환
            setPageTransformer(OffsetPageTransformer(offset, 0))
        }

        binding.indicator.setColorType(SivProgressIndicator.IndicatorColor.DARK_GRAY)

        // Ties auto-scroll to the owner's lifecycle: pause stops the timer, and resume restarts it
        // only while the item view is attached. Destroy stops it, unregisters the page callback
        // and removes this observer.
        val observer = object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_PAUSE -> { paused = true; stopAutoScroll() }
                    Lifecycle.Event.ON_RESUME -> {
                        paused = false
                        if (!itemView.isAttachedToWindow) return
                        startAutoScroll()
                    }

                    Lifecycle.Event.ON_DESTROY -> {
                        Logger.log("ON_DESTROY ${this@HighlightViewHolder}")
                        stopAutoScroll()
                        binding.viewPager.unregisterOnPageChangeCallback(pageChangeListener)
                        lifecycleOwner.lifecycle.removeObserver(this)
                    }

                    else -> { }
                }
            }
        }
        observeWhileAttached(lifecycleOwner, observer)

        // Unregistering first leaves the callback registered once even though it was already added
        // above, so each page event is handled a single time.
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeListener)
        binding.viewPager.registerOnPageChangeCallback(pageChangeListener)
        // Child 0 of ViewPager2 is its internal RecyclerView; the listener returns false, so every
        // touch still reaches the normal scroll handling.
        binding.viewPager.getChildAt(0).setOnTouchListener { _, _ -> false }
    }

    override fun onAppeared() {
        super.onAppeared()
        startAutoScroll()
    }

    override fun onDisappeared() {
        super.onDisappeared()
        stopAutoScroll()
    }

    override fun bind(data: Any, position: Int) {
        if (data is ModuleData.HighlightModule) {
            this.position = bindingAdapterPosition
            val highlight = data.highlight
            binding.title.run {
                text = highlight.title
                visibility = if (highlight.title.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
            val selectedIndex = highlight.tabList?.indexOfFirst { it.isSelected } ?: -1
            val startIndex = if (selectedIndex == -1) 0 else selectedIndex
            // Assigned before submitList below, because the adapter pads the list only when
            // tabCount is above 1.
            tabCount = highlight.tabList?.size ?: 0
            // tabCount에 따라 여러 브랜드의 상품을 스와이프하고, 브랜드가 단일 값이면 인디게이터를 숨김
            if (tabCount > 1) binding.indicator.apply {
                // With currentPosition 1 and tabCount 3, (1 + 3 - 1) % 3 = 0 marks the first tab,
                // the same index onPageSelected computes for page 1.
                setItemSize(tabCount)
                setIndicator((currentPosition + tabCount - 1) % tabCount) // 초기 position 설정
                visibility = View.VISIBLE
            }
            else
                binding.indicator.visibility = View.GONE

            val adapter = binding.viewPager.adapter as? HighlightAdapter
            adapter?.submitList(highlight.tabList) // 데이터 업데이트
            // Restores the page kept in currentPosition after the new list is submitted, so a
            // rebind stays on the page that was showing.
            binding.viewPager.scrollPager(currentPosition, false)

            val tabIndex = highlight.tabList?.getOrNull(startIndex)
            tabIndex?.linkUrl
        }
    }

    private fun startAutoScroll() {
        compositeDisposable.clear()
        // Observable.interval emits its first tick after 5000 ms and then one every 5000 ms.
        // observeOn moves each tick to the main thread before BannerTickCallback handles it, and
        // errors go to highlightErrorHandler.
        val disposable = Observable.interval(autoScrollDelay, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(BannerTickCallback(this), HomeBannerCallbacks.highlightErrorHandler)
        compositeDisposable.add(disposable)
    }

    private fun stopAutoScroll() {
        compositeDisposable.clear()
    }

    inner class HighlightAdapter : ListAdapter<BrandTabAndCnt, HighlightAdapter.ItemViewHolder>(
        object : DiffUtil.ItemCallback<BrandTabAndCnt>() {
            /**
             * Items match by brand name, and contents match by equals, so any changed field in a
             * tab makes DiffUtil rebind it.
             */
            override fun areContentsTheSame(oldItem: BrandTabAndCnt, newItem: BrandTabAndCnt): Boolean {
                return oldItem == newItem
            }
            override fun areItemsTheSame(oldItem: BrandTabAndCnt, newItem: BrandTabAndCnt): Boolean {
                return oldItem.brandNm == newItem.brandNm
            }
            /**
             * Zips the old and new product lists, ignoring extra products in the longer one, and
             * returns the index of the first product whose likeYn flipped. With no flip it returns
             * null, which leaves no payload and gives the page a full bind. If both products
             * flipped, only index 0 is sent.
             */
            override fun getChangePayload(oldItem: BrandTabAndCnt, newItem: BrandTabAndCnt): Int? {
                val changedIndexes = oldItem.list?.zip(newItem.list.orEmpty()).orEmpty()
                    .mapIndexedNotNull { index, (old, new) -> index.takeIf { old.likeYn != new.likeYn } }
                return changedIndexes.firstOrNull()
            }
        }
    ) {

        // 무한 스크롤을 위해 마지막 항목을 앞에, 첫 항목을 뒤에 추가
        override fun submitList(list: List<BrandTabAndCnt>?) {
            // Example with tabs [A, B, C]: the submitted list is [C, A, B, C, A], so swiping back
            // from A shows C and swiping on from C shows A. A single tab or a null list is passed
            // through unpadded.
            if (list != null && tabCount > 1) {
                val reorderedList = listOf(list.last()) + list + listOf(list.first())
                super.submitList(reorderedList)
            } else {
                super.submitList(list)
            }
        }

        override fun getItemCount(): Int {
            return currentList.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            return ItemViewHolder(ViewHighlightItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            // Indexing the padded list by position % tabCount gives the same tab as the position
            // itself. With [C, A, B, C, A] and 3 tabs, position 3 reads index 0 (C) and position 4
            // reads index 1 (A).
            val item = currentList.getOrNull(position % tabCount)
            with(holder) {
                linkUrl = item?.linkUrl
                val binding = binding
                val moduleHolder = this@HighlightViewHolder
                Glide.with(itemView.context).load(item?.imgPath).placeholder(R.drawable.placeholder_2x3)
                    .into(HighlightImageTarget(this, binding.brandImg))
                // The brand image click is set on every bind, while the whole-item click is set
                // once in ItemViewHolder's init.
                binding.brandImg.setOnClickListener(HighlightClickListener(this, 0))
                binding.brand.run {
                    val brandName = item?.brandNm
                    if (!brandName.isNullOrBlank()) {
                        text = item?.brandNm
                        val cnt = item?.brandCnt
                        if (cnt != null) {
                            // A count above 1 shows the more label. A null brandCnt skips both
                            // branches and leaves the label and margin as the recycled view had
                            // them.
                            if (cnt.toInt() > 1) {
                                binding.brandMore.visibility = View.VISIBLE
                                binding.brandMore.text = itemView.context.getString(R.string.str_brand_more)
                                // 더보기 표시 시 브랜드 텍스트 오른쪽 여백 4dp
                                layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                                    marginEnd = (4 * Resources.getSystem().displayMetrics.density).toInt()
                                }
                            } else {
                                binding.brandMore.visibility = View.GONE

                                // 더보기 미표시 시 브랜드 텍스트 오른쪽 여백 15dp
                                layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                                    marginEnd = (15 * Resources.getSystem().displayMetrics.density).toInt()
                                }
                            }
                        }
                    }


                }
                binding.title.text = item?.txt
                binding.subTitle.text = item?.subTxt
                val prdList = item?.list
                // A first product whose goodsNo is "000" shows the noItem view and hides both
                // product cells.
                if (prdList?.get(0)?.goodsNo == "000") {
                    binding.noItem.visibility = View.VISIBLE
                    binding.brandItem01.root.visibility = View.GONE
                    binding.brandItem02.root.visibility = View.GONE
                } else {
                    binding.noItem.visibility = View.GONE
                    // Each missing product hides its cell, so a tab with one product shows only
                    // brandItem01.
                    prdList?.getOrNull(0)?.let { bindProductItem(moduleHolder, binding.brandItem01, it, 0) }
                        ?: run { binding.brandItem01.root.visibility = View.GONE }
                    prdList?.getOrNull(1)?.let { bindProductItem(moduleHolder, binding.brandItem02, it, 1) }
                        ?: run { binding.brandItem02.root.visibility = View.GONE }
                }
            }
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int, payloads: MutableList<Any>) {
            // An empty payload list means a full bind through the two-argument onBindViewHolder.
            // An Int payload of 0 or 1 only swaps the pick icon of that cell, and other Int values
            // change nothing.
            if (payloads.isEmpty()) super.onBindViewHolder(holder, position, payloads)
            else for (i in payloads) {
                if (i is Int) {
                    val binding = holder.binding
                    // Here the padded list is indexed by adapter position directly, which already
                    // points at the right copy of the tab.
                    val prdItem = currentList[holder.bindingAdapterPosition].list?.get(i)
                    when (i) {
                        0 -> {
                            binding.brandItem01.pick.setImageResource(if (prdItem?.likeYn == true) R.drawable.ic_thin_pick_on else R.drawable.ic_thin_pick_off)
                        }
                        1 -> {
                            binding.brandItem02.pick.setImageResource(if (prdItem?.likeYn == true) R.drawable.ic_thin_pick_on else R.drawable.ic_thin_pick_off)
                        }
                    }
                } else {
                    super.onBindViewHolder(holder, position, payloads)
                }
            }
        }

        inner class ItemViewHolder(val binding: ViewHighlightItemBinding) : RecyclerView.ViewHolder(binding.root) {

            /**
             * Set from the tab on every bind; null when the tab or its link is missing.
             */
            @JvmField var linkUrl: String? = null

            init {
                itemView.setOnClickListener(HighlightClickListener(this, 1))
            }
        }
    }
}
