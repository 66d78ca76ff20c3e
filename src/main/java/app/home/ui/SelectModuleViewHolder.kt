package app.home.ui

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.events.LiveEventBus
import com.bumptech.glide.Glide
import com.si.simembers.R
import com.si.simembers.databinding.ViewCommonSelectModuleBinding
import com.si.simembers.databinding.ViewCommonSelectModuleItemBinding
import com.si.simembers.ui.main.ModuleData

class SelectModuleViewHolder(
    val binding : ViewCommonSelectModuleBinding
): BaseLiveViewHolder(binding.root) {

    companion object {
        /**
         * Computed once from the system density when the class loads, then shared by every holder.
         */
        private val itemSpacing = (24 * Resources.getSystem().displayMetrics.density).toInt()
    }

    init {
        binding.menuList.apply {
            layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                bottomMargin = (15 * Resources.getSystem().displayMetrics.density).toInt()
            }

            layoutManager =
                LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

            //104dp 아이템 3개 사이에 남는 간격
            val itemWidth = (104 * Resources.getSystem().displayMetrics.density).toInt()
            // Leftover width after three 104dp items and two 24dp gaps, halved. At density 2.75 on
            // a 1080px screen: (1080 - 132 - 858) / 2 = 45. It goes negative when three items
            // don't fit.
            val width = (screenWidth()
                    - itemSpacing * 2
                    - itemWidth * 3
                    ) / 2

            // Added in init rather than bind, so a recycled holder never stacks a second
            // decoration.
            addItemDecoration(
                SpacingItemDecoration(
                    width,
                    itemSpacing,
                    itemSpacing,
                    1
                )
            )
        }
    }

    override fun bind(data: Any, position: Int) {
        //00. Init
        val module = data as ModuleData.SelectModuleData

        binding.menuList.apply {
            // A fresh adapter on every bind, so a recycled holder shows only this module's items.
            adapter = SelectModuleAdapter(module.menuList)
        }
    }

    class SelectModuleAdapter(
        val list : List<ModuleData.SelectModuleData.Menu>
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount(): Int {
            return list.size
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            return SelectModuleItemViewHolder(
                ViewCommonSelectModuleItemBinding.inflate(
                 LayoutInflater.from(parent.context),
                parent,
                false
                )
            )
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            //00. Init
            val viewHolder = holder as SelectModuleItemViewHolder
            val item = list[position]
            val binding = viewHolder.binding

            viewHolder.item = item

            binding.let {
                //아이콘
                Glide.with(it.image)
                    .load(item.idRes)
                    .into(it.image)
                // Selection switches the icon tint and the card colour together: white on
                // black_131922 when selected, black on gray_f8f8f8 otherwise.
                it.image.setColorFilter(
                    binding.root.context.getColor(
                        if(item.isSelected) {
                            R.color.white
                        } else {
                            R.color.black
                        }
                    )
                )

                it.imageWrap.setCardBackgroundColor(
                    binding.root.context.getColor(
                        if(item.isSelected) {
                            R.color.black_131922
                        } else {
                            R.color.gray_f8f8f8
                        }
                    )
                )

                it.name.text = item.txt
            }
        }

        inner class SelectModuleItemViewHolder(
            val binding : ViewCommonSelectModuleItemBinding
        ) : RecyclerView.ViewHolder(binding.root) {

            /**
             * Reassigned on every bind, so it matches the row this holder currently shows.
             */
            var item : ModuleData.SelectModuleData.Menu? = null

            init {
                itemView.setOnClickListener {
                    item?.let { LiveEventBus.sendTab(it.type, true) }
                }
            }
        }
    }
}
