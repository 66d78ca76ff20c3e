package com.si.simembers.model.camera

import androidx.annotation.Keep
import com.si.simembers.api.BaseResponse
import util.encode

@Keep
data class ImgSearchResponse(
    val imgUrl:String?,
    val returnUrl:String?,
    val rx1:Double,
    val rx2:Double,
    val ry1:Double,
    val ry2:Double,
    val atrStr:String?,
    val search_kwd:String?,
    val isImageSearch:String?
):BaseResponse(){
    // Query string for the result page; imgUrl and isImageSearch are encoded, the mall number is not
    private fun getParameter(spcMallNo:String) = "imgUrl=${imgUrl.encode()}&rx1=${rx1}&rx2=${rx2}&ry1=${ry1}&ry2=${ry2}&isImageSearch=${isImageSearch.encode()}&spcmall_no=$spcMallNo"
    /**
     * Always inserts "?" before the parameters, whatever returnUrl already holds.
     */
    fun getResultUrl(spcMallNo:String) = "$returnUrl?${getParameter(spcMallNo)}"
    /**
     * Success only on result code "0000"; a null code counts as failure.
     */
    override fun isSuccessful() = "0000" == resultCd
}
