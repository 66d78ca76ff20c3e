/*
 * Holds one product's fields as parsed from JSON, with each property bound to its key by Gson's
 * SerializedName.
 */
package com.si.simembers.model.live

import com.google.gson.annotations.SerializedName

/**
 * custSalePrc is the only parameter with no default, so Kotlin callers must pass it, while dcRate
 * falls back to 0.
 */
data class GoodsInfo (

	@SerializedName("brandNm")	val brandNm : String? = null,
	@SerializedName("custSalePrc")	val custSalePrc : Int,
	@SerializedName("goodsNm")	val goodsNm : String? = null,
	@SerializedName("goodsNo")	val goodsNo : String? = null,
	@SerializedName("imgPath")	val imgPath : String? = null,
	@SerializedName("linkUrl")	val linkUrl : String? = null,
	@SerializedName("dcRate")	val dcRate : Int = 0
)
