/*
 * Pairs a left-menu view type with an optional, reassignable payload of any type.
 */
package com.si.simembers.model

data class LeftMenuDataSet(val viewType: LeftMenuViewType, var data: Any? = null)
