/*
 * Error payload holding a code and message as a ValratecVO.
 */
package kr.co.valratec.data.model.beforeV8.legacy

data class ErrorVO (
    val error_code: String,
    val error_message: String
): ValratecVO()
