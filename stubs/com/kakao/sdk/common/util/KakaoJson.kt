// Stand-in for Kakao SDK KakaoJson: reads a plain string value into a serializable type.
package com.kakao.sdk.common.util

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive

object KakaoJson {
    private val json = Json { ignoreUnknownKeys = true }

    /** The value read from the bare string, or null when it does not fit the type. */
    fun <T> fromValue(value: String, serializer: KSerializer<T>): T? =
        try {
            json.decodeFromJsonElement(serializer, JsonPrimitive(value))
        } catch (e: SerializationException) {
            null
        } catch (e: IllegalArgumentException) {
            null
        }
}
