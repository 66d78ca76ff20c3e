/*
 * Wraps a list of BrandQuickMenu entries as one data payload.
 */
package com.si.simembers.model.home

data class BrandQuickMenuData(
    val data : List<BrandQuickMenu>,
)
