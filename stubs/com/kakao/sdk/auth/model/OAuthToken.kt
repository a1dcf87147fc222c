// Stand-in for Kakao SDK OAuthToken: the token a test hands to the login stand-in.
package com.kakao.sdk.auth.model

data class OAuthToken(val accessToken: String)
