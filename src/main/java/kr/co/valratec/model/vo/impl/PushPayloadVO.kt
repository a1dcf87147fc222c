package kr.co.valratec.model.vo.impl

import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO

/**
 * push json 구조
 * */
data class PushPayloadVO(
    val heading: String? = null,
    val type: String? = null,
    val estcmtid: String? = null,
    val estid: String? = null,
    val reqid: String? = null,
    val oid: String? = null,
    val gid: String? = null,
    val msg: String? = null,
    val msg_type: String? = null,
    val shopname: String? = null,
    val shopid: String? = null,
    val title: String? = null,
    val sub_title: String? = null,
    val representation_image: ImageInfoVO? = null,
    val url: String? = null,
    val target: String? = null
): ValratecVO()
