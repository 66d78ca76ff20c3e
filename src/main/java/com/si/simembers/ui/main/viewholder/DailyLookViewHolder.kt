/*
 * Shows the daily look module. bind fills the title and gives the ViewPager2 a fresh
 * DailyLookAdapter, which repeats the looks over 3000 pages, then jumps to a page that shows the
 * first look. While the row is on screen, an RxJava interval ticks every 5 s on the main thread
 * and hands each tick to a BannerTickCallback built with this holder. The lifecycle observer flips
 * paused on pause and resume, and clears the ticks on destroy. The page callback keeps
 * currentPosition and the indicator in step with the page shown.
 */
package com.si.simembers.ui.main.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.home.BannerTickCallback
import app.home.ui.BaseLiveViewHolder
import app.ui.events.LinkAction
import app.ui.events.LinkType
import app.ui.events.LiveEventBus
import com.bumptech.glide.Glide
import com.si.simembers.api.ApiSwitchHandler
import com.si.simembers.databinding.ViewDailyLookItemBinding
import com.si.simembers.databinding.ViewDailyLookModuleBinding
import com.si.simembers.model.Product
import com.si.simembers.ui.main.ModuleData
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

/** Daily look row: title and a looping pager of looks that pages on by itself every 5 s. */
class DailyLookViewHolder(@JvmField val binding: ViewDailyLookModuleBinding, private val lifecycleOwner: LifecycleOwner) :
    BaseLiveViewHolder(binding.root) {

    /** Read by BannerTickCallback: a paused holder does not page on. */
    @JvmField var paused = false
    /** The page shown; the 3000 looping pages start near the middle. */
    @JvmField var currentPosition = 1500
    /** How long one page change animates, in ms. */
    @JvmField val pageChangeDelay = 1000L
    /**
     * Period of the interval: the first tick comes 5000 ms after startAutoScroll, then one every
     * 5000 ms.
     */
    private val autoScrollDelay = 5000L
    /**
     * Number of real looks from the last bind; it stays 0 until then, so startAutoScroll does
     * nothing before a bind.
     */
    private var itemCount = 0
    /**
     * Holds at most the one interval subscription; clear() disposes it but leaves the container
     * usable for the next add, which dispose() would not.
     */
    private val disposables = CompositeDisposable()

    init {
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Storing the selected page means the next tick or rebind starts from where the user
            // swiped to.
            override fun onPageSelected(position: Int) {
                currentPosition = position
                // Maps a looping page to its look, e.g. page 1503 with 4 looks gives dot 3; the
                // guard also avoids % 0.
                if (itemCount > 1) binding.indicator.setIndicator(position % itemCount)
            }
        })
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_PAUSE -> paused = true
                Lifecycle.Event.ON_RESUME -> paused = false
                // Clearing here stops the interval from firing on for an owner that is gone.
                Lifecycle.Event.ON_DESTROY -> stopAutoScroll()
                else -> {}
            }
        }
        observeWhileAttached(lifecycleOwner, observer)
    }

    override fun bind(data: Any, position: Int) {
        // Any other module leaves the row as it was bound before.
        if (data !is ModuleData.DailyLookModule) return
        val dailyLook = data.dailyLook
        binding.title.text = dailyLook.title
        binding.title.visibility = if (dailyLook.title.isNullOrEmpty()) View.GONE else View.VISIBLE
        // A null list counts as empty: the adapter has no pages, the indicator hides and
        // auto-scroll never starts.
        val list = dailyLook.list.orEmpty()
        itemCount = list.size
        // Move the start position back onto the first look.
        if (itemCount > 0) currentPosition -= currentPosition % itemCount
        binding.viewPager.adapter = DailyLookAdapter(list)
        // Example: 1500 with 7 looks becomes 1498 (1500 % 7 = 2), and 1498 % 7 = 0, so page 1498
        // shows the first look with room both ways. A single look gets page 0, since its adapter
        // has only one page.
        binding.viewPager.setCurrentItem(if (itemCount > 1) currentPosition else 0, false)
        if (itemCount > 1) {
            binding.indicator.setItemSize(itemCount)
            // Dot 0 matches, because currentPosition was just made a multiple of itemCount.
            binding.indicator.setIndicator(0)
            binding.indicator.visibility = View.VISIBLE
        } else {
            binding.indicator.visibility = View.GONE
        }
    }

    override fun onAppeared() {
        super.onAppeared()
        startAutoScroll()
    }

    override fun onDisappeared() {
        super.onDisappeared()
        stopAutoScroll()
    }

    override fun onRecycled() {
        super.onRecycled()
        stopAutoScroll()
    }

    private fun startAutoScroll() {
        if (itemCount <= 1) return
        // Clearing first means a second onAppeared restarts the timer instead of adding a second
        // one.
        disposables.clear()
        // Errors go to an ApiSwitchHandler tagged "DailyLook" rather than being thrown.
        disposables.add(
            Observable.interval(autoScrollDelay, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(BannerTickCallback(this), ApiSwitchHandler("DailyLook"))
        )
    }

    private fun stopAutoScroll() {
        disposables.clear()
    }

    class DailyLookAdapter(private val looks: List<Product>) : RecyclerView.Adapter<DailyLookAdapter.ItemViewHolder>() {

        // A large count lets the pager loop through the looks.
        override fun getItemCount(): Int = if (looks.size > 1) 3000 else looks.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
            ItemViewHolder(ViewDailyLookItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            // The modulo wraps the page back onto a look. This only runs while getItemCount is
            // above 0, so looks is never empty here.
            val look = looks[position % looks.size]
            holder.linkUrl = look.linkUrl
            Glide.with(holder.itemView.context).load(look.imgPath).into(holder.binding.image)
            holder.binding.title.text = look.brandNm
            holder.binding.subTitle.text = look.goodsNm
        }

        class ItemViewHolder(val binding: ViewDailyLookItemBinding) : RecyclerView.ViewHolder(binding.root) {
            var linkUrl: String? = null

            init {
                // The link is read at click time, so it follows the latest bind; a null link posts
                // nothing.
                itemView.setOnClickListener {
                    linkUrl?.let { LiveEventBus.INSTANCE.postSection(LinkAction(it, LinkType.DEFAULT), true) }
                }
            }
        }
    }
}
