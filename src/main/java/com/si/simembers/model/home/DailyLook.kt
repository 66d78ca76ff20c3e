package com.si.simembers.model.home

import com.si.simembers.model.Product

// 데일리 룩
data class DailyLook(
    val title: String? = null,
    val moreUrl: String? = null,
    val list: List<Product>? = null
)
