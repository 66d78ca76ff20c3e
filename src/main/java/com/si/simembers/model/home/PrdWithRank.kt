/*
 * A ranked product entry with its price, discount rate and like state.
 */
package com.si.simembers.model.home

import java.util.UUID

/**
 * Each new instance gets a fresh random UUID as its id by default, but the data class copy() keeps
 * the same id.
 */
data class PrdWithRank  (
    val brandNm: String? = null,
    val custSalePrc: Int = 0,
    val goodsNm: String? = null,
    val goodsNo: String? = null,
    val imgPath: String? = null,
    var likeYn: Boolean = false,
    val linkUrl: String? = null,
    val dcRate: Int = 0,
    val rank: Int = 0,
    val id: String = UUID.randomUUID().toString()
)
