/*
 * Gson maps a notification list reply onto this model, with one PushList per notification in
 * pushList, which may be null. Success is judged by a result code of "200".
 */
package com.si.simembers.model

import com.si.simembers.api.BaseResponse

import com.google.gson.annotations.SerializedName

data class NotifyResponse(
    @SerializedName("pushList")
    var pushList: MutableList<PushList>?
) : BaseResponse() {

    /**
     * Every field defaults to an empty string, so a PushList can be built with no arguments.
     */
    data class PushList(
        @SerializedName("msgTag")
        var msgTag: String = "",
        @SerializedName("date")
        var date: String = "",
        @SerializedName("title")
        var title: String = "",
        @SerializedName("content")
        var content: String = "",
        @SerializedName("opened")
        var opened: String = "",
        @SerializedName("link") //url
        var link: String = "",
        @SerializedName("mode")
        var mode: String = "",
        @SerializedName("image_yn")
        var image_yn: String = "",
        @SerializedName("imgUrl")
        var imgUrl: String = "",
        @SerializedName("CODE")
        var CODE: String = "",
        @SerializedName("lcode")
        var lcode: String = ""
    )


    /**
     * The inherited resultCd must equal "200" exactly. Any other code counts as failure, even one
     * that other responses in this package treat as success, such as "0000".
     */
    override fun isSuccessful(): Boolean {
        return resultCd == "200"
    }


}
