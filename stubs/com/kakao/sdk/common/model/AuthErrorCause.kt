// Stand-in for Kakao SDK AuthErrorCause: the OAuth 2.0 error codes (RFC 6749) a login can report.
package com.kakao.sdk.common.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class AuthErrorCause {
    @SerialName("invalid_request") InvalidRequest,
    @SerialName("unauthorized_client") UnauthorizedClient,
    @SerialName("access_denied") AccessDenied,
    @SerialName("unsupported_response_type") UnsupportedResponseType,
    @SerialName("invalid_scope") InvalidScope,
    @SerialName("invalid_grant") InvalidGrant,
    @SerialName("server_error") ServerError,
    @SerialName("temporarily_unavailable") TemporarilyUnavailable,
    Unknown,
}
