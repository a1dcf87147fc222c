// Stand-in for Firebase Sessions' stored settings (SessionConfigs and its serializer's default): nothing is fetched, every setting starts unset.
package com.google.firebase.sessions.settings

data class SessionConfigs(
    val sessionsEnabled: Boolean?,
    val sessionSamplingRate: Double?,
    val sessionTimeoutSeconds: Int?,
    val cacheDurationSeconds: Int?,
    val cacheUpdatedTimeMs: Long?,
)

object SessionConfigsSerializer {
    val defaultValue = SessionConfigs(null, null, null, null, null)
}
