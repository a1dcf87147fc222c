// Stand-in for Kakao Navi Location: a named destination, x = longitude, y = latitude.
package com.kakao.sdk.navi.model

data class Location(val name: String, val x: String, val y: String)
