/*
 * Describes a titled list of replay entries parsed from JSON, where each entry nests at most one
 * GoodsInfo for its product.
 */
package com.si.simembers.model.live

import com.google.gson.annotations.SerializedName

data class HotReplay (

	@SerializedName("list") val list : List<HotReplayItem>? = null,
	@SerializedName("title") val title : String? = null
) {
	/**
	 * viewCnt is the only constructor argument without a default, so it must be passed when
	 * building an item in Kotlin.
	 */
	data class HotReplayItem (

		@SerializedName("coverUrl") val coverUrl : String? = null,
		@SerializedName("duration") val duration : String? = null,
		@SerializedName("goodsDispYn") val goodsDispYn : String? = null,
		@SerializedName("goodsInfo") val goodsInfo : GoodsInfo? = null,
		@SerializedName("linkUrl") val linkUrl : String? = null,
		@SerializedName("playUrl") val playUrl : String? = null,
		@SerializedName("title") val title : String? = null,
		@SerializedName("viewCnt") val viewCnt : Int

	)

}
