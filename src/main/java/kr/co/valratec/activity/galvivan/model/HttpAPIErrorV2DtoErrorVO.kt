package kr.co.valratec.activity.galvivan.model

/**
 * Keys match ValratecBaseV2DtoErrorVO, and renaming a property changes the JSON key read.
 */
data class HttpAPIErrorV2DtoErrorVO(

    /** Response 코드 */
    val error_code: Int,

    /** Response 메시지 */
    val error_msg: String,

    /** Response 추가데이터 */
    val extra_data: String

)
