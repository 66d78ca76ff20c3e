package com.si.simembers.api

/** One line of the API log sheet: when, what, in which colour; successful answers open a detail. */
data class LogData(val time: String, val msg: String, val color: Int, val isSuccessful: Boolean = false)
