/*
 * Gson model of a replay section: one section-level link plus a list of replay video items, each
 * carrying cover, play and link URLs, title, duration, view count and optional goods info.
 */
package com.si.simembers.model.live

import com.google.gson.annotations.SerializedName

data class Replay(
    @SerializedName("linkUrl")
    val linkUrl: String? = null,
    @SerializedName("list")
    val list: List<Item>? = null
) {
    /**
     * Only viewCnt is a non-null Int; duration and goodsDispYn arrive as strings, so callers parse
     * them themselves.
     */
    data class Item(
        @SerializedName("coverUrl")
        val coverUrl: String? = null,
        @SerializedName("duration")
        val duration: String? = null,
        @SerializedName("goodsDispYn")
        val goodsDispYn: String? = null,
        @SerializedName("linkUrl")
        val linkUrl: String? = null,
        @SerializedName("playUrl")
        val playUrl: String? = null,
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("viewCnt")
        val viewCnt: Int,
        @SerializedName("goodsInfo")
        val goodsInfo: GoodsInfo? = null
    )
}
