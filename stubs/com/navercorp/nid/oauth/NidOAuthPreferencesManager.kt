// Stand-in for Naver ID login SDK NidOAuthPreferencesManager: the last login error, kept in memory.
package com.navercorp.nid.oauth

object NidOAuthPreferencesManager {
    @Volatile
    var lastErrorCode: NidOAuthErrorCode = NidOAuthErrorCode.NONE

    @Volatile
    var lastErrorDesc: String? = null
}
