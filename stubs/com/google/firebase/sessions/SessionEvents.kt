// Stand-in for Firebase Sessions' session event, its type, its logger and its JSON encoder: events are encoded locally, nothing is sent.
package com.google.firebase.sessions

import com.google.firebase.encoders.DataEncoder
import java.io.Writer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
enum class EventType { EVENT_TYPE_UNKNOWN, SESSION_START }

@Serializable
data class SessionEvent(
    val eventType: EventType,
    val sessionId: String,
    val firstSessionId: String,
    val sessionIndex: Int,
    val eventTimestampUs: Long,
)

class EventGDTLogger

object SessionEvents {
    /** Writes a SessionEvent as JSON. */
    val SESSION_EVENT_ENCODER: DataEncoder = object : DataEncoder {
        override fun encode(obj: Any, writer: Writer) = writer.write(encode(obj))

        override fun encode(obj: Any): String = Json.encodeToString(SessionEvent.serializer(), obj as SessionEvent)
    }
}
