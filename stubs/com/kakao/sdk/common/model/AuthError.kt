// Stand-in for Kakao SDK AuthError and AuthErrorResponse: an OAuth error with its HTTP status, cause and raw response.
package com.kakao.sdk.common.model

data class AuthErrorResponse(val error: String, val errorDescription: String?)

class AuthError(val statusCode: Int, val reason: AuthErrorCause, val response: AuthErrorResponse) :
    RuntimeException(response.errorDescription)
