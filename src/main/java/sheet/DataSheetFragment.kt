/*
 * Shows a full-height bottom sheet that lists banners parsed from a JSON string argument, each row
 * with text, subtext and a Glide-loaded image. onViewCreated builds the list once from the parsed
 * array. A tap on a row posts that banner's link on the event bus and then closes the sheet.
 */
package sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.events.LinkAction
import app.ui.events.LinkType
import app.ui.events.LiveEventBus
import app.ui2.BaseBottomSheetDialogFragment
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.si.simembers.R
import com.si.simembers.databinding.DialogMainBannerAllBinding
import com.si.simembers.databinding.ViewMainBannerAllItemBinding
import com.si.simembers.model.home.HomeMainBanner

/**
 * The "see all" sheet of the main banners (LinkType.MAIN_BANNER_ALL_VIEW): argument "data" is the
 * banners as JSON; a click opens the banner's link and closes the sheet.
 */
class DataSheetFragment : BaseBottomSheetDialogFragment() {

    override fun getLayoutResId() = R.layout.dialog_main_banner_all

    /**
     * When the sheet is shown through BottomSheetShowListener, true sets the sheet's height to
     * MATCH_PARENT.
     */
    override fun isFullHeight() = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = DialogMainBannerAllBinding.bind(view)
        // Gson returns null when the argument is missing, so banners is nullable, and the adapter
        // then falls back to an empty list, which gives an empty sheet.
        val banners = Gson().fromJson(arguments?.getString("data"), Array<HomeMainBanner>::class.java)
        binding.close.setOnClickListener { dismiss() }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = BannerAdapter(banners?.toList() ?: emptyList())
    }

    /**
     * Declared inner so that its click handler can call the fragment's dismiss.
     */
    inner class BannerAdapter(val items: List<HomeMainBanner>) : RecyclerView.Adapter<BannerHolder>() {
        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            BannerHolder(ViewMainBannerAllItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: BannerHolder, position: Int) {
            val banner = items[position]
            holder.binding.txt.text = banner.txt
            holder.binding.subTxt.text = banner.subTxt
            Glide.with(holder.binding.img).load(banner.imgPath).into(holder.binding.img)
            holder.binding.root.setOnClickListener {
                // Posts the link as LinkType.DEFAULT whatever the banner is, then closes the
                // sheet.
                LiveEventBus.sendLink(LinkAction(banner.linkUrl, LinkType.DEFAULT), true)
                dismiss()
            }
        }
    }

    class BannerHolder(val binding: ViewMainBannerAllItemBinding) : RecyclerView.ViewHolder(binding.root)
}
