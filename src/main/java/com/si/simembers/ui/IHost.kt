package com.si.simembers.ui

/** The screen that hosts the module rows: it opens the links their items carry. */
interface IHost {
    fun launchIntent(url: String?)
}
