/*
 * Binds a horizontal category tab strip for a best-ranking module whose data is either a
 * PopularBestResponse or a GiftBestResponse. bind stores the matching response, clears the other
 * field, copies its expanded flag, builds the tabs through setTabs and wires the icon layer with a
 * BestExpandClickListener. setTabs gives the strip a fresh layout manager and ListAdapter, scrolls
 * to the selected tab, adds spacing only once and posts a PopularTabsModifiedRunnable. A tap goes
 * to onTabSelected. It moves the selection on copies of the tabs, reports a real change to
 * PopularTabsListener and submits the copies to the adapter.
 */
package app.home.ui

import android.content.res.Resources
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.si.simembers.databinding.ViewBestPopularCategoryTabCollapseModuleBinding
import com.si.simembers.databinding.ViewBestPopularCategoryTabItemBinding
import com.si.simembers.model.best.GiftBestResponse
import com.si.simembers.model.best.PopularBestResponse
import com.si.simembers.model.best.Tab
import com.si.simembers.ui.main.ModuleData
import com.si.simembers.views.CenterLayoutManager

class PopularCategoryTabViewHolder(
    val binding : ViewBestPopularCategoryTabCollapseModuleBinding
) : BaseLiveViewHolder(binding.root) {

    companion object {
        /**
         * Compared with itemDecorationCount so repeated binds don't stack spacing decorations.
         */
        const val DEFAULT = 0
    }

    /**
     * Copied from whichever response was bound last.
     */
    @JvmField var tabExpanded = false

    /**
     * After a bind that matches a type, exactly one of these two is non-null. onTabSelected reads
     * the popular one first.
     */
    @JvmField var popularResponse : PopularBestResponse? = null
    @JvmField var giftResponse : GiftBestResponse? = null

    private fun setTabs(items : List<Tab>?) {
        val recyclerView = binding.recyclerView
        recyclerView.apply {
            layoutManager = CenterLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
            // A new adapter on every setTabs, so DiffUtil only diffs the submissions made within
            // one bind. Nothing is submitted for a null or empty tab list.
            adapter = PopularTabAdapter(onTabSelected).apply {
                if(!items.isNullOrEmpty()) {
                    submitList(items)
                    // The first tab flagged as selected is scrolled into view. -1 means none is
                    // selected, and no scroll happens.
                    items.indexOfFirst { it.isSelected }.let { selectedIndex ->
                        if(selectedIndex != -1) {
                            recyclerView.smoothScrollToPosition(selectedIndex)
                        }
                    }
                }
            }

            if(itemDecorationCount == DEFAULT) {
                addItemDecoration(
                    SpacingItemDecoration(
                        (4 * Resources.getSystem().displayMetrics.density).toInt(),
                        (24 * Resources.getSystem().displayMetrics.density).toInt(),
                        (44 * Resources.getSystem().displayMetrics.density).toInt(),
                        1
                    )
                )
            }
        }

        // Hidden on every setTabs; bind sets the icon layer's click listener only after this call.
        binding.iconLayer.visibility = View.GONE
        recyclerView.apply {
            // Posting defers the runnable until the main thread finishes its current work, after
            // the adapter and decoration above are in place.
            post(PopularTabsModifiedRunnable(this@PopularCategoryTabViewHolder, this))
        }
    }

    /**
     * Data that is not PopularBestData, or whose data is neither response type, leaves the holder
     * unchanged.
     */
    override fun bind(data: Any, position: Int) {
        //00. Init
        val module = (data as? ModuleData.PopularBestData)

        module?.let {
            fun PopularBestResponse.setPopularTabs() {
                popularResponse = this
                giftResponse = null

                tabExpanded = this.isTabExpanded

                setTabs(popularResponse?.tabList)

                // The popular path passes 1 and the gift path passes 0.
                binding.iconLayer.setOnClickListener (
                    BestExpandClickListener(
                        this@PopularCategoryTabViewHolder,
                        1
                    )
                )
            }

            // setPopularTabs returns Unit, which is non-null, so the gift branch after ?: runs
            // only when the data is not a PopularBestResponse.
            module.data?.let {
                it as? PopularBestResponse
            }?.setPopularTabs()
                ?: module.data?.let {
                    it as? GiftBestResponse
                }?.apply {
                    giftResponse = this
                    popularResponse = null

                    tabExpanded = this.isTabExpanded

                    setTabs(giftResponse?.dispCtg)

                    binding.iconLayer.setOnClickListener (
                        BestExpandClickListener(
                            this@PopularCategoryTabViewHolder,
                            0
                        )
                    )
                }
        }
    }

    /**
     * Does nothing when the bound response has no tabs. Otherwise it always resubmits and scrolls,
     * even when the tapped tab is already selected.
     */
    private val onTabSelected : (Int) -> Unit = { position ->
        //00. Init
        val tabs = popularResponse?.tabList ?: giftResponse?.dispCtg

        if(!tabs.isNullOrEmpty()) {
            val onSelectChanged : (List<Tab>?) -> Unit = { selectedTabs ->
                PopularTabsListener(this@PopularCategoryTabViewHolder, position).invoke(selectedTabs)
            }

            //선택 상태를 바꾸기 위해 복사본 사용
            val copiedTabs = tabs.map { it.copy() }.toMutableList()
            val currentlySelectedIndex = copiedTabs.indexOfFirst { it.isSelected }

            // No change is made or reported when no tab was selected, or when the tap is on the
            // selected tab.
            if (
                currentlySelectedIndex != -1 && currentlySelectedIndex != position
            ) {
                val currentlySelectedItem = copiedTabs.getOrNull(currentlySelectedIndex)
                currentlySelectedItem?.isSelected = false

                // A position past the list's end leaves no tab selected, but the change is still
                // reported.
                val newSelectedItem = copiedTabs.getOrNull(position)
                newSelectedItem?.isSelected = true

                onSelectChanged(copiedTabs)
            }

            val tabAdapter = binding.recyclerView.adapter as? PopularTabAdapter
            // The copies are new objects, so DiffUtil pairs them with the old tabs by title and
            // redraws each pair whose == comparison differs.
            tabAdapter?.submitList(copiedTabs)

            binding.recyclerView.apply {
                smoothScrollToPosition(position)
            }
        }
    }

    inner class PopularTabAdapter(
        @JvmField val onTabClick : (Int) -> Unit
    ) : ListAdapter<Tab, RecyclerView.ViewHolder>(
        object : DiffUtil.ItemCallback<Tab>() {
            override fun areContentsTheSame(oldItem: Tab, newItem: Tab): Boolean {
                return oldItem ==  newItem
            }

            /**
             * Tabs with the same title count as the same item, even if other fields differ.
             */
            override fun areItemsTheSame(oldItem: Tab, newItem: Tab): Boolean {
                return oldItem.tabTitle == newItem.tabTitle
            }
        }

    ) {

        // A selected tab gets white text on a #131922 card with a #131922 stroke. Any other tab
        // gets black text on white with a #e0e0e0 stroke.
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            //00. Init
            val itemHolder = (holder as TabItemViewHolder)

            //01. Data
            val item = currentList?.getOrNull(position)

            itemHolder.binding.let {
                //text
                it.txt.run {
                    setTextColor(
                        Color.parseColor(
                            if(
                                item?.isSelected == true
                            ) {
                                "#ffffff"
                            } else {
                                "#000000"
                            }
                        )
                    )

                    text = item?.tabTitle
                }

                //background
                it.root.run {
                    setCardBackgroundColor(
                        Color.parseColor(
                            if(
                                item?.isSelected == true
                            ) {
                                "#131922"
                            } else {
                                "#ffffff"
                            }
                        )
                    )

                    strokeColor = (
                            Color.parseColor(
                                if(
                                    item?.isSelected == true
                                ) {
                                    "#131922"
                                } else {
                                    "#e0e0e0"
                                }
                            )
                            )
                }

                // Set again on every bind, so a tap passes the position this view was last bound
                // at.
                itemHolder.itemView.setOnClickListener {
                    onTabClick(position)
                }
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            return TabItemViewHolder(
                ViewBestPopularCategoryTabItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        inner class TabItemViewHolder(
            val binding : ViewBestPopularCategoryTabItemBinding
        ) : RecyclerView.ViewHolder(binding.root)
    }
}
