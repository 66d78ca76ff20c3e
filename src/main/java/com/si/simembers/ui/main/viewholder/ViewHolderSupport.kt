/*
 * Gives the Kotlin holders of this package short names for what the module data, AndroidX and
 * app.ui.UiUtilsKt already hold. Each property forwards to an existing field, and both scrollPager
 * functions call UiUtilsKt.scrollPager. HighlightImageTarget adds a dim foreground to a
 * Glide-loaded image.
 */
package com.si.simembers.ui.main.viewholder

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.ui.UiUtilsKt
import com.bumptech.glide.request.target.ImageViewTarget
import com.si.simembers.R
import com.si.simembers.ui.main.ModuleData

// The names the Kotlin holders of this package read, for what app.ui.UiUtilsKt, AndroidX and the
// module data hold.

fun ViewPager2.scrollPager(item: Int, animate: Boolean) = UiUtilsKt.scrollPager(this, item, animate)

/**
 * Both functions would compile to static scrollPager(ViewPager2, int, boolean) in this file's
 * class; the JVM name keeps them apart.
 */
@JvmName("scrollPagerOf")
fun scrollPager(pager: ViewPager2, item: Int, animate: Boolean) = UiUtilsKt.scrollPager(pager, item, animate)

/**
 * Returns null when neither the view nor any ancestor has a lifecycle owner set.
 */
fun View.findLifecycleOwner(): LifecycleOwner? = findViewTreeLifecycleOwner()

val ModuleData.HighlightModule.highlight get() = highLight
val ModuleData.MarketingBannerModule.banners get() = banner
val ModuleData.BannerModuleData.banners get() = banner

/** The holders keep their page in the module's state map, which the module creates mutable. */
@Suppress("UNCHECKED_CAST")
val ModuleData.MarketingBannerModule.extras get() = state as MutableMap<String, Any>

/**
 * The cast fails with an exception if state is null or is not a map; it does not copy the map, so
 * writes go to the module's own map.
 */
@Suppress("UNCHECKED_CAST")
val ModuleData.BannerModuleData.extras get() = state as MutableMap<String, Any>

/** Highlight brand image: the dim foreground goes on once the image has loaded. */
class HighlightImageTarget(private val holder: RecyclerView.ViewHolder, imageView: ImageView) :
    ImageViewTarget<Drawable>(imageView) {
    override fun setResource(resource: Drawable?) {
        // Glide passes null when a load starts or is cleared, which takes the dim off; each loaded
        // image gets a new ColorDrawable.
        view.foreground = resource?.let { ColorDrawable(holder.itemView.context.getColor(R.color.good_item_dim)) }
        view.setImageDrawable(resource)
    }
}

/**
 * Plain renames of the goods deal's fields, e.g. price is custSalePrc and discountRate is dcRate.
 */
val ModuleData.GoodsModule.goodsData get() = deal
val ModuleData.GoodsModule.positionListener get() = callback
val ModuleData.GoodsModule.GoodsData.mainLinkUrl get() = linkUrl
val ModuleData.GoodsModule.GoodsData.endTime get() = saleEndDtime
val ModuleData.GoodsModule.GoodsData.mainImageUrl get() = imgPath
val ModuleData.GoodsModule.GoodsData.logoUrl get() = brandLogoPath
val ModuleData.GoodsModule.GoodsData.price get() = custSalePrc
val ModuleData.GoodsModule.GoodsData.discountRate get() = dcRate
val ModuleData.GoodsModule.GoodsData.title get() = txt
val ModuleData.GoodsModule.GoodsData.subText get() = subTxt
val ModuleData.GoodsModule.GoodsData.flags get() = flagList
val ModuleData.BestPopularCategoryTabExpandData.payload get() = data
