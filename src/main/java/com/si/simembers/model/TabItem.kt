/*
 * Describes a tab with optional text, image path and width ratio, plus a scheme string mapped onto
 * TabType. Its two URLs are private and are read through getters that turn null into an empty
 * string.
 */
package com.si.simembers.model

import androidx.annotation.Keep

@Keep
data class TabItem(
    val txt: String? = null,
    val scheme: String? = null,
    val imgPath: String? = null,
    val imgWidthRatio: Double,
    private val apiUrl: String? =null,
    private val linkUrl: String? =null) {

    enum class TabType(val scheme: String) {
        Big("big"),
        Home("home"),
        Event("event"),
        Magazine("magazine"),
        Best("best"),
        Deal("deal"),
        Live("live"),
        Benefit("benefit"),
        LookBook("lookbook");

        companion object {
            /**
             * The match is exact and case-sensitive, so "Home" or an unknown scheme yields null.
             */
            fun from(s: String) = values().find { it.scheme == s }
        }
    }

    fun getTabType() = TabType.from(scheme?: "")
    fun getMainApiUrl(): String {
        return apiUrl ?: ""
    }
    fun getSiteUrl(): String {
        return linkUrl ?: ""
    }
}
