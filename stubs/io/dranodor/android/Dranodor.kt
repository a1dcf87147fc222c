// Stand-in for the Dranodor analytics SDK (io.dranodor.android): keeps tracked events and the user id in memory for tests.
package io.dranodor.android

import io.dranodor.sdk.common.Event
import java.util.Collections

object Dranodor

/** The SDK's app-wide tracker, reached as `Dranodor.app`. */
val Dranodor.app: DranodorApp
    get() = DranodorApp

object DranodorApp {
    val trackedEvents: MutableList<Event> = Collections.synchronizedList(mutableListOf())

    @Volatile
    private var currentUserId: String? = null

    val userId: String?
        get() = currentUserId

    fun track(eventKey: String) = track(Event.builder(eventKey).build())

    fun track(event: Event) {
        trackedEvents.add(event)
    }

    fun setUserId(userId: String?) {
        currentUserId = userId
    }
}
