package eventfilter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.si.simembers.R

/**
 * The event filter sheet's rows: headers, benefit chips (two a row), a spacer, a divider and
 * brands. A tap on a benefit or a brand toggles its selection.
 */
class EventFilterAdapter : ListAdapter<ListItem, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<ListItem>() {
    override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem) = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem) = oldItem == newItem
}) {
    /** The rows shown now. */
    @JvmField
    var items: List<ListItem> = emptyList()

    override fun onCurrentListChanged(previousList: MutableList<ListItem>, currentList: MutableList<ListItem>) {
        items = currentList
    }

    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is ListItem.Benefit -> R.layout.view_event_filter_benefit_item
        is ListItem.Brand -> TYPE_BRAND
        is ListItem.TitleHeader -> TYPE_HEADER
        else -> TYPE_LINE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = when (viewType) {
            R.layout.view_event_filter_benefit_item -> LayoutInflater.from(parent.context).inflate(viewType, parent, false)
            TYPE_LINE -> View(parent.context)
            else -> TextView(parent.context).apply { setPadding(24, 24, 24, 24); setTextColor(Color.BLACK) }
        }
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        when (val item = getItem(position)) {
            is ListItem.TitleHeader -> (view as TextView).text = item.title
            is ListItem.Benefit -> bindChoice(holder, item.beneTagName, item.selected) { item.selected = !item.selected }
            is ListItem.Brand -> bindChoice(holder, "${item.brandName} (${item.count})", item.selected) { item.selected = !item.selected }
            is ListItem.Divider -> line(view, if (item.height > 0) item.height else 1, Color.LTGRAY)
            is ListItem.Spacer -> line(view, if (item.height > 0) item.height else 24, Color.TRANSPARENT)
        }
    }

    private fun bindChoice(holder: RecyclerView.ViewHolder, text: String, selected: Boolean, toggle: () -> Unit) {
        val view = holder.itemView as TextView
        view.text = text
        view.isSelected = selected
        view.setBackgroundColor(if (selected) Color.LTGRAY else Color.TRANSPARENT)
        view.setOnClickListener {
            toggle()
            notifyItemChanged(holder.bindingAdapterPosition)
        }
    }

    private fun line(view: View, height: Int, color: Int) {
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        view.setBackgroundColor(color)
    }

    private companion object {
        const val TYPE_HEADER = 1
        const val TYPE_BRAND = 2
        const val TYPE_LINE = 3
    }
}
