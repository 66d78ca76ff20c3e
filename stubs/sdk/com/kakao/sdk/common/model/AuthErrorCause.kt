// Stand-in for the Kakao login SDK (served by no registry): the causes the app tells apart.
package com.kakao.sdk.common.model

enum class AuthErrorCause { AccessDenied, InvalidClient, InvalidGrant, InvalidRequest, InvalidScope, Misconfigured, ServerError, Unauthorized }
