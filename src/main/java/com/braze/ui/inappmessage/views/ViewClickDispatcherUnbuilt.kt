/*
 * Routes clicks for the app's own rows and bars through the same type-code scheme. Code 5 pairs
 * the main binding with the activity, and code 10 pairs a link dialog row with its dialog. Code 17
 * pairs an item adapter with a row, and code 25 pairs a bottom sheet row with its sheet. onClick
 * casts the stored pair back and calls the companion's handleClick overload for that pair. The
 * when has no else, so a code outside these four does nothing.
 */
package com.braze.ui.inappmessage.views

import com.si.simembers.MainActivity
import com.si.simembers.databinding.ActivityMainBinding
import app.ui.events.LinkAction
import app.ui.events.LinkType
import app.ui.events.LiveEventBus
import linkdialog.LinkListDialog
import linksheet.LinkBottomSheet
import logging.Logger
import module.ItemListModuleHolder

/**
 * ViewClickDispatcher's own click types 5, 10, 17 and 25, moved here from ViewClickDispatcher.kt
 * unchanged: nothing in the app constructs them, and they name classes that exist nowhere in it
 * (linkdialog.LinkListDialog, module.ItemListModuleHolder, linksheet.LinkBottomSheet) or members
 * no class holds (MainViewModel.tabReselected, a tab fragment's getCurrentTab). Excluded from the
 * build (README, "Files left out of the build").
 */
class ViewClickDispatcherUnbuilt private constructor(private val type: Int, private val target: Any, private val payload: Any) : android.view.View.OnClickListener {
    constructor(it: ActivityMainBinding, activity: MainActivity) : this(5, it, activity)
    constructor(url: LinkListDialog.ItemViewHolder, holder: LinkListDialog) : this(10, url, holder)
    constructor(it: ItemListModuleHolder.ItemAdapter, holder: ItemListModuleHolder.ItemAdapter.ItemViewHolder) : this(17, it, holder)
    constructor(position: LinkBottomSheet.LinkViewHolder, itemType: LinkBottomSheet) : this(25, position, itemType)

    override fun onClick(view: android.view.View) {
        when (type) {
            5 -> {
                val it = target as ActivityMainBinding
                val activity = payload as MainActivity
                handleClick(it, activity)
            }
            10 -> {
                val url = target as LinkListDialog.ItemViewHolder
                val holder = payload as LinkListDialog
                handleClick(url, holder)
            }
            17 -> {
                val it = target as ItemListModuleHolder.ItemAdapter
                val holder = payload as ItemListModuleHolder.ItemAdapter.ItemViewHolder
                handleClick(it, holder)
            }
            25 -> {
                val position = target as LinkBottomSheet.LinkViewHolder
                val itemType = payload as LinkBottomSheet
                handleClick(position, itemType)
            }
        }
    }

    companion object {
        /**
         * Calls b(true, false, true) on the app bar first, then acts on the current tab fragment.
         * When there is no such fragment, this is only logged and nothing more happens. Otherwise
         * the fragment scrolls to the top before its current tab is passed to tabReselected.k.
         */
        private fun handleClick(it: ActivityMainBinding, activity: MainActivity) {
            it.appBarLayout.b(true, false, true)
            activity.getCurrentTabFragment().takeIf { fragment ->
                if (fragment == null) Logger.info("tabpager fragment null!")
                fragment != null
            }?.let { fragment ->
                fragment.scrollToTop()
                activity.getViewModel().tabReselected.k(fragment.getCurrentTab())
            }
        }

        private fun handleClick(url: LinkListDialog.ItemViewHolder, holder: LinkListDialog) {
            // When linkUrl is null, the elvis return leaves before anything is sent, so the dialog
            // is not dismissed either.
            LiveEventBus.sendLink(LinkAction(url.linkUrl ?: return, LinkType.DEFAULT), true)
            holder.dismiss()
        }

        /**
         * Unlike the dialog handler, the sheet is dismissed even when the row has no link.
         */
        private fun handleClick(holder: LinkBottomSheet.LinkViewHolder, sheet: LinkBottomSheet) {
            holder.linkUrl?.let {
                LiveEventBus.sendLink(LinkAction(it, LinkType.DEFAULT), true)
            }
            sheet.dismiss()
        }

        private fun handleClick(it: ItemListModuleHolder.ItemAdapter, holder: ItemListModuleHolder.ItemAdapter.ItemViewHolder) {
            // The position is read when the click happens, not when the row was bound, so rows
            // that moved since binding report where they are now.
            it.onItemClick.invoke(holder.getBindingAdapterPosition())
        }
    }
}
