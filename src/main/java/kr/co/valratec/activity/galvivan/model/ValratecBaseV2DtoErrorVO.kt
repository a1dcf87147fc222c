package kr.co.valratec.activity.galvivan.model

/**
 * These snake_case property names double as the JSON keys, so keep their spelling.
 */
data class ValratecBaseV2DtoErrorVO(

    /** Response 코드 */
    val error_code: Int,

    /** Response 메시지 */
    val error_msg: String,

    /** Response 추가데이터 */
    val extra_data: String

)
