package kr.co.valratec.activity.galvivan.model

/**
 * Its keys match ValratecBasePlatformDtoErrorVO, so one body parses into either.
 */
data class HttpAPIErrorPlatformDtoErrorVO(

    /** Response 코드 */
    val code: Int,

    /** Response 메시지 */
    val message: String

)
