/*
 * Heuristic text check for an okio Buffer: it copies at most 64 bytes, leaving the buffer unread,
 * and reads up to 16 code points, failing on non-whitespace control characters or truncated
 * sequences.
 */
package kr.co.valratec.net

import java.io.EOFException
import okio.Buffer

internal fun Buffer.isUtf8(): Boolean {
    try {
        val publicBuffer = Buffer()
        copyTo(publicBuffer, 0L, if (size > 64L) 64L else size)
        for (i in 0 until 16) {
            if (publicBuffer.exhausted()) {
                break
            }
            val codePoint = publicBuffer.readUtf8CodePoint()
            if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) return false
        }
        return true
    } catch (e: EOFException) {
        return false
    }
}
