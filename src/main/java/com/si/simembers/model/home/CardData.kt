/*
 * Wraps the list of CardQuickMenu entries, which must not be null.
 */
package com.si.simembers.model.home

import androidx.annotation.Keep

@Keep
data class CardData(
    val data: List<CardQuickMenu>
)
