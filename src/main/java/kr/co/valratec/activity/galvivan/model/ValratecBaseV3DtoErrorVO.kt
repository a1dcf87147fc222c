package kr.co.valratec.activity.galvivan.model

/**
 * Keys here are code and msg, unlike V2's error_code and error_msg.
 */
data class ValratecBaseV3DtoErrorVO(

    /** Response 코드 */
    val code: Int,

    /** Response 메시지 */
    val msg: String,

    /** Response 추가데이터 */
    val extra_data: String

)
