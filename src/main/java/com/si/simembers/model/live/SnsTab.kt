package com.si.simembers.model.live

import com.si.simembers.ui.main.ModuleData
import m9.FieldName

/**
 * Only the annotated fields carry a FieldName; isSelected and type carry none, and type has no
 * default, so every construction must pass a type.
 */
data class SnsTab(
    @field:FieldName("bottomTitle")
    val bottomTitle: String? = null,
    @field:FieldName("list")
    val list: List<SnsTabItem>? = null,
    @field:FieldName("title")
    val title: Title? = null,
    @field:FieldName("linkUrl")
    val linkUrl: String? = null,

    var isSelected: Boolean = false,

    var type: ModuleData.LiveMenuData.MenuType
) {
    data class SnsTabItem(
        @field:FieldName("imgPath")
        val imgPath: String? = null,
        @field:FieldName("linkUrl")
        val linkUrl: String? = null,
        @field:FieldName("title")
        val title: String? = null
    )

    data class Title(
        @field:FieldName("imgPath")
        val imgPath: String? = null,
        @field:FieldName("title")
        val title: String? = null
    )
}
