/*
 * Pairs a completion flag with a state text; both are non-null.
 */
package kr.co.valratec.data.model.beforeV8.platform

data class MyCarValidation(
    val isCompleted: Boolean,
    val myCarStateText: String
)
