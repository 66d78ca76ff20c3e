package com.si.simembers.api

/** A failed API call, tagged with the screen's request that failed. */
class ApiCommonError(val type: Type, val throwable: Throwable?) {
    enum class Type { LEFT_MENU }
}
