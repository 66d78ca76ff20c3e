package tasks

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.home.ui.CategoryTabViewHolder

/**
 * Posted after the event category chips are set: shows the expand icon only when the chips do not
 * all fit, that is when the list can still scroll sideways.
 */
class PostedTask(
    private val holder: CategoryTabViewHolder,
    private val recyclerView: RecyclerView
) : Runnable {
    override fun run() {
        val overflows = recyclerView.canScrollHorizontally(1) || recyclerView.canScrollHorizontally(-1)
        holder.binding.iconLayer.visibility = if (overflows) View.VISIBLE else View.GONE
    }
}
