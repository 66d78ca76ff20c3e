/*
 * Renders a diffed list of notification rows in two layouts, chosen by each entry's view type.
 * DIFF matches entries by id and compares them by equality, so ListAdapter redraws only the rows
 * that changed. A Boolean payload updates only the unread marker and does not rebind the text.
 * Clicks are wired once per holder at creation and report the row's current adapter position.
 */
package notify

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.si.simembers.databinding.ViewNotifyEmptyBinding
import com.si.simembers.databinding.ViewNotifyItemBinding
import com.si.simembers.model.NotifyDataSet
import com.si.simembers.model.NotifyViewType

/**
 * The push history of NotifyActivity: one row per push (ITEM) or the single EMPTY row. A tap hands
 * the row's position to onItemClick; a Boolean payload redraws only the unread mark.
 */
class NotifyAdapter(private val onItemClick: (Int) -> Unit) :
    ListAdapter<NotifyDataSet, RecyclerView.ViewHolder>(DIFF) {

    class ItemHolder(val binding: ViewNotifyItemBinding) : RecyclerView.ViewHolder(binding.root)
    class EmptyHolder(binding: ViewNotifyEmptyBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The enum ordinal serves as the RecyclerView view type, which onCreateViewHolder compares
     * with EMPTY.
     */
    override fun getItemViewType(position: Int) = getItem(position).viewType.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == NotifyViewType.EMPTY.ordinal) {
            return EmptyHolder(ViewNotifyEmptyBinding.inflate(inflater, parent, false))
        }
        val holder = ItemHolder(ViewNotifyItemBinding.inflate(inflater, parent, false))
        // Reading bindingAdapterPosition at tap time, not at creation, keeps the index right after
        // rows move; NO_POSITION, which occurs during removal, is skipped.
        holder.itemView.setOnClickListener {
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) onItemClick(position)
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // Only the last payload counts: for payloads [true, false] the mark is hidden. Non-Boolean
        // or empty payloads fall back to a full bind.
        val unread = payloads.lastOrNull() as? Boolean
        if (holder is ItemHolder && unread != null) holder.binding.unRead.visibility = if (unread) View.VISIBLE else View.GONE
        else onBindViewHolder(holder, position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val push = getItem(position).data
        // Empty rows, and entries without data, get nothing bound.
        if (holder !is ItemHolder || push == null) return
        holder.binding.title.text = push.title
        holder.binding.content.text = push.content
        holder.binding.date.text = push.date
        // Only an opened value of N, in either case, shows the mark: "n" shows it and "Y" hides
        // it.
        holder.binding.unRead.visibility = if (push.opened.equals("N", ignoreCase = true)) View.VISIBLE else View.GONE
    }

    companion object {
        val DIFF = object : DiffUtil.ItemCallback<NotifyDataSet>() {
            override fun areItemsTheSame(oldItem: NotifyDataSet, newItem: NotifyDataSet) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: NotifyDataSet, newItem: NotifyDataSet) = oldItem == newItem
        }
    }
}
