/*
 * Maps the side-menu response with Gson: lists of category, fixed-service, main-service and
 * quick-menu entries, a recently viewed item and member info, each null when the field is absent.
 * Success is judged from the inherited result code. Only main-service entries carry logic,
 * choosing between an app-scheme link and a web link.
 */
package com.si.simembers.model

import android.net.Uri

import com.google.gson.annotations.SerializedName
import com.si.simembers.api.BaseResponse

data class LeftMenuResponse(
    @SerializedName("categoryMenu")
    val categoryMenu: List<CategoryMenu>? = null,
    
    @SerializedName("fixServiceMenu")
    val fixServiceMenu: List<FixServiceMenu>? = null,
    
    @SerializedName("mainServiceMenu")
    val mainServiceMenu: List<MainServiceMenu>? = null,
    
    @SerializedName("spcMallQuickMenu")
    val spcMallQuickMenu: List<SpcMallQuickMenu>? = null,
    
    @SerializedName("recentViewGoods")
    val recentViewGoods: RecentInfo? = null,
    
    @SerializedName("memberInfo")
    val memberInfo: MemberInfo? = null
): BaseResponse() {
    /**
     * Only the exact code "0000" counts as success; a null code compares false rather than
     * throwing.
     */
    override fun isSuccessful(): Boolean = "0000" == resultCd

    data class CategoryMenu(
        @SerializedName("linkUrl")
        val linkUrl: String? = null,

        @SerializedName("txt")
        val txt: String? = null
    )

    data class FixServiceMenu(
        @SerializedName("linkUrl")
        val linkUrl: String? = null,

        @SerializedName("txt")
        val txt: String? = null
    )

    data class MainServiceMenu(
        @SerializedName("linkUrl")
        val linkUrl: String? = null,

        @SerializedName("scheme")
        val scheme: String? = null,

        @SerializedName("subTxt")
        val subTxt: String? = null,

        @SerializedName("txt")
        val txt: String? = null
    ) {
        // Uses the app scheme only when it is a complete "siecmobile" URI; otherwise falls back to the web link.
        fun getActualLink(): String? {
            // Any failure while parsing is treated as not an app scheme, so the web link is used.
            val isAppScheme = try {
                val url = Uri.parse(scheme)
                !url.scheme.isNullOrEmpty() && !url.host.isNullOrEmpty() && url.scheme.equals(
                    "siecmobile",
                    true
                )
            } catch (e: Exception) {
                false
            }
            return if (isAppScheme) {
                scheme
            } else {
                // This can still return null when linkUrl is absent.
                linkUrl
            }
        }
    }

    data class SpcMallQuickMenu(
        @SerializedName("imgPath")
        val imgPath: String? = null,

        @SerializedName("linkUrl")
        val linkUrl: String? = null,

        @SerializedName("txt")
        val txt: String? = null
    )

    data class RecentInfo(
        @SerializedName("txt")
        val txt: String? = null,

        @SerializedName("linkUrl")
        val linkUrl: String? = null
    )

    data class MemberInfo(
        @SerializedName("mbrNm")
        val mbrNm: String? = null
    )
}
