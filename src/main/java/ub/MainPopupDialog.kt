/*
 * Shows a dialog that pages through popup images in a ViewPager2, with the current page driving a
 * dot indicator. Each page loads its image with Glide. Tapping an image that has a non-empty link
 * asks the hosting WebNavActivity to open it and then closes the dialog. The close button only
 * dismisses, while the checkbox first records today's date in the app preferences and then
 * dismisses.
 */
package ub

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.clearcache.WebNavActivity
import app.settings.AppConfig
import com.bumptech.glide.Glide
import com.si.simembers.databinding.DialogMainPopupBinding
import com.si.simembers.databinding.ViewMainPopupItemBinding
import com.si.simembers.model.home.MainPopup
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The main popup (arg "data": the home response's MainPopup): its images paged with a dash
 * indicator; an image opens its link. "Close for today" stores today (yyyyMMdd) as the close
 * date (AppConfig.getMainPopupCloseDate), so MainActivity skips the popup until tomorrow.
 */
class MainPopupDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogMainPopupBinding.inflate(inflater, container, false)
        @Suppress("DEPRECATION")
        val items = (arguments?.getSerializable("data") as? MainPopup)?.toList() ?: emptyList()
        binding.viewPager.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(ViewMainPopupItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val item = items[position]
                // Binds the inflated page view again, because the anonymous holder keeps no
                // binding.
                val itemBinding = ViewMainPopupItemBinding.bind(holder.itemView)
                Glide.with(itemBinding.img).load(item.imgPath).into(itemBinding.img)
                itemBinding.img.setOnClickListener {
                    val link = item.linkUrl
                    if (!link.isNullOrEmpty()) {
                        (activity as? WebNavActivity)?.openLink(link)
                        dismiss()
                    }
                }
            }

            override fun getItemCount() = items.size
        }
        // The dots are built for the page count before any page is selected; onPageSelected then
        // moves the current dot, so swiping to the third page marks index 2.
        binding.indicator.setupDots(items.size)
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = binding.indicator.setCurrentIndexDot(position)
        })
        binding.close.setOnClickListener { dismiss() }
        binding.todayCloseCheckBox.setOnClickListener {
            // Formats the current date as year, month and day digits with no separators, eight
            // characters in all.
            val today = SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(Date())
            // apply writes the preference in the background, so the dialog closes without waiting
            // for the write.
            AppConfig.getPrefs().edit().putString("pref_when_main_notice_viewed", today).apply()
            dismiss()
        }
        return binding.root
    }
}
