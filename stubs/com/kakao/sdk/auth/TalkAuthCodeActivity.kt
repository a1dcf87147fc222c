// Stand-in for Kakao SDK TalkAuthCodeActivity: hands KakaoTalk's login result back through the result receiver it was started with; nothing signs in.
package com.kakao.sdk.auth

import android.app.Activity
import android.os.Bundle
import android.os.ResultReceiver

class TalkAuthCodeActivity : Activity() {
    /** Where the login result goes: the receiver passed in the starting intent. */
    val resultReceiver: ResultReceiver by lazy {
        @Suppress("DEPRECATION")
        intent.getParcelableExtra<ResultReceiver>(KEY_RESULT_RECEIVER)!!
    }

    /** Result-extra keys under which KakaoTalk puts the error and its description. */
    val errorKey = "com.kakao.sdk.talk.error.type"
    val errorDescriptionKey = "com.kakao.sdk.talk.error.description"

    /** Sends the error back as RESULT_CANCELED under "key.exception" and closes. */
    fun sendError(exception: Throwable) {
        resultReceiver.send(Activity.RESULT_CANCELED, Bundle().apply { putSerializable("key.exception", exception) })
        finish()
        overridePendingTransition(0, 0)
    }

    companion object {
        const val KEY_RESULT_RECEIVER = "key.result.receiver"
    }
}
