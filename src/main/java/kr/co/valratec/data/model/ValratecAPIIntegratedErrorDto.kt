/*
 * Open base giving response DTOs an optional error, null by default.
 */
package kr.co.valratec.data.model

open class ValratecAPIIntegratedErrorDto(
    val error: ValratecAPIIntegratedErrorEntity? = null
)
