/*
 * One holder class serves several simple home modules. Each constructor takes a different
 * view-binding type, stores it untyped and records an integer type code. bind switches on that
 * code, casts the binding back to the matching type and applies the module data. Each binding type
 * is therefore tied to one branch, and bind must receive data of the kind that branch expects.
 * Some branches check with is and skip a mismatch, while others cast directly and throw
 * ClassCastException.
 */
package app.home.ui

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.AppUtils
import com.bumptech.glide.Glide
import com.si.simembers.R
import com.si.simembers.databinding.ViewBestPrdEmptyBinding
import com.si.simembers.databinding.ViewBestViewKeywordDividerModuleBinding
import com.si.simembers.databinding.ViewCommonDividerModuleBinding
import com.si.simembers.databinding.ViewCommonSpacerModuleBinding
import com.si.simembers.databinding.ViewEventEmptyModuleBinding
import com.si.simembers.databinding.ViewJustTitleBinding
import com.si.simembers.databinding.ViewLiveInstagramTypeBinding
import com.si.simembers.databinding.ViewLiveInstagramTypeItemBinding
import com.si.simembers.databinding.ViewUnknownModuleItemBinding
import com.si.simembers.model.live.SnsTab
import com.si.simembers.ui.main.ModuleData

class MultiTypeViewHolder : BaseLiveViewHolder {

    companion object {
        const val TYPE_BEST_PRD_EMPTY = 0
    }

    /**
     * Type code fixed by the constructor. Only 0 has a named constant; the others are literals
     * that must match the when branches in bind.
     */
    private val viewType: Int
    /**
     * Held as Any; bind casts it back to the binding type implied by viewType.
     */
    private val binding: Any

    constructor(binding: ViewBestPrdEmptyBinding) : super(binding.root) {
        this.binding = binding
        this.viewType = TYPE_BEST_PRD_EMPTY
    }

    constructor(binding: ViewLiveInstagramTypeBinding) : super(binding.root) {
        this.binding = binding
        this.viewType = 4
    }

    constructor(binding: ViewCommonDividerModuleBinding) : super(binding.root) {
        this.binding = binding
        this.viewType = 2
    }

    constructor(binding: ViewCommonSpacerModuleBinding) : super(binding.root) {
        this.binding = binding
        this.viewType = 5
    }

    constructor(binding: ViewEventEmptyModuleBinding) : super(binding.root) {
        this.binding = binding
        this.viewType = 3
    }

    constructor(binding: ViewJustTitleBinding) : super(binding.root) {
        this.binding = binding
        this.viewType = 7
    }

    constructor(binding: ViewBestViewKeywordDividerModuleBinding) : super(binding.root) {
        this.binding = binding
        this.viewType = 1
    }

    constructor(binding: ViewUnknownModuleItemBinding) : super(binding.root) {
        this.binding = binding
        this.viewType = 6
    }

    override fun bind(data: Any, position: Int) {
        // Constructor-to-branch mapping: 4 is the Instagram pair, 2 the divider, 5 the spacer, 6
        // the unknown module, 3 the event-empty text, 7 the title, and 0 the best-product empty
        // text.
        when (viewType) {
            4 -> {
                if (data is ModuleData.LiveInstagramModule) {
                    bindTabItems(data.tabs)
                }
            }
            2 -> {
                // Unchecked cast. The module's topMargin and height are written into the divider's
                // existing LayoutParams object.
                val module = data as ModuleData.CommonDividerData
                with((binding as ViewCommonDividerModuleBinding).divider.layoutParams as ConstraintLayout.LayoutParams) {
                    topMargin = module.topMargin
                    height = module.height
                }
            }
            5 -> {
                // Only FooterModule2 data sets the spacer height; any other data leaves it
                // unchanged.
                if (data is ModuleData.FooterModule2) {
                    with((binding as ViewCommonSpacerModuleBinding).spacer.layoutParams) {
                        height = data.height
                    }
                }
            }
            6 -> {
                val context = (binding as ViewUnknownModuleItemBinding).root.context
                // Shows a toast with the adapter position of the unrecognised module.
                AppUtils.showToast(context, "Check unknown module: $position")
            }
            3 -> {
                // Unchecked cast: data of any other type throws ClassCastException.
                val module = data as ModuleData.EventEmptyData
                (binding as ViewEventEmptyModuleBinding).text.setText(module.text)
            }
            7 -> {
                if (data is ModuleData.JustModuleTitleData) {
                    with((binding as ViewJustTitleBinding).title) {
                        text = data.title
                        val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
                        // A topMargin of 0 selects a default of 48 dp (for example, 96 px at
                        // density 2.0); any other value is used as given. Reassigning layoutParams
                        // applies the changed margin to the view.
                        layoutParams.topMargin =
                            if (data.topMargin == 0)
                                (48 * Resources.getSystem().displayMetrics.density).toInt()
                            else
                                data.topMargin
                        this.layoutParams = layoutParams
                    }
                }
            }
            TYPE_BEST_PRD_EMPTY -> {
                if (data is ModuleData.BestPrdEmptyData) {
                    (binding as ViewBestPrdEmptyBinding).txt.setText(data.text)
                }
            }
        }
    }

    /**
     * Fills two slots from the first two list entries. A slot whose entry is missing or has a null
     * or empty imgPath is made INVISIBLE, which keeps its layout space. For example, a one-item
     * list hides only the right slot, and a null list hides both.
     */
    fun bindTabItems(list: List<SnsTab.SnsTabItem>?) {
        with(binding as ViewLiveInstagramTypeBinding) {
            val left = list?.getOrNull(0)
            if (left?.imgPath.isNullOrEmpty()) {
                leftItem.root.visibility = View.INVISIBLE
            } else {
                leftItem.root.visibility = View.VISIBLE
                bindTabItem(leftItem, list?.getOrNull(0))
            }
            val right = list?.getOrNull(1)
            if (right?.imgPath.isNullOrEmpty()) {
                rightItem.root.visibility = View.INVISIBLE
            } else {
                rightItem.root.visibility = View.VISIBLE
                bindTabItem(rightItem, list?.getOrNull(1))
            }
        }
    }

    fun bindTabItem(binding: ViewLiveInstagramTypeItemBinding, item: SnsTab.SnsTabItem?) {
        // Fixes the image size before Glide loads into it. The click listener is rebuilt on each
        // call with the current item.
        binding.img.setSizeDp(152, 232)
        Glide.with(itemView.context)
            .load(item?.imgPath)
            .placeholder(R.drawable.placeholder_2x3)
            .into(binding.img)
        binding.txt.text = item?.title
        binding.root.setOnClickListener(ItemClickListener(item))
    }
}
