/*
 * Builds a loading dialog for EstimationRequestActivity that cannot be cancelled and whose text
 * cycles through three messages. create inflates the layout, starts a main-thread coroutine that
 * changes the text, and sets the content view. The coroutine keeps running only while the
 * activity's loadingDialog is showing. For the text to get past the first message, the activity
 * must assign the returned dialog to loadingDialog and show it within 2 seconds.
 */
package kr.co.valratec.widget.dialog

import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.view.LayoutInflater
import android.view.WindowManager
import android.app.Dialog
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kr.co.valratec.R
import kr.co.valratec.activity.estimationrequest.EstimationRequestActivity

class ValratecRepairEstRequestLottieLoadingDialog(context: Context, theme: Int) : Dialog(context, theme) {

    companion object {
        fun create(activity: EstimationRequestActivity): ValratecRepairEstRequestLottieLoadingDialog {
            val dialog = ValratecRepairEstRequestLottieLoadingDialog(activity, R.style.ValratecRepairEstRequestLottieLoadingDialog)
            try {
                dialog.setCancelable(false)
                // This flag makes the window responsible for drawing the system bar backgrounds.
                dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                val contentView = LayoutInflater.from(activity)
                    .inflate(R.layout.valratec_repair_estrequest_lottie_loading_dialog, null)
                val textTv = contentView.findViewById<TextView>(R.id.valratec_repair_est_request_loading_text_tv)
                val textList = arrayListOf(
                    "\uc120\ud0dd\ud55c \uc9c0\uc5ed\uacfc \uac00\uae4c\uc6b4 \uc5c5\uccb4\uc5d0\n\uacac\uc801\uc11c\ub97c \uc804\ub2ec \uc911\uc774\uc5d0\uc694.",
                    "\ub354 \ub9ce\uc740 \uacac\uc801\uc744 \uc704\ud574\n\uc778\uadfc \uc9c0\uc5ed \uc5c5\uccb4\ub97c \ucc3e\uace0 \uc788\uc5b4\uc694.",
                    "\uc870\uae08 \ub354 \uba3c\uac70\ub9ac\uc758 \uc5c5\uccb4\uc5d0\ub3c4\n\uacac\uc801\uc11c\ub97c \uc804\ub2ec \uc911\uc774\uc5d0\uc694.",
                )
                // Rotates the loading messages while the dialog is shown and the activity is alive
                CoroutineScope(Dispatchers.Main).launch {
                    textTv.text = textList[0]
                    delay(2000)
                    // The scope has no lifecycle binding, so this condition is what ends the
                    // coroutine, and it is checked only every 4 seconds. Example: message 0 shows
                    // for 2 s, then 1 and 2 alternate for 2 s each, until a check finds the dialog
                    // dismissed or the activity destroyed.
                    while (activity.loadingDialog?.isShowing == true && activity.lifecycle.currentState != Lifecycle.State.DESTROYED && isActive) {
                        textTv.text = textList[1]
                        delay(2000)
                        textTv.text = textList[2]
                        delay(2000)
                    }
                }
                dialog.setContentView(contentView)
            } catch (e: Exception) {
                // Any setup failure is printed and reported to Crashlytics, and the dialog is
                // still returned, possibly without its content view.
                e.printStackTrace(); FirebaseCrashlytics.getInstance().recordException(e)
            }
            return dialog
        }
    }
}
