// Stand-in for Kakao SDK ClientError: the error a login stand-in hands back.
package com.kakao.sdk.common.model

class ClientError(val reason: ClientErrorCause, message: String = reason.name) : RuntimeException(message)
