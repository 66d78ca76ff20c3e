package com.si.simembers.model.big_promotion

import com.si.simembers.model.Product

data class BigPromoGoods(
    val list: List<Product>?,
    val moreUrl: String?,
    val title: String?
){
    // Copies the goods together with a copy of each product in the list.
    fun copy(): BigPromoGoods {
        // A null list stays null, and an empty list gives an empty list.
        return BigPromoGoods(
            this.list?.map { it.copy() },
            this.moreUrl,
            this.title
        )
    }
}
