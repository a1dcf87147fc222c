package kr.co.valratec.activity.galvivan.model

/**
 * Property names are the JSON keys, so renaming one stops it from being read.
 */
data class ValratecBasePlatformDtoErrorVO(

    /** Response 코드 */
    val code: Int,

    /** Response 메시지 */
    val message: String

)
