/*
 * Shows a brand quick-menu module as a horizontal list that seems endless. When there are more
 * than four menus, the inner adapter reports a thousand times the menu count and maps every
 * position back to a menu with a modulo. bind then scrolls to menus.size * 500, the middle of that
 * range, so the user can scroll either way. The adapter reads the holder's startPosition, and each
 * item's tap sends its stored linkUrl to the holder's onClick.
 */
package app.home.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.decoration.MenuItemDecoration
import com.bumptech.glide.Glide
import com.si.simembers.R
import com.si.simembers.databinding.ViewMainBrandQuickMenuItemBinding
import com.si.simembers.databinding.ViewMainBrandQuickMenuModuleBinding
import com.si.simembers.model.home.BrandQuickMenu
import com.si.simembers.ui.main.ModuleData
import com.si.simembers.ui.main.response

class BrandQuickMenuViewHolder(
    val binding : ViewMainBrandQuickMenuModuleBinding
) : BaseLiveViewHolder(binding.root) {

    companion object {
        /**
         * Item count reported when the adapter has no menu list yet.
         */
        const val none = 0

    }

    /**
     * Adapter position that bind scrolls to. For example, 6 menus give 3000 out of 6000 positions,
     * and 3000 % 6 is 0, so the list opens on the first menu.
     */
    private var startPosition = 0
    /**
     * Raw menu count, not the adapter's inflated count. bind compares it against the scroll
     * threshold.
     */
    private var itemCount = 0

    init {
        // Installs an empty adapter and the decoration once. bind's usual path then finds a
        // BrandQuickMenuAdapter and only swaps its menus.
        binding.menuList.setupRecycler(null)
    }

    override fun bind(data: Any, position: Int) {
        //00. Init
        val module = data as ModuleData.BrandQuickMenuData2
        val lp = binding.menuList.layoutParams as ViewGroup.MarginLayoutParams

        //01. Data
        val menus = module.response.data.toMutableList()

        itemCount = menus.size

        val adapter = binding.menuList.adapter as? BrandQuickMenuAdapter
        // An adapter with no menus or different menus gets the new ones and a middle start
        // position. An adapter that already holds the same menus keeps them, and startPosition
        // keeps its earlier value. Only a missing or foreign adapter is rebuilt.
        if(
            adapter?.apply {
                if(this.menus != menus) {
                    startPosition = menus.size * 500 //앞뒤로 스크롤할 수 있도록 중간에서 시작
                    this.menus = menus
                    notifyDataSetChanged()
                }
            } == null
        ) {
            binding.menuList.setupRecycler(menus)
            startPosition = menus.size * 500
        }

        // Matches the count > 4 rule in getItemCount. With 4 menus the adapter has only 4
        // positions, and scrolling to 2000 would leave the range.
        if(itemCount >= 5) {
            binding.menuList.scrollToPosition(startPosition)
        }
    }

    /**
     * Replaces the adapter, filling it only when menus are non-empty, and adds one more
     * MenuItemDecoration on every call.
     */
    private fun RecyclerView.setupRecycler(menus : List<BrandQuickMenu>?) {
        adapter = BrandQuickMenuAdapter().apply {
            if(!menus.isNullOrEmpty()) {
                this.menus = menus
                notifyDataSetChanged()
            }
        }

        addItemDecoration(MenuItemDecoration())
    }

    /** Opens a brand's page. */
    private fun onClick(linkUrl: String?) = itemView.context.launchWebActivity(linkUrl)

    inner class BrandQuickMenuAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        var menus : List<BrandQuickMenu>? = null

        // For example, 5 menus give 5000 positions and 3 menus give 3. An empty list gives 0, and
        // a null list falls through to none.
        override fun getItemCount(): Int {
            menus?.size?.let { count ->
                if(count > 4) {
                    return (count * 1000) //무한 스크롤처럼 보이도록
                } else {
                    return count
                }
            }

            return none
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            return BrandQuickMenuItemViewHolder(
                ViewMainBrandQuickMenuItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            //00. Init
            val itemHolder = (holder as BrandQuickMenuItemViewHolder)

            //01. Data
            val menu = menus?.let { it.getOrNull(position % it.size) }
            val startMenuStartPosition = startPosition

            itemHolder.let {
                val binding = it.binding
                // The click listener is set once in the item holder's init, so storing the URL
                // here is what keeps a recycled view's tap current.
                it.linkUrl = menu?.linkUrl

                Glide.with(binding.image)
                    .load(menu?.imgPath)
                    .placeholder(R.drawable.placeholder_1x1)
                    .into(binding.image)

                // Blank instead of null-skipping, so a recycled view never keeps the previous
                // brand's title.
                binding.name.text = menu?.brandTitle ?: ""
            }
        }

        // Inner to the inner adapter, so its listener can reach the outer holder's onClick.
        inner class BrandQuickMenuItemViewHolder(
            val binding : ViewMainBrandQuickMenuItemBinding
        ) : RecyclerView.ViewHolder(binding.root) {

            var linkUrl : String? = null

            init {
                // A link on the shop's own host opens like any other link; null opens nothing.
                itemView.setOnClickListener { onClick(linkUrl) }
            }
        }
    }


}
