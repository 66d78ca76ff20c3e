package com.si.simembers.ui.main.viewholder

import app.ui.events.LiveEventBus
import com.si.simembers.model.best.Tab

/**
 * After a chip of the expanded best category panel is chosen: keeps the new selection in the
 * response the panel shows and posts the chosen tab, with the panel still expanded, so the best
 * tab reloads that category.
 */
class BestTabSelectAction(
    private val holder: BestPopularCategoryTabExpandViewHolder,
    private val position: Int
) : (List<Tab>) -> Unit {
    override fun invoke(list: List<Tab>) {
        holder.popularResponse?.tabList = list.toMutableList()
        holder.giftResponse?.dispCtg = list
        LiveEventBus.INSTANCE.postTabFlag(list.getOrNull(position), true)
    }
}
