package menu

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.events.LinkAction
import app.ui.events.LinkType
import app.ui.events.LiveEventBus

/**
 * A row of the left menu. LeftMenuAdapter hands each row its item's data, or null when the
 * position has none.
 */
abstract class LeftMenuViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(data: Any?)

    /** A tap on a menu entry opens its link; LeftMenuActivity hands it back to the caller. */
    fun openLink(link: String?) {
        if (!link.isNullOrEmpty()) LiveEventBus.INSTANCE.postSection(LinkAction(link, LinkType.DEFAULT), true)
    }
}
