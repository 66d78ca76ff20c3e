package com.si.simembers.model.live

import m9.b_2

/**
 * Both fields may be null, so callers must handle a missing list or title.
 */
data class HotReplay (

	@b_2("list") val list : List<HotReplayItem>? = null,
	@b_2("title") val title : String? = null
) {
	/**
	 * viewCnt is the only required field; each item carries at most one goodsInfo.
	 */
	data class HotReplayItem (

		@b_2("coverUrl") val coverUrl : String? = null,
		@b_2("duration") val duration : String? = null,
		@b_2("goodsDispYn") val goodsDispYn : String? = null,
		@b_2("goodsInfo") val goodsInfo : GoodsInfo? = null,
		@b_2("linkUrl") val linkUrl : String? = null,
		@b_2("playUrl") val playUrl : String? = null,
		@b_2("title") val title : String? = null,
		@b_2("viewCnt") val viewCnt : Int

	)

}
