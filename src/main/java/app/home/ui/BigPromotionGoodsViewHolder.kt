/*
 * Renders a promotion module made of an optional title and a nested RecyclerView of at most 20
 * products. The adapter is created lazily and attached on the first bind. Later binds reuse it, so
 * ListAdapter diffs each new list against the previous one. When a product's like flag changes,
 * PrdDiffCallback turns it into a payload, and only the pick icon is updated. The holder's
 * lifecycle owner is read from the view tree, either at construction or on the first attach, and
 * onRecycled empties the product list.
 */
package app.home.ui

import android.content.res.Resources
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.si.simembers.R
import com.si.simembers.databinding.ViewBigPromotionGoodsModuleBinding
import com.si.simembers.databinding.ViewBigPromotionPrdItemBinding
import com.si.simembers.model.Product
import com.si.simembers.ui.main.ModuleData
import app.ui.PriceFormat
import app.logging.Logger
import com.si.simembers.ui.main.isNew

class BigPromotionGoodsViewHolder(private val binding: ViewBigPromotionGoodsModuleBinding): BaseLiveViewHolder(binding.root) {

    /**
     * Stays null until the view is attached, then holds the view tree's owner, set either in init
     * or by AttachStateListener.
     */
    private var lifecycleOwner: LifecycleOwner? = null
    /**
     * Created on first use, in bind or in onRecycled, and kept for the holder's lifetime.
     */
    private val adapter: PrdListAdapter by lazy {
        PrdListAdapter().apply {
            registerAdapterDataObserver(LoggingAdapterDataObserver(this@BigPromotionGoodsViewHolder))
        }
    }

    init {
        // When the view is not yet attached, the lookup is deferred to AttachStateListener, which
        // runs it once on the first attach.
        if (ViewCompat.isAttachedToWindow(itemView)) {
            lifecycleOwner = itemView.findViewTreeLifecycleOwner()
        } else {
            itemView.addOnAttachStateChangeListener(AttachStateListener(itemView, this))
        }
        // Registered only when the view is already attached; the listener removes itself on the
        // next detach.
        itemView.takeIf { ViewCompat.isAttachedToWindow(it) }?.addOnAttachStateChangeListener(DetachStateListener(itemView, this))
    }

    override fun bind(data: Any, position: Int) {
        // Throws ClassCastException if a different module type is passed in.
        data as ModuleData.BigPromoGoodsData
        binding.run {
            title.run {
                text = data.goods.title
                // A null or empty title hides the view instead of leaving a blank row.
                visibility = if (data.goods.title.isNullOrEmpty()) View.GONE else View.VISIBLE
            }

            goodsList.run {
                // The adapter is assigned once, so rebinds diff against the previous list instead
                // of resetting it.
                if (adapter == null) adapter = this@BigPromotionGoodsViewHolder.adapter
                (adapter as PrdListAdapter).run {
                    isNew = data.isNew
                    this.position = bindingAdapterPosition
                    // For example, a list of 35 products shows the first 20; a null list clears
                    // the adapter.
                    submitList(data.goods.list?.take(20))
                }
                // Without this guard every rebind would add another decoration and stack the
                // spacing. The dp values become pixels through the system density, so at density
                // 2.0 they give 16 and 48 px.
                if (itemDecorationCount == 0) {
                    addItemDecoration(
                        SpacingItemDecoration(
                            8F.run { this * Resources.getSystem().displayMetrics.density }.toInt(),
                            24F.run { this * Resources.getSystem().displayMetrics.density }.toInt(),
                            24F.run { this * Resources.getSystem().displayMetrics.density }.toInt(),
                            1
                        )
                    )
                }
            }
        }
    }

    override fun onRecycled() {
        Logger.log("onRecycled $this")
        Logger.tag("bigPromoGoods").debug("onRecycled $this")
        // Clearing the list keeps a reused holder from showing stale products before its next
        // bind.
        adapter.submitList(emptyList())
    }

