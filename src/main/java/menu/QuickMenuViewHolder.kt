/*
 * Shows a horizontally scrolling strip of quick-menu entries inside one left-menu row. The inner
 * adapter is built once in init and reads the items field on every count and bind, so bind only
 * swaps that list and asks the adapter to redraw everything. Each entry shows its name and a
 * Glide-loaded image, and a tap goes through openLink.
 */
package menu

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.si.simembers.databinding.ViewLeftMenuQuickBinding
import com.si.simembers.databinding.ViewLeftMenuQuickItemBinding
import com.si.simembers.model.LeftMenuResponse

/** The quick-menu row: a horizontal list of the mall's quick links (icon and name). */
class QuickMenuViewHolder(val binding: ViewLeftMenuQuickBinding) : LeftMenuViewHolder(binding.root) {
    /**
     * Empty until the first bind, so the strip starts with no entries.
     */
    private var items: List<LeftMenuResponse.SpcMallQuickMenu> = emptyList()

    init {
        binding.menuList.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        binding.menuList.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = items.size
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val item = ViewLeftMenuQuickItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return object : RecyclerView.ViewHolder(item.root) {}
            }
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val menu = items[position]
                // Binds the already inflated item view again instead of keeping the binding in a
                // holder; onCreateViewHolder inflated exactly this layout.
                val item = ViewLeftMenuQuickItemBinding.bind(holder.itemView)
                item.name.text = menu.txt
                Glide.with(item.img).load(menu.imgPath).into(item.img)
                holder.itemView.setOnClickListener { openLink(menu.linkUrl) }
            }
        }
    }

    override fun bind(data: Any?) {
        // Data that is not a list returns early and keeps the previous items; a list keeps only
        // its SpcMallQuickMenu elements, so [menu, null, "x"] gives one entry.
        items = (data as? List<*>)?.filterIsInstance<LeftMenuResponse.SpcMallQuickMenu>() ?: return
        binding.menuList.adapter?.notifyDataSetChanged()
    }
}
