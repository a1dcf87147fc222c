/*
 * Holds a push message's fields as nullable strings, each defaulting to null so a payload missing
 * any key still builds; as a data class it gets value equality and copy.
 */
package kr.co.valratec.model.vo.impl

import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO

data class LegacyPushPayloadVO(
    val heading: String? = null,
    val type: String? = null,
    val estid: String? = null,
    val reqid: String? = null,
    val oid: String? = null,
    val gid: String? = null,
    val msg: String? = null,
    val msg_type: String? = null,
    val shopname: String? = null,
    val url: String? = null,
    val body: String? = null,
    val garage_name: String? = null,
    val showMsgType: String? = null
) : ValratecVO()
