/*
 * Pairs a result code string with a message string, both non-null.
 */
package com.si.simembers.model

import androidx.annotation.Keep

@Keep
data class RecommendReturn(
    val resultCd: String,
    val resultMsg: String
)
