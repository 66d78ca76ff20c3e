/*
 * Mutable holder for a user's identity, contact, ci and token strings.
 */
package com.si.simembers.model

data class KakaoLoginInfo(
    var id: String,
    var name: String,
    var email: String,
    var birthDate: String,
    var gender: String,
    var phoneNumber: String,
    var ci: String,
    var ciAuthenticatedAt: String,
    var accessToken: String,
    var refreshToken: String,
) {
    /**
     * The no-argument constructor sets all ten fields to empty strings.
     */
    constructor(): this("","","","","","","","","","")
}
