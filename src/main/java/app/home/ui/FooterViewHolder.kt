/*
 * Renders the home list's footer module: a collapsible company-info block, a contact email, a row
 * of fixed link buttons and social icons, and a horizontal list of footer menu links. The click
 * listeners are wired once in init and read the link fields, which bind refreshes from the module
 * each time the holder is reused. A tap opens the most recently bound link and does nothing while
 * that link is null or empty. The expand state lives in isExpanded: bind copies it from the
 * module, and the flip button toggles it locally. The inner adapter shows the menu list, and its
 * layout manager, padding and decoration depend on whether the list holds five items or fewer.
 */
package app.home.ui

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.AppUtils
import com.si.simembers.R
import com.si.simembers.databinding.ViewCommonFooterModuleBinding
import com.si.simembers.databinding.ViewFooterListItemBinding
import com.si.simembers.model.Footer
import com.si.simembers.ui.main.ModuleData
import com.si.simembers.ui.main.footerData
import com.si.simembers.ui.main.viewholder.FooterFixedLayoutManager
import com.si.simembers.ui.main.viewholder.FooterScrollLayoutManager

class FooterViewHolder(private val binding: ViewCommonFooterModuleBinding) :
    BaseLiveViewHolder(binding.root) {

    /**
     * Holder-local expand flag. The flip click toggles it, but bind overwrites it from
     * module.isExpanded, so a toggle lasts only until the holder is bound again.
     */
    var isExpanded = false

    /**
     * These fields are filled in bind and read at click time by the handlers set up in init, so
     * the handlers never need to be re-created on rebind.
     */
    @JvmField var centerEmail: String? = null
    @JvmField var corporateLink: String? = null
    @JvmField var escrowServiceLink: String? = null
    @JvmField var personPolicyLink: String? = null
    @JvmField var guideLink: String? = null
    @JvmField var pcVersionLink: String? = null
    @JvmField var instaLink: String? = null
    @JvmField var facebookLink: String? = null
    @JvmField var youtubeLink: String? = null

    init {
        // Toggling flips the arrow icon and shows or hides the info body. The same two updates are
        // repeated at the end of bind so the view matches the restored flag.
        binding.companyInfoFlip.setOnClickListener {
            isExpanded = !isExpanded
            binding.companyInfoFlip.setImageResource(
                if (isExpanded)
                    R.drawable.icon_32_px_thin_arrow_up
                else
                    R.drawable.icon_32_px_thin_arrow_down
            )
            binding.companyInfoBody.visibility = if (!isExpanded) View.GONE else View.VISIBLE
        }
        binding.companyInfoEmailContainer.setOnClickListener {
            // A null or empty email makes the tap a no-op.
            if (!centerEmail.isNullOrEmpty()) {
                AppUtils.openMailWebApp(itemView.context, centerEmail)
            }
        }

        binding.bizInfoContainer.txt.text = "사업자정보확인"
        binding.bizInfoContainer.root.setOnClickListener {
            if (!corporateLink.isNullOrEmpty()) {
                // Each link is passed through WebUrl.appendSchemeIfNeed before
                // AppUtils.openBrowser. The same null-or-empty guard and call pattern repeat for
                // every button below.
                AppUtils.openBrowser(itemView.context, WebUrl.appendSchemeIfNeed(corporateLink))
            }
        }

        binding.escrowInfoContainer.txt.text = "에스크로서비스가입확인"
        binding.escrowInfoContainer.root.setOnClickListener {
            if (!escrowServiceLink.isNullOrEmpty()) {
                AppUtils.openBrowser(itemView.context, WebUrl.appendSchemeIfNeed(escrowServiceLink))
            }
        }

        binding.privacyPolicy.setOnClickListener {
            if (!personPolicyLink.isNullOrEmpty()) {
                AppUtils.openBrowser(itemView.context, WebUrl.appendSchemeIfNeed(personPolicyLink))
            }
        }

        binding.termOfUse.setOnClickListener {
            if (!guideLink.isNullOrEmpty()) {
                AppUtils.openBrowser(itemView.context, WebUrl.appendSchemeIfNeed(guideLink))
            }
        }

        binding.showPcVersion.setOnClickListener {
            if (!pcVersionLink.isNullOrEmpty()) {
                AppUtils.openBrowser(itemView.context, WebUrl.appendSchemeIfNeed(pcVersionLink))
            }
        }

        binding.snsInstagram.setOnClickListener {
            if (!instaLink.isNullOrEmpty()) {
                AppUtils.openBrowser(itemView.context, WebUrl.appendSchemeIfNeed(instaLink))
            }
        }

        binding.snsFacebook.setOnClickListener {
            if (!facebookLink.isNullOrEmpty()) {
                AppUtils.openBrowser(itemView.context, WebUrl.appendSchemeIfNeed(facebookLink))
            }
        }

        binding.snsYoutube.setOnClickListener {
            if (!youtubeLink.isNullOrEmpty()) {
                AppUtils.openBrowser(itemView.context, WebUrl.appendSchemeIfNeed(youtubeLink))
            }
        }
    }

    override fun bind(data: Any, position: Int) {
        // Unchecked cast: data of any other type throws ClassCastException.
        val module = data as ModuleData.FooterModule
        isExpanded = module.isExpanded
        val footer = module.footerData
        centerEmail = footer.footerInfo.centerEmail
        corporateLink = footer.footerInfo.corporateLink
        escrowServiceLink = footer.footerInfo.escrowServiceLink
        personPolicyLink = footer.footerInfo.personPolicyLink
        guideLink = footer.footerInfo.guideLink
        pcVersionLink = footer.footerInfo.pcVersionLink
        instaLink = footer.footerInfo.instaLink
        facebookLink = footer.footerInfo.facebookLink
        youtubeLink = footer.footerInfo.youtubeLink
        // Builds the multi-line company text from the footer info fields, with the address first
        // and one labelled field per line. A null field is rendered as the text "null" by the
        // string templates.
        val centerText = footer.footerInfo.let {
            """${it.companyAdd}
대표이사 : ${it.chiefNm}
사업자등록번호 : ${it.corporateNum}
통신판매업 신고번호 : ${it.orderReportNum}
개인정보보호책임자 : ${it.personReportChief}
호스팅사업자 : ${it.hostingCompany}
고객센터(유료) : ${it.centerTel}""".trimIndent()
        }
        binding.companyInfoText.text = centerText
        binding.companyInfoEmail.text = "이메일 : ${footer.footerInfo.centerEmail}"

        // A null list is treated as empty, which gives the fixed layout with zero items.
        val footerList = footer.footerInfo.footerList ?: emptyList()
        // Five or fewer items use FooterFixedLayoutManager, which is given the count; more items
        // use FooterScrollLayoutManager. For example, 5 items take the fixed layout and 6 take the
        // scroll layout, where FooterItemViewHolder also switches item width to WRAP_CONTENT.
        val isFixable = footerList.size <= 5
        binding.footerLinkList.layoutManager = if (isFixable)
            FooterFixedLayoutManager(itemView.context, footerList.size)
        else
            FooterScrollLayoutManager(itemView.context)

        // Removing first keeps the shared decoration from being attached more than once when the
        // holder is rebound into the scroll case repeatedly. Removing a decoration that is not
        // attached has no effect.
        binding.footerLinkList.removeItemDecoration(itemDecoration)
        if (isFixable) {
            val layoutParams = binding.footerLinkList.layoutParams as ConstraintLayout.LayoutParams
            // Horizontal padding is about two thirds of spaceLarge. At density 3.0, spaceLarge is
            // 42 px, so 42 * 0.67 = 28.14, which truncates to 28 px per side.
            val marginHorizontal = (spaceLarge * 0.67).toInt()

            binding.footerLinkList.setPadding(marginHorizontal, 0, marginHorizontal, 0)
        } else {
            binding.footerLinkList.addItemDecoration(itemDecoration)
        }
        // A new adapter is created on every bind, so the list always reflects the current
        // footerList.
        binding.footerLinkList.adapter = FooterAdapter(footerList)

        // Syncs the arrow icon and body visibility with the flag just restored from the module.
        binding.companyInfoFlip.setImageResource(
            if (isExpanded)
                R.drawable.icon_32_px_thin_arrow_up
            else
                R.drawable.icon_32_px_thin_arrow_down
        )
        binding.companyInfoBody.visibility = if (!isExpanded) View.GONE else View.VISIBLE
    }

    /**
     * Single-view-type adapter: each row shows menuNm and stores menuLink on its holder for the
     * click listener.
     */
    class FooterAdapter(private val footers: List<Footer>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        companion object {
            const val VIEW_TYPE = 0
        }

        override fun getItemCount(): Int {
            return footers.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // onCreateViewHolder creates only FooterItemViewHolder, which this cast expects.
            val vh = holder as FooterItemViewHolder
            val footer = footers[position]
            vh.menuLink = footer.menuLink
            vh.binding.content.text = footer.menuNm
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            val binding = ViewFooterListItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return FooterItemViewHolder(binding)
        }

        /**
         * Declared inner so that init can read footers.size. The click listener is built once per
         * holder and given the holder itself, whose menuLink changes on each bind.
         */
        inner class FooterItemViewHolder(val binding: ViewFooterListItemBinding) :
            RecyclerView.ViewHolder(binding.root) {

            var menuLink: String? = null

            init {
                itemView.setOnClickListener(ItemClickListener(this))
                // With more than five items (the scroll layout), rows wrap their content width.
                // This threshold matches isFixable in bind.
                if (footers.size > 5) {
                    itemView.layoutParams.width = ConstraintLayout.LayoutParams.WRAP_CONTENT
                }
            }
        }
    }

    companion object {
        /**
         * Converts dp to px with the system display density, once per process. At density 3.0,
         * spaceSmall is 12 px and spaceLarge is 42 px.
         */
        val spaceSmall = (4 * Resources.getSystem().displayMetrics.density).toInt()
        val spaceLarge = (14 * Resources.getSystem().displayMetrics.density).toInt()
    }

    /**
     * One decoration instance per holder, so bind can remove and re-add the same object.
     */
    private val itemDecoration =
        SpacingItemDecoration(
            spaceSmall,
            spaceLarge,
            spaceLarge,
            1
        )
}
