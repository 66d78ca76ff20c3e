/*
 * Shows the magazine hot-issue module as a horizontally paged carousel in which each page holds up
 * to two magazines. init configures the RecyclerView once with a horizontal LinearLayoutManager, a
 * spacing decoration, a PageScrollListener that drives the page indicator, and a PagerSnapHelper.
 * bind then sets the title, a fresh MagazineAdapter and the indicator's page count. The page count
 * in bind and getItemCount in the adapter use the same round-up-by-two formula, so the indicator
 * and the pages agree.
 */
package app.home.ui

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.ui.PageScrollListener
import com.bumptech.glide.Glide
import com.si.simembers.R
import com.si.simembers.databinding.ViewMagazineHotissueItemBinding
import com.si.simembers.databinding.ViewMagazineHotissueModuleBinding
import com.si.simembers.model.magazine.MagazineResponse
import com.si.simembers.ui.main.ModuleData
import kotlin.jvm.internal.Ref

class MagazineHotIssueViewHolder(private val binding: ViewMagazineHotissueModuleBinding) :
    BaseLiveViewHolder(binding.root) {

    /**
     * Callback handed to PageScrollListener; it moves the indicator to the given page index.
     */
    private val onIndicatorChanged = { index: Int -> binding.indicator.setIndicator(index) }

    init {
        val context = itemView.context

        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            addItemDecoration(
                SpacingItemDecoration(
                    spacingLeft,
                    spacingRight,
                    spacingRight,
                    1
                )
            )
            // The listener receives a new IntRef seeded with -1, along with the layout manager and
            // the indicator callback.
            var lastPosition = -1
            val manager = layoutManager as LinearLayoutManager
            addOnScrollListener(
                PageScrollListener(
                    manager,
                    Ref.IntRef().apply { element = lastPosition },
                    onIndicatorChanged
                )
            )
            // Snaps each fling to a single page item.
            PagerSnapHelper().attachToRecyclerView(this)
        }
    }

    override fun bind(data: Any, position: Int) {
        // Unchecked cast: data of any other type throws ClassCastException.
        val module = data as ModuleData.HotIssueModule
        val hotIssue = module.hotIssue
        binding.title.text = hotIssue.title
        binding.title.visibility =
            if (hotIssue.title.isNullOrEmpty()) View.GONE else View.VISIBLE

        // A null list leaves the adapter null, so nothing is shown. An empty list gives an adapter
        // with zero pages.
        binding.recyclerView.adapter = hotIssue.list?.let {
            MagazineAdapter(it)
        }

        val itemCount = hotIssue.list?.size ?: 0
        // Rounds itemCount / 2 up: 5 items give 2 + 1 = 3 pages, 4 give 2, and 0 give 0. The
        // indicator is shown only for two or more pages.
        val page = itemCount / 2 + if (itemCount % 2 == 0) 0 else 1
        binding.indicator.itemSize = page
        binding.indicator.visibility = if (page > 1) View.VISIBLE else View.GONE
    }

    // Each page shows two magazines side by side.
    class MagazineAdapter(private val magazines: List<MagazineResponse.Magazine>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount(): Int {
            val size = magazines.size
            // Same round-up as the page count in bind, so an odd final magazine gets a page of its
            // own.
            return size / 2 + if (size % 2 == 0) 0 else 1
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
            // Example with 5 magazines and page i = 2: fromIndex is 4, and 4 + 2 = 6 > 5, so
            // toIndex is 5. The sublist then holds one item, second is null, and the right card is
            // hidden. list[0] exists because i is below getItemCount.
            val fromIndex = i * 2
            val toIndex = if (fromIndex + 2 > magazines.size)
                fromIndex + 1
            else
                fromIndex + 2
            val list = magazines.subList(fromIndex, toIndex)
            val vh = holder as MagazineItemViewHolder
            val first = list[0]
            vh.leftLinkUrl = first.linkUrl
            val second = list.getOrNull(1)
            vh.rightLinkUrl = second?.linkUrl

            val itemBinding = vh.binding
            itemBinding.item1.apply {
                Glide.with(image)
                    .load(first.imgPath)
                    .placeholder(R.drawable.placeholder_1x1)
                    .into(image)
                name.text = first.mgzCtgNm
                name.visibility = if (first.mgzCtgNm.isNullOrBlank()) View.GONE else View.VISIBLE
                text.text = first.txt
            }
            // The right card's content is bound only when present. Its visibility is set
            // afterwards in both cases because holders are reused.
            if (second != null) {
                itemBinding.item2.apply {
                    Glide.with(image)
                        .load(second.imgPath)
                        .placeholder(R.drawable.placeholder_1x1)
                        .into(image)
                    name.text = second.mgzCtgNm
                    name.visibility =
                        if (second.mgzCtgNm.isNullOrBlank()) View.GONE else View.VISIBLE
                    text.text = second.txt
                }
            }
            itemBinding.item2.root.visibility = if (second == null) View.GONE else View.VISIBLE
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            val binding = ViewMagazineHotissueItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return MagazineItemViewHolder(binding)
        }

        class MagazineItemViewHolder(val binding: ViewMagazineHotissueItemBinding) :
            RecyclerView.ViewHolder(binding.root) {

            /**
             * Set on every bind. The click listeners created once in init receive the holder and a
             * slot index, 0 for the left card and 1 for the right.
             */
            @JvmField
            var leftLinkUrl: String? = null
            @JvmField
            var rightLinkUrl: String? = null

            init {
                // Page width is screenWidth() minus 60 dp of spacing. At density 3.0 that
                // subtracts 60 + 72 + 48 = 180 px.
                val width =
                    screenWidth() - (spacingRight + spacingLeft + spacingMiddle)
                itemView.layoutParams.width = width
                binding.item1.root.setOnClickListener(TabLinkClickListener(this, 0))
                binding.item2.root.setOnClickListener(TabLinkClickListener(this, 1))
            }
        }
    }

    companion object {
        /**
         * Converts dp to px with the system display density, computed once per process.
         */
        val spacingLeft = (20 * Resources.getSystem().displayMetrics.density).toInt()
        val spacingMiddle = (16 * Resources.getSystem().displayMetrics.density).toInt()
        val spacingRight = (24 * Resources.getSystem().displayMetrics.density).toInt()
    }
}
