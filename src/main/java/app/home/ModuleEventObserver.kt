/*
 * Observer that turns values posted to it into module lists for an EventListFragment, and
 * eventType decides how each value is read: 0 is a consumable menu-type selection, 2 a consumable
 * category tab click, 1 a list of consumable response events, and any other value a plain list of
 * responses. Every branch unwraps with unchecked casts, so the posted value must match the shape
 * its eventType implies. The selection branches reset the presenter's paging and filter before
 * calling loadMenu, whose results come back through the response branches. Those branches build
 * modules in one order: category menu, banner and divider from the main response, then a header
 * with either items or an empty message, and finally decorateModules and setModules.
 */
package app.home

import android.content.res.Resources
import androidx.lifecycle.Observer
import app.logging.Logger
import com.si.simembers.model.CommonBeltBanner
import com.si.simembers.model.event.EventAllListResponse
import com.si.simembers.model.event.EventMainResponse
import com.si.simembers.ui.main.ModuleData
import com.si.simembers.ui.main.ModuleData.CommonDividerData
import com.si.simembers.ui.main.ModuleData.EventCategoryTabCollapseData
import com.si.simembers.ui.main.ModuleData.EventCategoryTabExpandData
import com.si.simembers.ui.main.ModuleData.EventItemHeaderData
import com.si.simembers.ui.main.ModuleData.EventMenuData.EventMenuType
import com.si.simembers.ui.main.ModuleData.MarketingBannerModule
import app.data.AppState
import app.ui.events.ConsumableEvent
import eventfilter.DispCtg

class ModuleEventObserver(val target: EventListFragment, val eventType: Int) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        when (eventType) {
            // menu type selected
            0 -> {
                (t as ConsumableEvent<EventMenuType>).take()?.let { menuType ->
                    target.apply {
                        // Shows tab loading before the reload; stopTabLoading is called when the
                        // response branches run.
                        startTabLoading()
                        presenter.resetPaging()
                        presenter.menuType = menuType
                        // A new menu type starts from a fresh DispCtg, marked selected, with the
                        // tab collapsed (false).
                        presenter.selectedMenu = DispCtg("전체", "", true) to false
                        presenter.resetFilter()
                        presenter.loadMenu(menuType)
                    }
                }
            }

            // category tab clicked
            2 -> {
                (t as ConsumableEvent<Pair<DispCtg, Boolean>>).take()?.let { pair: Pair<DispCtg, Boolean> ->
                    Logger.d("selected: ${pair.first.categoryName}, isExpand: ${pair.second}")
                    target.run {
                        // A different categoryNo means a new category and a reload; the same
                        // categoryNo with a different flag only toggles the tab's expanded state.
                        val menuChanged = presenter.selectedMenu.first.categoryNo != pair.first.categoryNo
                        val expandChanged = presenter.selectedMenu.second != pair.second
                        // The new selection is stored before branching, so loadMenu and later
                        // clicks compare against it.
                        presenter.selectedMenu = pair
                        // Index of the single category tab module, whichever of its two forms is
                        // shown.
                        val index =
                            adapter.items.indexOfFirst { it is EventCategoryTabExpandData || it is EventCategoryTabCollapseData }
                        if (menuChanged) {
                            startTabLoading()
                            presenter.resetPaging()
                            presenter.resetFilter()
                            presenter.loadMenu(presenter.menuType)
                        } else if (expandChanged) {
                            // Builds a new list from deep copies, swaps the tab module at the same
                            // index for its other form, and submits the whole list again without a
                            // reload.
                            val newData = adapter.items.map { it.deepCopy() }.toMutableList()
                            val removed = newData.removeAt(index)
                            // For example, a collapsed tab clicked with isExpand true becomes the
                            // expanded form; in both forms only the entry whose categoryNo matches
                            // the click is marked selected.
                            val data = if (removed is EventCategoryTabCollapseData) {
                                EventCategoryTabExpandData(removed.data.map {
                                    it.apply {
                                        selected = categoryNo == pair.first.categoryNo
                                    }
                                })
                            } else {
                                removed as EventCategoryTabExpandData
                                EventCategoryTabCollapseData(removed.data.map {
                                    it.apply {
                                        selected = categoryNo == pair.first.categoryNo
                                    }
                                })
                            }
                            newData.add(index, data)
                            adapter.submitModules(newData)
                        }
                    }
                }
            }

