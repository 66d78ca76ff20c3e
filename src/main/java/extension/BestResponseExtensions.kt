package extension

import com.si.simembers.model.best.GiftBestResponse
import com.si.simembers.model.best.PopularBestResponse
import com.si.simembers.model.best.Tab

/**
 * The category the request asked for (conrSetCmpsNo) becomes the selected tab, the first tab when
 * none was asked for or none matches; the tab strip opens expanded when the caller asks.
 */
private fun List<Tab>.selectCategory(category: String?) {
    val index = indexOfFirst { !category.isNullOrEmpty() && it.conrSetCmpsNo == category }.coerceAtLeast(0)
    forEachIndexed { i, tab -> tab.isSelected = i == index }
}

fun PopularBestResponse.applyFirstAdapterItem(category: String?, isShowFirstCategoryUpperItem: Boolean) {
    tabList?.selectCategory(category)
    isTabExpanded = isShowFirstCategoryUpperItem
}

fun GiftBestResponse.applyFirstAdapterItem(category: String?, isShowFirstCategoryUpperItem: Boolean) {
    dispCtg?.selectCategory(category)
    isTabExpanded = isShowFirstCategoryUpperItem
}
