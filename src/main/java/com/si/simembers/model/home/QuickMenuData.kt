/*
 * Quick menu items paired with a mutable scroll-animation flag.
 */
package com.si.simembers.model.home

data class QuickMenuData (
    val data: List<SpcMallQuickMenu>,
    var isScrollAnimation: Boolean
)
