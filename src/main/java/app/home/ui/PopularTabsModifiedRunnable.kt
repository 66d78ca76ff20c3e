package app.home.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Posted after the tabs are set: shows the expand icon only when the chips do not all fit, that is
 * when the list can still scroll sideways.
 */
class PopularTabsModifiedRunnable(
    private val holder: PopularCategoryTabViewHolder,
    private val recyclerView: RecyclerView
) : Runnable {
    override fun run() {
        val overflows = recyclerView.canScrollHorizontally(1) || recyclerView.canScrollHorizontally(-1)
        holder.binding.iconLayer.visibility = if (overflows) View.VISIBLE else View.GONE
    }
}
