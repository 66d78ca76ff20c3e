/*
 * Carries a cart count, and counts as successful only when result_code equals "success", so null
 * means failure.
 */
package com.si.simembers.model

import com.si.simembers.api.BaseResponse

data class CartCountResponse(
    val cartCount: Int,
    val result_code: String? = null
) : BaseResponse() {
    override fun isSuccessful(): Boolean {
        return "success" == result_code
    }
}
