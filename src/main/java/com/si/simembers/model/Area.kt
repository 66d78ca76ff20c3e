/*
 * Pairs an optional area id with its required integer index.
 */
package com.si.simembers.model

data class Area(
    val areaId: String? = null,
    val areaIndex: Int
)
