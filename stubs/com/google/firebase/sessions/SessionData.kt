// Stand-in for Firebase Sessions' stored session data (SessionData, its serializer's session generator): sessions are made locally, nothing is sent.
package com.google.firebase.sessions

import java.util.UUID

data class SessionDetails(
    val sessionId: String,
    val firstSessionId: String,
    val sessionIndex: Int,
    val sessionStartTimestampUs: Long,
)

/** Makes the next session: a new id, the first session's id kept, the index counted up. */
class SessionGenerator {
    fun generateNewSession(currentSession: SessionDetails?): SessionDetails {
        val id = UUID.randomUUID().toString().replace("-", "").lowercase()
        return SessionDetails(
            sessionId = id,
            firstSessionId = currentSession?.firstSessionId ?: id,
            sessionIndex = currentSession?.let { it.sessionIndex + 1 } ?: 0,
            sessionStartTimestampUs = System.currentTimeMillis() * 1000,
        )
    }
}

data class SessionData(
    val sessionDetails: SessionDetails,
    val backgroundTime: Long?,
    val processDataMap: Map<String, Any>?,
)

class SessionDataSerializer(val sessionGenerator: SessionGenerator = SessionGenerator())
