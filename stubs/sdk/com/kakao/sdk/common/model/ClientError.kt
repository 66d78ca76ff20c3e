// Stand-in for the Kakao login SDK (served by no registry): an error on the device side, with its cause.
package com.kakao.sdk.common.model

class ClientError(val reason: ClientErrorCause) : RuntimeException(reason.name)

enum class ClientErrorCause { Cancelled, TokenNotFound }