    inner class PrdListAdapter :
        ListAdapter<Product, PrdListAdapter.PrdViewHolder>(PrdDiffCallback()) {
        /**
         * Both are set from bind before submitList, and isNew controls the rank badge on every
         * row.
         */
        var isNew = false
        var position = -1
        override fun onBindViewHolder(holder: PrdViewHolder, i: Int) {
            // For an index outside the list this gives null, so the row binds empty texts and a
            // price of 0.
            val product = currentList.getOrNull(i)
            val binding = holder.binding
            val rank = holder.binding.rank
            Logger.tag("bigPromoGoods").info("goodsNm:${product?.goodsNm}, $holder")
            holder.linkUrl = product?.linkUrl
            Glide.with(holder.itemView.context).load(product?.imgPath).placeholder(R.drawable.placeholder_2x3)
                .into(ForegroundImageTarget(holder, binding.prdImg))
            binding.brandNm.text = product?.brandNm
            binding.prdNm.text = product?.goodsNm
            run {
                binding.price.setPriceText(product?.custSalePrc ?: 0)
            }
            binding.pick.setImageResource(if (product?.likeYn == true) R.drawable.ic_thin_pick_on else R.drawable.ic_thin_pick_off)
            rank.visibility = if (isNew) View.VISIBLE else View.GONE
        }

        override fun onCreateViewHolder(parent: ViewGroup, i: Int): PrdViewHolder {
            return ViewBigPromotionPrdItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).let {
                PrdViewHolder(it)
            }
        }

        /**
         * A non-empty payload's first element is taken as the new like flag, and only the pick
         * icon changes. With no payload, super delegates to the full two-argument bind.
         */
        override fun onBindViewHolder(holder: PrdViewHolder, i: Int, payloads: MutableList<Any>) {
            if (payloads.isEmpty()) super.onBindViewHolder(holder, i, payloads)
            else holder.binding.pick.setImageResource(
                if (payloads[0] as Boolean) R.drawable.ic_thin_pick_on
                else R.drawable.ic_thin_pick_off
            )
        }

        inner class PrdViewHolder(val binding: ViewBigPromotionPrdItemBinding) : RecyclerView.ViewHolder(binding.root) {
            /**
             * Updated on every full bind, so the click listener created once in init opens the
             * current product's link.
             */
            var linkUrl: String? = null
            init {
                itemView.setOnClickListener {
                    it.context.launchWebActivity(linkUrl)
                }
                // The badge text and colour are set once per holder, and bind only toggles the
                // badge's visibility.
                binding.rank.run {
                    text = "NEW"
                    setBackgroundColor(Color.parseColor("#929292"))
                }
                binding.pick.setOnClickListener {
                }
            }
        }
    }

    class PrdDiffCallback : DiffUtil.ItemCallback<Product>() {
        /**
         * Item identity compares whole Products, and content compares only goodsNo; DiffUtil
         * checks contents only for pairs it already treats as the same item.
         */
        override fun areItemsTheSame(oldItem: Product, newItem: Product) = oldItem == newItem
        override fun areContentsTheSame(oldItem: Product, newItem: Product): Boolean {
            return oldItem.goodsNo == newItem.goodsNo
        }

        // Only a change of the pick state is delivered as a partial payload
        override fun getChangePayload(oldItem: Product, newItem: Product): Any? {
            // For example, going from false to true yields true for the payload bind; null means a
            // full rebind.
            return if (oldItem.likeYn != newItem.likeYn) newItem.likeYn else null
        }
    }

    class AttachStateListener(private val v: View, private val holder: BigPromotionGoodsViewHolder): View.OnAttachStateChangeListener {

        override fun onViewAttachedToWindow(view: View) {
            // The listener removes itself before the lookup, so the lookup runs on the first
            // attach only.
            v.removeOnAttachStateChangeListener(this)
            holder.lifecycleOwner = view.findViewTreeLifecycleOwner()
        }

        override fun onViewDetachedFromWindow(v: View) {
        }
    }

    class DetachStateListener(private val v: View, private val holder: BigPromotionGoodsViewHolder): View.OnAttachStateChangeListener {

        override fun onViewDetachedFromWindow(v: View) {
            // Only unregisters itself and leaves the holder untouched.
            this.v.removeOnAttachStateChangeListener(this)
        }

        override fun onViewAttachedToWindow(v: View) {
        }
    }
}
