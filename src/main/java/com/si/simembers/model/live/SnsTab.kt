package com.si.simembers.model.live

import com.si.simembers.ui.main.ModuleData
import com.google.gson.annotations.SerializedName

/**
 * Only the annotated fields carry a SerializedName; isSelected and type carry none, and type has no
 * default, so every construction must pass a type.
 */
data class SnsTab(
    @field:SerializedName("bottomTitle")
    val bottomTitle: String? = null,
    @field:SerializedName("list")
    val list: List<SnsTabItem>? = null,
    @field:SerializedName("title")
    val title: Title? = null,
    @field:SerializedName("linkUrl")
    val linkUrl: String? = null,

    var isSelected: Boolean = false,

    var type: ModuleData.LiveMenuData.MenuType
) {
    data class SnsTabItem(
        @field:SerializedName("imgPath")
        val imgPath: String? = null,
        @field:SerializedName("linkUrl")
        val linkUrl: String? = null,
        @field:SerializedName("title")
        val title: String? = null
    )

    data class Title(
        @field:SerializedName("imgPath")
        val imgPath: String? = null,
        @field:SerializedName("title")
        val title: String? = null
    )
}
