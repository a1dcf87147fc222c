package kr.co.valratec.activity.home

import android.content.Context
import android.content.Intent
import kr.co.valratec.widget.dialog.ValratecDialog

/**
 * "확인" on the support screen's reset dialog: the app's saved settings are erased and the app
 * starts again from its launch screen.
 */
class ResetConfirmClickListener(private val resetClickListener: SupportResetClickListener) : ValratecDialog.OnClickListener {
    override fun onClick(dialog: ValratecDialog) {
        dialog.dismiss(true)
        val activity = resetClickListener.activity.mThisActivity
        // commit writes synchronously, so the settings are gone before the app starts again.
        activity.getSharedPreferences("valratecSharedPreferences", Context.MODE_PRIVATE).edit().clear().commit()

        activity.packageManager.getLaunchIntentForPackage(activity.packageName)?.let { intent ->
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            activity.startActivity(intent)
        }
        activity.finish()
    }
}
