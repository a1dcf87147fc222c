// Stand-in for Naver ID login SDK NidOAuthErrorCode.
package com.navercorp.nid.oauth

enum class NidOAuthErrorCode { NONE, CLIENT_USER_CANCEL }
