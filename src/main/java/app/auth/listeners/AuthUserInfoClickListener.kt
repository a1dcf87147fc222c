/*
 * Handles the user-info screen's buttons, with kind fixed at construction. Kind 0 enters edit
 * mode, 1 acts as back, 2 opens account withdrawal, and any other value asks the user to confirm
 * logout. Clicks on edit and on delete account are also logged to Amplitude.
 */
package app.auth.listeners

import android.content.Intent
import android.view.View
import com.amplitude.api.Amplitude
import kr.co.valratec.activity.authentication.AuthUserInfoActivity
import kr.co.valratec.activity.authentication.AuthWithdrawalActivity
import kr.co.valratec.activity.authentication.DismissDialogListener
import kr.co.valratec.activity.authentication.LogoutDialogListener
import kr.co.valratec.activity.authentication.CloseDialogListener

public class AuthUserInfoClickListener(
    private val activity: AuthUserInfoActivity,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                activity.setEditMode(true)
                val instance = Amplitude.getInstance()
                instance.logEvent("Click Edit Profile", null)
                return
            }
            1 -> {
                // Back first leaves edit mode without closing the screen; only a press outside
                // edit mode finishes the activity.
                if (activity.isEditMode) {
                    activity.setEditMode(false)
                    return
                }
                activity.finish()
                return
            }
            2 -> {
                // Started for a result under request code 1009, so the withdrawal outcome comes
                // back to AuthUserInfoActivity tagged with that code.
                activity.startActivityForResult(Intent(activity, AuthWithdrawalActivity::class.java), 1009)
                val instance = Amplitude.getInstance()
                instance.logEvent("Click Delete Account", null)
                return
            }
            else -> {
                val listener1 = DismissDialogListener()
                val activity = activity
                val listener2 = LogoutDialogListener(activity)
                // The second button triggers LogoutDialogListener, the first only dismisses, and a
                // separate close listener is passed as the third.
                activity.showThreeButtonDialog(
                    "로그아웃 하시겠습니까?",
                    "로그아웃 후의 이용 내역은\n추후 확인이 어려울 수 있습니다.",
                    "아니오",
                    "로그아웃",
                    listener1,
                    listener2,
                    CloseDialogListener()
                )
            }
        }
    }
}
