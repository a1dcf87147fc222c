/*
 * Immutable state for the selected car: a nullable car model plus loading and error. copy,
 * toString, hashCode and equals all cover those three properties.
 */
package kr.co.valratec.presentation.mvi.state

import kr.co.valratec.domain.model.MyCarModel
import kr.co.valratec.domain.util.ValratecResultWrapper

/**
 * Hand-written equivalent of a data class.
 */
class MyCarState(
    val myCarVO: MyCarModel.MyCar?,
    val isLoading: Boolean,
    val error: ValratecResultWrapper.ValratecError?
) {
    /**
     * Starts loading, with no car and no error.
     */
    constructor() : this(
        myCarVO = null,
        isLoading = true,
        error = null
    )

    fun copy(
        myCarVO: MyCarModel.MyCar? = this.myCarVO,
        isLoading: Boolean = this.isLoading,
        error: ValratecResultWrapper.ValratecError? = this.error
    ) = MyCarState(myCarVO, isLoading, error)

    override fun toString(): String = "MyCarState(" +
            "myCarVO=$myCarVO, " +
            "isLoading=$isLoading, " +
            "error=$error)"

    /**
     * Example: MyCarState(null, false, null) starts at 0, then 31 * 0 + 1237 = 1237, then 31 *
     * 1237 + 0 = 38347.
     */
    override fun hashCode(): Int {
        var result = myCarVO?.hashCode() ?: 0
        result = 31 * result + isLoading.hashCode()
        result = 31 * result + (error?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MyCarState) return false

        if (myCarVO != other.myCarVO) return false
        if (isLoading != other.isLoading) return false
        return error == other.error
    }
}
