/*
 * Binds one left-menu row of three kinds (category, divider or main service), chosen by which
 * binding the holder was built with. Each constructor records a view type. bind later switches on
 * that type to cast both the stored binding and the incoming data, then fills the views and click
 * handlers.
 */
package menu

import android.graphics.Color
import android.view.ViewGroup
import com.si.simembers.databinding.ViewLeftMenuCategoryBinding
import com.si.simembers.databinding.ViewLeftMenuDividerBinding
import com.si.simembers.databinding.ViewLeftMenuMainServiceBinding
import com.si.simembers.model.LeftMenuResponse

class BasicViewHolder : LeftMenuViewHolder {

    /**
     * Set once by the constructor: 0 for category, 1 for divider, 2 for main service. bind relies
     * on it matching the runtime class of binding.
     */
    @JvmField val viewType: Int
    @JvmField val binding: Any

    constructor(binding: ViewLeftMenuDividerBinding) : super(binding.root) {
        this.viewType = 1
        this.binding = binding
    }

    constructor(binding: ViewLeftMenuMainServiceBinding) : super(binding.root) {
        this.viewType = 2
        this.binding = binding
    }

    constructor(binding: ViewLeftMenuCategoryBinding) : super(binding.root) {
        this.viewType = 0
        this.binding = binding
    }

    /**
     * Data of the wrong class for this holder's type is skipped by the safe casts, so the views
     * keep whatever they showed before.
     */
    override fun bind(data: Any?) {
        when (viewType) {
            0 -> {
                (data as? LeftMenuResponse.CategoryMenu)?.let {
                    (binding as ViewLeftMenuCategoryBinding).name.text = it.txt
                    itemView.setOnClickListener { _ -> openLink(it.linkUrl) }
                }
            }
            // The else branch below catches every other type, which the constructors only ever set
            // to 2.
            1 -> {
                (data as? DividerModel)?.let {
                    bindDivider(binding as ViewLeftMenuDividerBinding, it)
                }
            }
            else -> {
                (data as? LeftMenuResponse.MainServiceMenu)?.let {
                    bindMainService(binding as ViewLeftMenuMainServiceBinding, it)
                }
            }
        }
    }

    fun bindDivider(binding: ViewLeftMenuDividerBinding, data: DividerModel) {
        val params = binding.marginView.layoutParams as ViewGroup.MarginLayoutParams
        params.height = data.height
        params.marginStart = data.marginStart
        params.marginEnd = data.marginEnd
        // Reassigning the changed params makes the view apply the new height and margins.
        binding.marginView.layoutParams = params
        // An empty color string removes any background. Otherwise parseColor throws on a string it
        // cannot read.
        if (data.color.isEmpty())
            binding.marginView.background = null
        else
            binding.marginView.setBackgroundColor(Color.parseColor(data.color))
    }

    fun bindMainService(binding: ViewLeftMenuMainServiceBinding, data: LeftMenuResponse.MainServiceMenu) {
        binding.name.text = data.txt
        binding.subName.text = data.subTxt
        itemView.setOnClickListener { openLink(data.getActualLink()) }
    }

    companion object {
        /**
         * Matches the type that the category-binding constructor assigns.
         */
        const val CATEGORY_VIEW_TYPE = 0
    }
}
