package com.si.simembers.model.home

import androidx.annotation.Keep
import com.si.simembers.model.Product
import m9.b_2

@Keep
data class Curation(
    val title: String? = null,
    val tabList: List<Tab>? = listOf()
) {
    @Keep
    data class Tab(
        val tabTitle: String = "",
        val imageBanner: ImageBanner?,
        @b_2("list")
        val productList: List<Product> = emptyList()
    ) {
        @Keep
        data class ImageBanner(
            @b_2("txt")
            val mainText: String = "",
            @b_2("subTxt")
            val subText: String = "",
            val linkUrl: String = ""
        )
        /**
         * imageBanner is shared, not copied; productList becomes a new list of Product copies.
         */
        fun copy(): Tab{
            return Tab(tabTitle, imageBanner, productList.map { it.copy() })
        }
    }

    /**
     * A null tabList stays null; otherwise each Tab goes through its own copy().
     */
    fun copy(): Curation{
        return Curation(title, tabList?.map { it.copy() })
    }
}
