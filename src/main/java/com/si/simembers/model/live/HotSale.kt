/*
 * Follows HotReplay's shape for a titled list of sale entries, but each entry carries a list of
 * GoodsInfo rather than one.
 */
package com.si.simembers.model.live

import com.google.gson.annotations.SerializedName

data class HotSale (

	@SerializedName("list") val list : List<SaleItem>? = null,
	@SerializedName("title") val title : String? = null
) {
	/**
	 * As in HotReplayItem, viewCnt is the only required constructor argument, and goodsList may be
	 * null.
	 */
	data class SaleItem (

		@SerializedName("coverUrl") val coverUrl : String? = null,
		@SerializedName("duration") val duration : String? = null,
		@SerializedName("goodsDispYn") val goodsDispYn : String? = null,
		@SerializedName("goodsList") val goodsList : List<GoodsInfo>? = null,
		@SerializedName("linkUrl") val linkUrl : String? = null,
		@SerializedName("playUrl") val playUrl : String? = null,
		@SerializedName("title") val title : String? = null,
		@SerializedName("viewCnt") val viewCnt : Int

		)

}
