/*
 * Holds a titled list of CommonTab entries with a selected index; copy puts each tab's copy into a
 * new list.
 */
package com.si.simembers.model.home

// 에디터 추천
data class EditorsChoice(
    val title: String? = null,
    var tabList: List<CommonTab>? = null,
    val selectedIndex: Int? = null
) {
    fun copy(): EditorsChoice = EditorsChoice(title, tabList?.map { it.copy() }, selectedIndex)
}
