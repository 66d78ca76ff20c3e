/*
 * Holds one footer menu entry's link and name, both non-null strings.
 */
package com.si.simembers.model

data class Footer(
    val menuLink: String,
    val menuNm: String
)
