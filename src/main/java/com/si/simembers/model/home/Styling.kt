package com.si.simembers.model.home

import com.si.simembers.model.Product

data class Styling(
    val list: List<Product>?,
    val moreUrl: String?,
    val title: String?,
    var randomIndex: Int
) {

    // Deep copy: each product is copied as well
    fun copy(): Styling {
        // Keeps product order and randomIndex; a null list stays null.
        return Styling(
            list?.map { it.copy() },
            this.moreUrl,
            this.title,
            this.randomIndex
        )
    }
}
