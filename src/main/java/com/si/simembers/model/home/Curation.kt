/*
 * Holds a titled list of tabs, each with an optional image banner and products. Gson reads the
 * JSON keys list, txt and subTxt into productList, mainText and subText. The copy functions build
 * new lists at each level.
 */
package com.si.simembers.model.home

import androidx.annotation.Keep
import com.si.simembers.model.Product
import com.google.gson.annotations.SerializedName

@Keep
data class Curation(
    val title: String? = null,
    val tabList: List<Tab>? = listOf()
) {
    @Keep
    data class Tab(
        val tabTitle: String = "",
        val imageBanner: ImageBanner?,
        @SerializedName("list")
        val productList: List<Product> = emptyList()
    ) {
        @Keep
        data class ImageBanner(
            @SerializedName("txt")
            val mainText: String = "",
            @SerializedName("subTxt")
            val subText: String = "",
            val linkUrl: String = ""
        )
        /**
         * productList is mapped through Product.copy(), but the same ImageBanner instance is
         * reused.
         */
        fun copy(): Tab{
            return Tab(tabTitle, imageBanner, productList.map { it.copy() })
        }
    }

    /**
     * A null tabList stays null; otherwise each Tab is copied with Tab.copy().
     */
    fun copy(): Curation{
        return Curation(title, tabList?.map { it.copy() })
    }
}
