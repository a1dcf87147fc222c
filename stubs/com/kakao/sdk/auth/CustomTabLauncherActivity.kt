// Stand-in for Kakao SDK CustomTabLauncherActivity: hands the web login's result back through the result receiver it was started with; nothing signs in.
package com.kakao.sdk.auth

import android.app.Activity
import android.os.Bundle
import android.os.ResultReceiver

class CustomTabLauncherActivity : Activity() {
    /** Where the login result goes: the receiver passed in the starting intent. */
    val resultReceiver: ResultReceiver by lazy {
        @Suppress("DEPRECATION")
        intent.getParcelableExtra<ResultReceiver>(TalkAuthCodeActivity.KEY_RESULT_RECEIVER)!!
    }

    /** Sends the error back as RESULT_CANCELED under "key.exception" and closes. */
    fun sendError(exception: Throwable) {
        resultReceiver.send(Activity.RESULT_CANCELED, Bundle().apply { putSerializable("key.exception", exception) })
        finish()
        overridePendingTransition(0, 0)
    }
}
