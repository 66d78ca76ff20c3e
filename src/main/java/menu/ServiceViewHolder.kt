/*
 * Binds one left-menu row's text and tap link from either a fixed-service entry or a recently
 * viewed entry, chosen by the kind given at construction.
 */
package menu

import com.si.simembers.databinding.ViewLeftMenuFixServiceBinding
import com.si.simembers.model.LeftMenuResponse

/** A fixed-service row (kind 0, FixServiceMenu) or the recently viewed row (kind 1, RecentInfo). */
class ServiceViewHolder(val binding: ViewLeftMenuFixServiceBinding, val kind: Int) : LeftMenuViewHolder(binding.root) {
    override fun bind(data: Any?) {
        // Data whose type does not match kind returns early, so the row keeps its previous text
        // and click.
        val (txt, link) = when {
            kind == 0 && data is LeftMenuResponse.FixServiceMenu -> data.txt to data.linkUrl
            kind == 1 && data is LeftMenuResponse.RecentInfo -> data.txt to data.linkUrl
            else -> return
        }
        binding.name.text = txt
        itemView.setOnClickListener { openLink(link) }
    }
}
