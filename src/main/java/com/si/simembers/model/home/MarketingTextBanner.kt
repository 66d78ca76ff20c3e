/*
 * Holds one text banner entry, and every field is nullable.
 */
package com.si.simembers.model.home

data class MarketingTextBanner(

    val idx: String?,
    val linkUrl: String?,
    val subTxt: String?,
    val txt: String?

)
