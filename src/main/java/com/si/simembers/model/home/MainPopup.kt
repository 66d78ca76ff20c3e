/*
 * Models the home popup list as an ArrayList of items, each pairing an image path with a link URL.
 */
package com.si.simembers.model.home

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The overrides below only forward to ArrayList and change none of its behavior.
 */
class MainPopup: ArrayList<MainPopup.MainPopupItem>(){
    override fun contains(element: MainPopupItem): Boolean {
        return super.contains(element)
    }

    override val size: Int
        get() = super.size

    override fun indexOf(element: MainPopupItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: MainPopupItem): Int {
        return super.lastIndexOf(element)
    }

    override fun removeAt(index: Int): MainPopupItem {
        return super.removeAt(index)
    }

    override fun remove(element: MainPopupItem): Boolean {
        return super.remove(element)
    }

    /**
     * Both fields are nullable with null defaults, so an entry that lacks either key still builds.
     */
    data class MainPopupItem(
        @SerializedName("imgPath")
        val imgPath: String? = null,
        @SerializedName("linkUrl")
        val linkUrl: String? = null
    ) : Serializable
}