            // both responses delivered as events; built once neither is consumed
            1 -> {
                target.apply {
                    val events = t as ArrayList<ConsumableEvent<Any?>>
                    // The list is built only when exactly two events are still unconsumed; the
                    // take calls below consume them, so a later emission of the same events builds
                    // nothing.
                    events.filter { it.consumed.not() }.run {
                        if (size == 2) {
                            // Loading stops whenever both events are fresh, even if one value is
                            // null and no modules are built.
                            stopTabLoading()
                            // check response
                            val filtered = events.filter { it.value != null }
                            if (filtered.size == 2) {
                                // Reads the all-list response first, so the paging counts are set
                                // before any module is built.
                                val eventAllData =
                                    events.map { it.value }.first { it is EventAllListResponse } as EventAllListResponse
                                presenter.totalCount = eventAllData.totalCount
                                // A null list counts as zero items loaded.
                                presenter.loadedCount = eventAllData.eventAllList?.size ?: 0
                                val newModules = mutableListOf<ModuleData>()
                                addCategoryMenu(newModules)
                                for (e in events) {
                                    // take consumes the event; an event already taken is skipped.
                                    val event = e.take() ?: continue
                                    when (event) {
                                        is EventMainResponse -> {
                                            if (!event.eventBanner.isNullOrEmpty()) {
                                                newModules.add(
                                                    MarketingBannerModule(
                                                        event.eventBanner.map {
                                                            // At most seven banners are kept; the second
                                                            // argument scales 16 by screen density, for example
                                                            // 48 px at a density of 3.0.
                                                            CommonBeltBanner(it.txt, it.subTxt, it.imgPath, it.linkUrl)
                                                        }.take(7),
                                                        (16 * Resources.getSystem().displayMetrics.density).toInt()
                                                    )
                                                )
                                            }
                                            // Divider height is 28 scaled by density, for example
                                            // 56 px at a density of 2.0.
                                            newModules.add(
                                                CommonDividerData(
                                                    height = (28 * Resources.getSystem().displayMetrics.density).toInt(),
                                                )
                                            )
                                        }


                                        is EventAllListResponse -> {
                                            newModules.add(
                                                EventItemHeaderData(
                                                    event.totalCount,
                                                    type = EventMenuType.All,
                                                    searchFilter = event.searchFilter
                                                )
                                            )
                                            // A null list and an empty list both add the empty
                                            // message right after the last header; with the header
                                            // at position 3 it goes in at 4.
                                            if (event.eventAllList == null) {
                                                addEmptyMessage(
                                                    newModules,
                                                    newModules.indexOfLast { it is EventItemHeaderData } + 1
                                                )
                                            } else {
                                                if (event.eventAllList!!.isNotEmpty()) {
                                                    addEventAllItems(newModules, event.eventAllList!!)
                                                } else {
                                                    addEmptyMessage(
                                                        newModules,
                                                        newModules.indexOfLast { it is EventItemHeaderData } + 1
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }

                                decorateModules(newModules)
                                setModules(newModules)
                                // Both loading states are marked finished only after the modules
                                // have been set.
                                AppState.eventMainLoading.finish()
                                AppState.eventAllListLoading.finish()
                            }
                        }
                    }
                }
            }

            // zipped responses
            else -> {
                target.apply {
                    // Unlike branch 1, this branch checks no consumption and skips null entries,
                    // so each emission rebuilds the list.
                    stopTabLoading()
                    Logger.d("eventZip")
                    val newData = mutableListOf<ModuleData>()
                    addCategoryMenu(newData)
                    for (event in t as ArrayList<*>) {
                        if (event == null) continue
                        when (event) {
                            is EventMainResponse -> {
                                if (!event.eventBanner.isNullOrEmpty()) {
                                    newData.add(
                                        MarketingBannerModule(
                                            event.eventBanner.map {
                                                CommonBeltBanner(it.txt, it.subTxt, it.imgPath, it.linkUrl)
                                            }.take(7),
                                            (16 * Resources.getSystem().displayMetrics.density).toInt()
                                        )
                                    )
                                }

                                newData.add(
                                    CommonDividerData(
                                        height = (28 * Resources.getSystem().displayMetrics.density).toInt()
                                    )
                                )
                            }


                            is EventAllListResponse -> {
                                newData.add(
                                    EventItemHeaderData(
                                        event.totalCount,
                                        type = EventMenuType.All,
                                        searchFilter = event.searchFilter
                                    )
                                )
                                if (event.eventAllList == null) {
                                    addEmptyMessage(newData, newData.indexOfLast { it is EventItemHeaderData } + 1)
                                } else {
                                    if (event.eventAllList!!.isNotEmpty()) {
                                        addEventAllItems(newData, event.eventAllList!!)
                                    } else {
                                        addEmptyMessage(newData, newData.indexOfLast { it is EventItemHeaderData } + 1)
                                    }
                                }
                            }
                        }
                    }
                    // Applies the same background and footer handling as branch 1 before
                    // submitting.
                    decorateModules(newData)
                    setModules(newData)
                }
            }
        }
    }

}
