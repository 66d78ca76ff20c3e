// Stand-in for the Kakao login SDK's client (served by no registry; a sign-in service is not
// rebuilt). It answers with what a run or a test sets on it: by default there is no KakaoTalk app,
// and a login is cancelled, so no user.
package com.kakao.sdk.user

import android.content.Context
import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.common.model.ClientError
import com.kakao.sdk.common.model.ClientErrorCause
import com.kakao.sdk.user.model.User

class UserApiClient {
    var kakaoTalkAvailable = false
    /** The token a login answers with; null: the login is cancelled. */
    var token: OAuthToken? = null
    /** The profile me() answers with once logged in. */
    var user: User? = null
    private var loggedIn = false

    fun isKakaoTalkLoginAvailable(context: Context): Boolean = kakaoTalkAvailable

    fun loginWithKakaoTalk(context: Context, serviceTerms: List<String>? = null, callback: (OAuthToken?, Throwable?) -> Unit) =
        login(callback)

    fun loginWithKakaoAccount(context: Context, callback: (OAuthToken?, Throwable?) -> Unit) = login(callback)

    fun me(callback: (User?, Throwable?) -> Unit) {
        val answer = if (loggedIn) user else null
        callback(answer, if (answer == null) ClientError(ClientErrorCause.TokenNotFound) else null)
    }

    private fun login(callback: (OAuthToken?, Throwable?) -> Unit) {
        loggedIn = token != null
        callback(token, if (loggedIn) null else ClientError(ClientErrorCause.Cancelled))
    }

    companion object {
        @JvmStatic
        val instance by lazy { UserApiClient() }
    }
}
