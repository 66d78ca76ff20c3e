// Stand-in for the Kakao login SDK (served by no registry; a sign-in service is not rebuilt): the
// tokens a login answers with.
package com.kakao.sdk.auth.model

data class OAuthToken(val accessToken: String, val refreshToken: String)
