package app.home.ui

import android.text.Spannable
import android.view.View
import app.ui.UiUtilsKt
import com.si.simembers.ui.main.ModuleData

// The names the Kotlin module holders read, for what the module data and app.ui.UiUtilsKt hold.

val ModuleData.BigPromoMainBannerData.banner get() = bigPromoMainBanner
val ModuleData.LiveInstagramModule.tabs get() = list
val ModuleData.EventEmptyData.text get() = txt
val ModuleData.BestPrdEmptyData.text get() = txt
val ModuleData.JustModuleTitleData.topMargin get() = marginTop

fun screenWidth(): Int = UiUtilsKt.screenWidth()

fun View.setSizeDp(width: Int, height: Int) = UiUtilsKt.setSizeDp(this, width, height)

fun highlightText(text: String, highlightText: String, highlightColorId: Int, imgDrawableId: Boolean): Spannable =
    UiUtilsKt.highlightText(text, highlightText, highlightColorId, imgDrawableId)

/** The event header row carries no link of its own: its clicks open Hosts.BENEFIT. */
val ModuleData.EventItemHeaderData.linkUrl: String? get() = null

