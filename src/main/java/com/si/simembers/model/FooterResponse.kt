/*
 * Holds footer details read from a server response: contact and company fields, social and policy
 * links, and an optional list of Footer entries. Every field is nullable, and the JSON key
 * personpolicyLink fills personPolicyLink.
 */
package com.si.simembers.model

import com.si.simembers.api.BaseResponse
import com.google.gson.annotations.SerializedName

data class FooterResponse(
    val blogLink: String?,
    val centerEmail: String?,
    val centerTel: String?,
    val chiefNm: String?,
    val companyAdd: String?,
    val companyEng: String?,
    val corporateLink: String?,
    val corporateNum: String?,
    val escrowServiceLink: String?,
    val facebookLink: String?,
    val footerList: List<Footer>?,
    val guideLink: String?,
    val hostingCompany: String?,
    val instaLink: String?,
    val noti: String?,
    val notiUrl: String?,
    val orderReportNum: String?,
    val pcVersionLink: String?,
    val personReportChief: String?,
    @field:SerializedName("personpolicyLink")
    val personPolicyLink: String?,
    val youtubeLink: String?
) : BaseResponse() {
    /**
     * Success means resultCd from BaseResponse equals "200"; any other code, even "0000", counts
     * as failure.
     */
    override fun isSuccessful(): Boolean =  "200" == this.resultCd
}
