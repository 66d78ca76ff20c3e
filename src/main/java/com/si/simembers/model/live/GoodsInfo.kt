package com.si.simembers.model.live

import m9.b_2

/**
 * custSalePrc is the only field without a default, so every construction must supply it; dcRate
 * falls back to 0.
 */
data class GoodsInfo (

	@b_2("brandNm")	val brandNm : String? = null,
	@b_2("custSalePrc")	val custSalePrc : Int,
	@b_2("goodsNm")	val goodsNm : String? = null,
	@b_2("goodsNo")	val goodsNo : String? = null,
	@b_2("imgPath")	val imgPath : String? = null,
	@b_2("linkUrl")	val linkUrl : String? = null,
	@b_2("dcRate")	val dcRate : Int = 0
)
