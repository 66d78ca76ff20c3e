/*
 * Holds one product entry parsed by Gson. likeYn and isUsedRank are var, so they can change after
 * parsing.
 */
package com.si.simembers.model.best

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BestPrdItem(
    @SerializedName("brandNm") val brandNm: String? = null,
    @SerializedName("custSalePrc") val custSalePrc: Int,
    @SerializedName("goodsNm") val goodsNm: String? = null,
    @SerializedName("goodsNo") val goodsNo: String? = null,
    @SerializedName("imgPath") val imgPath: String? = null,
    @SerializedName("likeYn") var likeYn: Boolean,
    @SerializedName("linkUrl") val linkUrl: String? = null,
    @SerializedName("rank") val rank: Int,
    @SerializedName("dcRate") val dcRate: Int,
    var isUsedRank: Boolean = false)
