/*
 * Wraps an optional error of code and message from responses.
 */
package kr.co.valratec.activity.galvivan.model

data class HttpAPIErrorPlatformDto(

    /** 에러 객체 */
    val error: HttpAPIErrorPlatformDtoErrorVO? = null

)
