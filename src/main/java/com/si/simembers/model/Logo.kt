/*
 * Holds logo entries keyed AOS and iOS, plus a default entry mapped by field name.
 */
package com.si.simembers.model

import com.google.gson.annotations.SerializedName

data class Logo(
    @SerializedName("AOS")
    val aos: LogoItem? = null,
    
    @SerializedName("iOS")
    val ios: LogoItem? = null,
    
    val default: LogoItem? = null
)
