package benefit

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.events.LinkAction
import app.ui.events.LinkType
import app.ui.events.LiveEventBus
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.si.simembers.R

/** The name the click dispatcher gives the benefit sheet. */
typealias BenefitBottomSheet = BenefitSheetFragment

/**
 * The Benefit tab's sheet (LinkType.BENEFIT_POPUP): arguments "type" (from the page's
 * benefittoast link) and "tabScheme" (the tab that asked). Apply sends BENEFIT_APPLY for that
 * tab, which runs the tab page's script, then closes the sheet.
 */
class BenefitSheetFragment : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val tabScheme = arguments?.getString("tabScheme") ?: ""
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(48, 48, 48, 48)
            addView(TextView(context).apply { setText(R.string.str_offer) })
            addView(Button(context).apply {
                setText(R.string.str_apply)
                setOnClickListener {
                    LiveEventBus.sendLink(LinkAction(LinkType.BENEFIT_APPLY, tabScheme), true)
                    dismiss()
                }
            })
        }
    }
}
