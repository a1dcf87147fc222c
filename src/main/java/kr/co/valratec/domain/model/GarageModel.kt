/*
 * Nests the garage SNS auth result, whose token may be null.
 */
package kr.co.valratec.domain.model

class GarageModel{
    data class GarageSnsAuthUserModel(
        val token : String?
    )
}
