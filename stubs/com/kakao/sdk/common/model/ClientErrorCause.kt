// Stand-in for Kakao SDK ClientErrorCause.
package com.kakao.sdk.common.model

enum class ClientErrorCause { Cancelled, Unknown }
