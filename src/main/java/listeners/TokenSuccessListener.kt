package listeners

import com.google.android.gms.tasks.OnSuccessListener
import kr.co.valratec.controller.GCMController

/**
 * Receives a new FCM token (mode 1: after GCMController.refreshToken deleted the old one) and
 * registers it on the server.
 */
class TokenSuccessListener(val mode: Int) : OnSuccessListener<String> {
    override fun onSuccess(token: String) {
        GCMController.registerPushtoken(token)
    }
}
