package com.si.simembers.model.live

import m9.b_2

data class HotSale (

	@b_2("list") val list : List<SaleItem>? = null,
	@b_2("title") val title : String? = null
) {
	/**
	 * Differs from HotReplayItem only by holding a goodsList instead of one goodsInfo; viewCnt
	 * must always be supplied.
	 */
	data class SaleItem (

		@b_2("coverUrl") val coverUrl : String? = null,
		@b_2("duration") val duration : String? = null,
		@b_2("goodsDispYn") val goodsDispYn : String? = null,
		@b_2("goodsList") val goodsList : List<GoodsInfo>? = null,
		@b_2("linkUrl") val linkUrl : String? = null,
		@b_2("playUrl") val playUrl : String? = null,
		@b_2("title") val title : String? = null,
		@b_2("viewCnt") val viewCnt : Int

		)

}
