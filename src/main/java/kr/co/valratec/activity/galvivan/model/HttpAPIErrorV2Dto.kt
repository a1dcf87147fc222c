/*
 * Wraps an optional error with code, message and extra data.
 */
package kr.co.valratec.activity.galvivan.model

data class HttpAPIErrorV2Dto(

    /** 에러 객체 */
    val error: HttpAPIErrorV2DtoErrorVO? = null

)
