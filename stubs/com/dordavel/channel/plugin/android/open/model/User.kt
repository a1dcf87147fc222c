// Stand-in for the Channel chat SDK's User: the chat user as booted or updated.
package com.dordavel.channel.plugin.android.open.model

data class User(
    val memberId: String?,
    val language: String? = null,
    val profile: Map<String, Any?>? = null,
    val unsubscribeTexting: Boolean = false,
    val unsubscribeEmail: Boolean = false
) {
    /** True once the profile holds a value for [key]. */
    fun isQualified(key: String): Boolean = profile?.get(key) != null
}
