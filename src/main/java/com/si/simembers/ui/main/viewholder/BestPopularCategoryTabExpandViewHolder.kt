/*
 * Shows a wrapping grid of category tabs for either a popular or a gift best response and handles
 * tab selection. bind stores whichever response arrived, clears the other one and pushes its tab
 * list into the TabAdapter. A tab click reaches tabSelectListener through IndexedClickListener
 * with the clicked position. The listener rebuilds the list with the selection moved and resubmits
 * it, and the adapter colours each tab by its isSelected flag.
 */
package com.si.simembers.ui.main.viewholder

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.si.simembers.databinding.ViewBestPopularCategoryTabExpandModuleBinding
import com.si.simembers.databinding.ViewBestPopularCategoryTabExpandedItemBinding
import com.si.simembers.model.best.GiftBestResponse
import com.si.simembers.model.best.PopularBestResponse
import com.si.simembers.model.best.Tab
import com.si.simembers.ui.main.ModuleData
import app.home.ui.BaseLiveViewHolder
import app.home.ui.IndexedClickListener
import app.home.ui.TabExpandClickListener

class BestPopularCategoryTabExpandViewHolder(
    private val binding: ViewBestPopularCategoryTabExpandModuleBinding
) : BaseLiveViewHolder(binding.root) {

    /**
     * bind sets this field and giftResponse so that at most one is non-null, and tabSelectListener
     * reads tabList here first, then dispCtg.
     */
    @JvmField var popularResponse: PopularBestResponse? = null
    @JvmField var giftResponse: GiftBestResponse? = null

    private val tabSelectListener: (Int) -> Unit = { pos: Int ->
        (popularResponse?.tabList ?: giftResponse?.dispCtg)?.run tabs@{
            if (isNotEmpty()) {
                BestTabSelectAction(this@BestPopularCategoryTabExpandViewHolder, pos).run {
                    // SELECTION LOGIC
                    val newList = this@tabs.map { it.copy() }.toMutableList()
                    // Example: tabs A (selected), B and C with pos 2 give oldSelection 0, so A is
                    // cleared, C is set and newList goes to invoke. If no tab is selected or pos
                    // is already selected, nothing changes, but the copied list is still
                    // submitted.
                    val oldSelection = newList.indexOfFirst { it.isSelected }
                    if (oldSelection != -1 && oldSelection != pos) {
                        newList.getOrNull(oldSelection)?.isSelected = false
                        newList.getOrNull(pos)?.isSelected = true
                        this.invoke(newList)
                    }

                    ((binding.recyclerView.adapter as? TabAdapter))?.submitList(newList)
                }
            }
        }
    }

    init {
        // The adapter is created here with no tabs, so updateTabs normally finds it and only
        // submits.
        initTabList(binding.recyclerView, null)
    }

    override fun bind(data: Any, position: Int) {
        if (data is ModuleData.BestPopularCategoryTabExpandData) {
            binding.apply {
                (data.payload as? PopularBestResponse)?.run {
                    popularResponse = this
                    giftResponse = null
                    updateTabs(this.tabList)
                    // The second argument is 1 here and 0 in the gift branch.
                    iconLayer.setOnClickListener(
                        TabExpandClickListener(
                            this@BestPopularCategoryTabExpandViewHolder, 1
                        )
                    )
                }
                (data.payload as? GiftBestResponse)?.run {
                    giftResponse = this
                    popularResponse = null
                    updateTabs(this.dispCtg)
                    iconLayer.setOnClickListener(
                        TabExpandClickListener(
                            this@BestPopularCategoryTabExpandViewHolder, 0
                        )
                    )
                }
            }
        }
    }

    private fun initTabList(recyclerView: RecyclerView, tabList: List<Tab>?) {
        val layoutManager = object : FlexboxLayoutManager(itemView.context) {
            // Blocking vertical scroll makes this list lay out every wrapped row inside the
            // enclosing scroll container.
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        layoutManager.setFlexWrap(1)
        layoutManager.setFlexDirection(0)
        layoutManager.setJustifyContent(0)

        recyclerView.layoutManager = layoutManager

        val adapter = TabAdapter(tabSelectListener)

        // An empty or null list is not submitted, which leaves the new adapter empty.
        if (tabList.isNullOrEmpty().not()) {
            adapter.submitList(tabList)
        }
        recyclerView.adapter = adapter
    }

    private fun updateTabs(tabs: List<Tab>?) {
        (binding.recyclerView.adapter as? TabAdapter)?.submitList(tabs) ?: initTabList(
            binding.recyclerView,
            tabs
        )
    }

    class TabAdapter(@JvmField val callback: (Int) -> Unit)
        : ListAdapter<Tab, TabAdapter.TabViewHolder>(object : DiffUtil.ItemCallback<Tab>() {
            override fun areContentsTheSame(oldItem: Tab, newItem: Tab): Boolean {
                return oldItem == newItem
            }
            /**
             * Tabs are matched by title only, so two tabs with the same title count as one item
             * when diffing. Changes in isSelected are caught by the data-class equality check
             * above.
             */
            override fun areItemsTheSame(oldItem: Tab, newItem: Tab): Boolean {
                return oldItem.tabTitle == newItem.tabTitle
            }
        }) {

        class TabViewHolder(val binding: ViewBestPopularCategoryTabExpandedItemBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabViewHolder {
            return TabViewHolder(
                ViewBestPopularCategoryTabExpandedItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }

        override fun onBindViewHolder(holder: TabViewHolder, position: Int) {
            // If the position is out of range, item is null, so the tab is drawn unselected with
            // no text.
            val item = currentList?.getOrNull(position)

            holder.binding.txt.setTextColor(Color.parseColor(if (item?.isSelected == true) "#ffffff" else "#000000"))
            holder.binding.txt.text = item?.tabTitle

            holder.binding.tabContainer.setCardBackgroundColor(Color.parseColor(if (item?.isSelected == true) "#131922" else "#ffffff"))
            holder.binding.tabContainer.strokeColor = Color.parseColor(if (item?.isSelected == true) "#131922" else "#e0e0e0")

            // The listener captures the position at bind time, and tabSelectListener uses it as
            // the index into the list.
            holder.itemView.setOnClickListener(IndexedClickListener(this, position))
        }
    }
}
