/*
 * Plain holder for one product's name, brand, price, discount, image, link and like state.
 */
package com.si.simembers.model

data class Product(
    var brandNm: String? = null,
    var custSalePrc: Int = 0,
    var goodsNm: String? = null,
    var goodsNo: String? = null,
    var imgPath: String? = null,
    var likeYn: Boolean = false,
    var likeCnt: Int = 0,
    var linkUrl: String? = null,
    var dcRate: Int = 0
) {
}
