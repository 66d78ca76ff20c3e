package com.si.simembers.model

import com.si.simembers.api.BaseResponse

import m9.b_2

/**
 * pushList is nullable, so callers must handle a missing list as well as an empty one.
 */
data class NotifyResponse(
    @b_2("pushList")
    var pushList: MutableList<PushList>?
) : BaseResponse() {

    /**
     * Every field defaults to an empty string, so an absent value reads as "" rather than null.
     */
    data class PushList(
        @b_2("msgTag")
        var msgTag: String = "",
        @b_2("date")
        var date: String = "",
        @b_2("title")
        var title: String = "",
        @b_2("content")
        var content: String = "",
        @b_2("opened")
        var opened: String = "",
        @b_2("link") //url
        var link: String = "",
        @b_2("mode")
        var mode: String = "",
        @b_2("image_yn")
        var image_yn: String = "",
        @b_2("imgUrl")
        var imgUrl: String = "",
        @b_2("CODE")
        var CODE: String = "",
        @b_2("lcode")
        var lcode: String = ""
    )


    override fun isSuccessful(): Boolean {
        /**
         * Success here means resultCd is exactly "200", not the "0000" the other responses check.
         */
        return resultCd == "200"
    }


}
