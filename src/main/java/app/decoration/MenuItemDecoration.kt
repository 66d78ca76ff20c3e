package app.decoration

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Spacing between the brand quick-menu items: 4dp on each side of every item. */
class MenuItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val space = (4 * Resources.getSystem().displayMetrics.density).toInt()
        outRect.set(space, 0, space, 0)
    }
}
