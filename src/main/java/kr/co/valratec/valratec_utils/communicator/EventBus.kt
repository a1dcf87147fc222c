/*
 * In-process event channel built on a hot SharedFlow. invokeEvent emits, and each coroutine
 * running subscribe receives every event emitted while it is collecting. Nothing is replayed, so
 * an event sent while no one is subscribed is lost.
 */
package kr.co.valratec.valratec_utils.communicator


import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

import kr.co.valratec.valratec_utils.utils.ValratecLog

class EventBus {

    /**
     * There are seven buffer slots and no replay; once the slots are full, emit suspends until
     * slow subscribers catch up.
     */
    private val sharedEvents: MutableSharedFlow<EventObject> = MutableSharedFlow(
        extraBufferCapacity = 7,
    )

    val eventFlow: SharedFlow<EventObject> = sharedEvents.asSharedFlow()

    suspend fun invokeEvent(eventObject: EventObject) {
        ValratecLog.logDebug(message = "EventBus -- invokeEventWithParam $eventObject")
        sharedEvents.emit(eventObject)
    }

    suspend fun subscribe(recipient: (EventObject) -> Any?) {
        // collect never completes, so subscribe returns only when its coroutine is cancelled.
        eventFlow.collect { eventObject ->
            ValratecLog.logDebug(message = "EventBus -- subscribeEventBus $eventObject")
            recipient(eventObject)
        }
    }

}
