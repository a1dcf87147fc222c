/*
 * A Handler.Callback that logs and passes a Cancelled ClientError to the wrapped
 * CustomTabLauncherActivity through sendError, whatever message it receives.
 */
package app.kakao.auth

import android.os.Handler
import android.os.Message
import com.kakao.sdk.auth.CustomTabLauncherActivity
import com.kakao.sdk.common.model.ClientError
import com.kakao.sdk.common.model.ClientErrorCause
import com.kakao.sdk.common.util.SdkLog

// Reports a cancellation to the activity once the delayed message arrives.
class CancelDelayHandler(val activity: CustomTabLauncherActivity) : Handler.Callback {

    override fun handleMessage(message: Message): Boolean {
        SdkLog.d("handle delay message")
        activity.sendError(ClientError(ClientErrorCause.Cancelled))
        // Returning true marks the message as handled, so the Handler does not run its own
        // handleMessage.
        return true
    }
}
