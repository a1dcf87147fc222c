/*
 * Immutable state for the event banner list, written out as a data class would generate it. A
 * no-arg constructor gives the starting value, copy replaces chosen fields, and toString, hashCode
 * and equals all cover the same three properties. Unlike the home and car states, its starting
 * value is not loading.
 */
package kr.co.valratec.presentation.mvi.state

import kr.co.valratec.domain.model.HomeV8EventBannerItemModel
import kr.co.valratec.domain.util.ValratecResultWrapper

class EventBannerState(
    val eventBannerItemModelList: List<HomeV8EventBannerItemModel>,
    val isLoading: Boolean,
    val error: ValratecResultWrapper.ValratecError?
) {
    /**
     * Starting value: empty list, not loading, no error.
     */
    constructor() : this(
        eventBannerItemModelList = emptyList(),
        isLoading = false,
        error = null
    )

    fun copy(
        eventBannerItemModelList: List<HomeV8EventBannerItemModel> = this.eventBannerItemModelList,
        isLoading: Boolean = this.isLoading,
        error: ValratecResultWrapper.ValratecError? = this.error
    ) = EventBannerState(
        eventBannerItemModelList = eventBannerItemModelList,
        isLoading = isLoading,
        error = error
    )

    override fun toString(): String =
        "EventBannerState(" +
                "eventBannerItemModelList=$eventBannerItemModelList, " +
                "isLoading=$isLoading, " +
                "error=$error)"

    /**
     * Mixes the same three properties that equals compares, with a null error adding 0, so equal
     * states always hash equally.
     */
    override fun hashCode(): Int {
        var result = eventBannerItemModelList.hashCode()
        result = 31 * result + isLoading.hashCode()
        result = 31 * result + (error?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventBannerState) return false

        if (eventBannerItemModelList != other.eventBannerItemModelList) return false
        if (isLoading != other.isLoading) return false
        return error == other.error
    }
}
