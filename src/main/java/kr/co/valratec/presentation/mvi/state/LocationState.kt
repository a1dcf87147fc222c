/*
 * Holds the area code fetched for a location and the intent to resume once it arrives, plus
 * loading and error fields. toString, hashCode and equals are written by hand over all four
 * properties.
 */
package kr.co.valratec.presentation.mvi.state

import kr.co.valratec.domain.util.ValratecResultWrapper
import kr.co.valratec.presentation.mvi.intent.MviIntent

class LocationState(
    /**
     * @property locationCode 지역 코드
     */
    val locationCode: String,

    /**
     * [kr.co.valratec.presentation.mvi.intent.MviIntent.FetchLocationCode]의 [FetchLocationCode.nextIntent]값 전달용
     */
    val nextIntent: MviIntent?,

    val isLoading: Boolean,

    val error: ValratecResultWrapper.ValratecError?
) {
    /**
     * An empty locationCode and a null nextIntent are the starting values before any fetch.
     */
    constructor() : this(
        locationCode = "",
        nextIntent = null,
        isLoading = false,
        error = null
    )

    override fun toString(): String = "LocationState(" +
            "locationCode=$locationCode, " +
            "nextIntent=$nextIntent, " +
            "isLoading=$isLoading, " +
            "error=$error)"

    override fun hashCode(): Int {
        var result = locationCode.hashCode()
        result = 31 * result + (nextIntent?.hashCode() ?: 0)
        result = 31 * result + isLoading.hashCode()
        result = 31 * result + (error?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocationState) return false

        if (locationCode != other.locationCode) return false
        // nextIntent uses MviIntent's own equality: the object intents are singletons, but
        // FetchLocationCode and the other class intents compare by identity, so two separately
        // built intents with equal fields make the states unequal.
        if (nextIntent != other.nextIntent) return false
        if (isLoading != other.isLoading) return false
        return error == other.error
    }
}
