/*
 * Shows one deal in a gallery layout: a main image, up to three sub thumbnails, a price or title,
 * a logo, flags and a remaining-time label. Clicks on the four slots go to listeners built with
 * this holder and a slot index, while bind stores the link URL for each slot in fields. The label
 * is refreshed once a second by runCountdown. It is started on attach and each resume through the
 * view's lifecycle owner, restarted by onAppeared, and stopped by ON_PAUSE or onDisappeared. All
 * start paths share countdownJob and read endTime, which bind must set first.
 */
package com.si.simembers.ui.main.viewholder

import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.target.Target.SIZE_ORIGINAL
import com.si.simembers.R
import com.si.simembers.databinding.ViewDealCommonModuleBinding
import com.si.simembers.databinding.ViewDealSubImageItemBinding
import com.si.simembers.model.deal.DealResponse
import com.si.simembers.ui.main.ModuleData
import app.home.ui.BaseLiveViewHolder
import app.home.ui.DealClickListener
import app.ui.PriceFormat
import app.home.ui.screenWidth
import app.logging.Logger
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Date
import kotlin.math.roundToInt

/**
 * 갤러리에 보는 딜 타입 디자인
 * main/ sub N 개로 구성됨
 */
class DealCommonViewHolder(val binding: ViewDealCommonModuleBinding) : BaseLiveViewHolder(binding.root) {
    /**
     * Link for the main slot. bind sets this and the three sub links below, and sets a sub link to
     * null when its slot is hidden.
     */
    @JvmField var mainLinkUrl: String? = null
    @JvmField var subLinkUrl1: String? = null
    @JvmField var subLinkUrl2: String? = null
    @JvmField var subLinkUrl3: String? = null

    /**
     * Deal end time as text, parsed by formatRemainTime. runCountdown sets it to null once time is
     * up, and after that its loop only sleeps until it is cancelled.
     */
    var endTime: String? = null
    /**
     * The running ticker job. Each start path either cancels it or checks that it is not live, so
     * two tickers do not both write to tvTime.
     */
    var countdownJob: Job? = null

    /**
     * Taken from the bound module and called with the adapter position when the countdown reaches
     * zero.
     */
    var positionListener: ((Int) -> Unit)? = null

    /**
     * Set when the view attaches and cleared on detach. onAppeared launches in its scope, so while
     * this is null no timer is started there.
     */
    var lifecycleOwner: LifecycleOwner? = null

