// Stand-in for Kakao SDK's log: keeps each debug line in memory for a test to read.
package com.kakao.sdk.common.util

class SdkLog {
    companion object {
        val lines = mutableListOf<String>()

        fun d(logged: Any) {
            synchronized(lines) { lines.add(logged.toString()) }
        }
    }
}
