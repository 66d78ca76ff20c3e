/*
 * Holds a barcode search's return URL, succeeding only when the result code is "0000".
 */
package com.si.simembers.model.camera

import androidx.annotation.Keep
import com.si.simembers.api.BaseResponse

@Keep
data class BarcodeSearchResponse(
    val returnUrl:String?
):BaseResponse(){
    override fun isSuccessful() = "0000" == resultCd
}