    /**
     * A holder can be built before or after its view is attached. One branch sets up the timer
     * now, and the other waits for the first attach.
     */
    init {
        // 타이머 동작
        if (itemView.isAttachedToWindow) {
            lifecycleOwner = itemView.findLifecycleOwner()
            Logger.d("onAttach $this $lifecycleOwner")
            val lifecycle = lifecycleOwner?.lifecycle
            // Cancels the ticker on pause. The observer is added here and never removed.
            lifecycle?.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    when (event) {
                        Lifecycle.Event.ON_PAUSE -> {
                            countdownJob?.cancel()
                        }

                        else -> {}
                    }
                }
            })

            // Skips setup on a destroyed lifecycle. Otherwise repeatOnLifecycle runs its block
            // each time the owner reaches RESUMED and cancels it when the owner drops below
            // RESUMED.
            lifecycleOwner?.lifecycleScope?.launch {
                val lifecycle = lifecycleOwner?.lifecycle
                if (lifecycle != null && lifecycle.currentState != Lifecycle.State.DESTROYED) {
                    lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                        // The view may already be detached, for example scrolled off, by the time
                        // the owner resumes, so no ticker starts then.
                        if (!itemView.isAttachedToWindow) {
                            return@repeatOnLifecycle
                        }
                        Logger.d("onAttach Resumed isAttachedToWindow=${itemView.isAttachedToWindow} ${this@DealCommonViewHolder}")
                        countdownJob?.cancel()
                        // Launched inside the repeatOnLifecycle block's scope, so this child job
                        // is cancelled with the block when the lifecycle leaves RESUMED.
                        countdownJob = launch {
                            runCountdown()
                        }
                    }
                }
            }

        } else {
            // The listener removes itself first, so this deferred setup runs once, on the first
            // attach.
            itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    itemView.removeOnAttachStateChangeListener(this)

                    lifecycleOwner = itemView.findLifecycleOwner()
                    Logger.d("onAttach ${this@DealCommonViewHolder} $lifecycleOwner")
                    val lifecycle = lifecycleOwner?.lifecycle
                    lifecycle?.addObserver(object : LifecycleEventObserver {
                        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                            when (event) {
                                Lifecycle.Event.ON_PAUSE -> {
                                    countdownJob?.cancel()
                                }

                                else -> {}
                            }
                        }
                    })

                    lifecycleOwner?.lifecycleScope?.launch {
                        val lifecycle = lifecycleOwner?.lifecycle
                        if (lifecycle != null && lifecycle.currentState != Lifecycle.State.DESTROYED) {
                            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                                if (!itemView.isAttachedToWindow) {
                                    return@repeatOnLifecycle
                                }
                                Logger.d("onAttach Resumed isAttachedToWindow=${itemView.isAttachedToWindow} ${this@DealCommonViewHolder}")
                                countdownJob?.cancel()
                                countdownJob = launch {
                                    runCountdown()
                                }
                            }
                        }
                    }
                }

                override fun onViewDetachedFromWindow(v: View) {
                }

            })
        }

        // 타이머 해제
        if (!itemView.isAttachedToWindow) {
            Logger.d("onDetach $this $lifecycleOwner")
            lifecycleOwner = null
        } else {
            // Clears the owner on the first detach, then stops listening.
            itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                }

                override fun onViewDetachedFromWindow(v: View) {
                    itemView.removeOnAttachStateChangeListener(this)

                    Logger.d("onDetach ${this@DealCommonViewHolder} $lifecycleOwner")
                    lifecycleOwner = null
                }

            })
        }

        // Slot index 0 is the main image and 1 to 3 are the subs, matching mainLinkUrl and
        // subLinkUrl1 to 3.
        binding.ivMain.setOnClickListener(DealClickListener(this, 0))
        binding.sub1.root.setOnClickListener(DealClickListener(this, 1))
        binding.sub2.root.setOnClickListener(DealClickListener(this, 2))
        binding.sub3.root.setOnClickListener(DealClickListener(this, 3))
    }

    /**
     * Starts a new ticker only when none is live. launchWhenResumed suspends until the owner is
     * resumed, and a null owner leaves countdownJob null.
     */
    override fun onAppeared() {
        super.onAppeared()

        // 타이머 재시작
        if (countdownJob == null || countdownJob?.isCancelled == true || countdownJob?.isCompleted == true) {
            countdownJob = lifecycleOwner?.lifecycleScope?.launchWhenResumed {
                runCountdown()
            }
        }
    }

    /**
     * endTime is kept, so the next appearance continues from the current time.
     */
    override fun onDisappeared() {
        super.onDisappeared()

        // 타이머 일시 정지
        countdownJob?.cancel()
    }

    override fun bind(data: Any, position: Int) {
        // Any other data type fails this cast and throws ClassCastException.
        val module = data as ModuleData.GoodsModule
        positionListener = module.positionListener

        val data = module.goodsData

        mainLinkUrl = data.mainLinkUrl
        endTime = data.endTime

        // sub 상품이 없으면 메인 상품을 꽉차게 보여줌
        val guideRatio = if (data.subGoods.isNotEmpty()) 0.745f else 1f
        binding.guideline.setGuidelinePercent(guideRatio)

        // --------------------------------
        // 메인 이미지
        // --------------------------------
        val req = Glide.with(itemView.context)
            .load(data.mainImageUrl)

        val self = this
        req.into(object : ImageViewTarget<Drawable>(binding.ivMain) {
            override fun setResource(resource: Drawable?) {
                // 24dp in pixels. At density 3 on a 1080px screen with subs: 72px, then (1080 −
                // 144) × 0.745 = 697.32, which rounds to 697. w is used only in the log line.
                val padding = (24 * Resources.getSystem().displayMetrics.density).toInt()
                val w = (screenWidth() - padding * 2) * guideRatio
                Logger.tag("width").d("setResource width = ${resource?.intrinsicWidth}, height = ${resource?.intrinsicHeight}, ratio = $guideRatio, measuredWidth = ${view.measuredWidth}, w = ${w.roundToInt()}, $self")
                view.setImageDrawable(resource)
                // A loaded image gets the dim overlay. When Glide passes null, the overlay is
                // removed and the 1x1 placeholder background is shown.
                view.foreground = if (resource != null) ColorDrawable(self.itemView.context.getColor(R.color.good_item_dim)) else null

                view.setBackgroundResource(if (resource == null) R.drawable.placeholder_1x1 else 0)
            }
        })

        // 품절 처리
        binding.soldOutMain.root.setVisibility(if (data.isSoldOut) View.VISIBLE else View.GONE)

        // The logo is still requested when its URL is empty, only hidden. SIZE_ORIGINAL loads it
        // at its own size, not the view size.
        binding.ivLogo.visibility = if (data.logoUrl.isNotEmpty()) View.VISIBLE else View.GONE
        Glide.with(binding.ivLogo)
            .load(data.logoUrl)
            .override(SIZE_ORIGINAL, SIZE_ORIGINAL)
            .placeholder(android.R.color.transparent)
            .into(binding.ivLogo);

        // --------------------------------
        // sub (썸네일 1~3개까지)
        // --------------------------------
        if (data.subGoods.isNotEmpty()) {
            // Only the first three subs are shown.
            val subs = data.subGoods.take(3)
            // Unused slots are made INVISIBLE, not GONE, so the layout keeps their space. Three
            // subs need no hiding, and each shown slot is made visible in bindSubImage.
            when (subs.size) {
                1 -> {
                    binding.sub2.root.visibility = View.INVISIBLE
                    binding.sub3.root.visibility = View.INVISIBLE
                    subLinkUrl2 = null
                    subLinkUrl3 = null
                }
                2 -> {
                    binding.sub3.root.visibility = View.INVISIBLE
                    subLinkUrl3 = null
                }
            }

            subs.forEachIndexed { index, subGoods ->
                when (index) {
                    0 -> {
                        subLinkUrl1 = subGoods.linkUrl
                        bindSubImage(binding.sub1, subGoods)
                    }
                    1 -> {
                        subLinkUrl2 = subGoods.linkUrl
                        bindSubImage(binding.sub2, subGoods)
                    }
                    2 -> {
                        subLinkUrl3 = subGoods.linkUrl
                        bindSubImage(binding.sub3, subGoods)
                    }
                }
            }

        } else {
            binding.sub1.root.visibility = View.INVISIBLE
            binding.sub2.root.visibility = View.INVISIBLE
            binding.sub3.root.visibility = View.INVISIBLE
            subLinkUrl1 = null
            subLinkUrl2 = null
            subLinkUrl3 = null
        }

        // --------------------------------
        // 가격
        // --------------------------------
        with(binding.priceArea) {
            // A price of zero or less hides the price area. tvTxt below then shows the title
            // instead.
            root.visibility = if (data.price > 0) View.VISIBLE else View.INVISIBLE

            discountRate.visibility = if (data.discountRate > 0) View.VISIBLE else View.GONE
            if (data.discountRate > 0) {
                // For example, a discountRate of 15 gives "15%".
                discountRate.text = data.discountRate.toString() + "%"
            }

            price.text = PriceFormat.formatPrice(data.price) + "원"
        }

        binding.tvTxt.text = data.title
        binding.tvTxt.visibility = if (data.price > 0) View.INVISIBLE else View.VISIBLE
        binding.tvSubTxt.text = data.subText

        // --------------------------------
        // 남은 시간
        // --------------------------------
        endTime?.let {
            // Sets the label right away so it is filled before the first tick.
            binding.tvTime.text = formatRemainTime(it)
        }
        // --------------------------------
        // 라벨 표시
        // --------------------------------
        binding.flags.setFlags(data.flags.take(3))
    }

    /**
     * Returns days when more than a day is left, otherwise hh:mm:ss. Example: 90061s gives "1일
     * 남음", 3725s gives "01:02:05 남음", and exactly 86400s is not greater, so it gives "24:00:00
     * 남음". The past gives the zero string that runCountdown checks for. An unparsed date gives "".
     */
    fun formatRemainTime(endTime: String): String {
        val dateFormat = ModuleData.GoodsModule.dateFormat
        val date = dateFormat.parse(endTime)
        if (date == null) return ""

        val target = date.time
        val current = Date().time
        val remainSec = (target - current) / 1000

        val remainTime = when {
            remainSec <= 0L -> "00:00:00 남음"
            remainSec > 60 * 60 * 24L -> "${remainSec / (60 * 60 * 24L)}일 남음"
            else -> {
                val h = String.format("%02d", remainSec / 60 / 60)
                val m = String.format("%02d", remainSec / 60 % 60)
                val s = String.format("%02d", remainSec % 60)
                "$h:$m:$s 남음"
            }
        }
        return remainTime
    }

    /**
     * Shows a sub slot and loads its image with the same dim overlay and placeholder as the main
     * image. The sold-out mark follows the item.
     */
    fun bindSubImage(binding: ViewDealSubImageItemBinding, subGoods: DealResponse.SubGood) = binding.run {
        root.visibility = View.VISIBLE

        val req = Glide.with(image)
            .load(subGoods.imgPath)

        val holder = this@DealCommonViewHolder
        req.into(object : ImageViewTarget<Drawable>(image) {
            override fun setResource(resource: Drawable?) {
                view.setImageDrawable(resource)
                Logger.tag("width").d("to width = ${resource?.intrinsicWidth}, measuredWidth = ${view.measuredWidth}, $holder")
                view.foreground = if (resource != null) ColorDrawable(holder.itemView.context.getColor(R.color.good_item_dim)) else null

                view.setBackgroundResource(if (resource == null) R.drawable.placeholder_1x1 else 0)
            }
        })


        soldOut.visibility = if (subGoods.isSoldOut) View.VISIBLE else View.GONE
    }

    /**
     * Reads endTime on every tick, so a rebind with a new end time is picked up. When the zero
     * string appears, it reports the position, clears endTime and returns, which completes the
     * job. The delay is where cancellation takes effect.
     */
    suspend fun runCountdown() {
        while (true) {
            endTime?.let {
                val remainTime = formatRemainTime(it)
                Logger.v("timer remainTime = $remainTime, $this")
                binding.tvTime.text = remainTime
                if (remainTime == "00:00:00 남음") {
                    // 종료 시각이 지나면 현재 위치를 알리고 타이머를 멈춤
                    positionListener?.invoke(bindingAdapterPosition)
                    endTime = null
                    return
                }
            }
            delay(1_000L)
        }
    }

}
