// Stand-in for the Kakao login SDK (served by no registry): the member profile that me() answers.
package com.kakao.sdk.user.model

import java.util.Date

data class User(val id: Long? = null, val kakaoAccount: Account? = null)

data class Account(
    val ci: String? = null,
    val ciAuthenticatedAt: Date? = null,
    val email: String? = null,
    val birthday: String? = null,
    val gender: Gender? = null,
    val name: String? = null,
    val phoneNumber: String? = null
)

enum class Gender { MALE, FEMALE }
