/*
 * Dialog button callback for the notification permission flow, chosen by kind. Kind 0 clears the
 * popup flag, dismisses the first dialog and shows a second dialog; its negative button runs kind
 * 2 and its positive button runs kind 3. Kind 2 sends a PUSH notification setting with false
 * through the term view model. Kind 1 and every other kind open the system details page for this
 * app's package.
 */
package ellaria

import android.content.Intent
import android.net.Uri
import kr.co.valratec.R
import kr.co.valratec.activity.authentication.TermViewModel
import kr.co.valratec.activity.home.ValratecMainActivity
import kr.co.valratec.activity.home.ShowNotificationPermissionPopUp2Listener
import kr.co.valratec.valratec_utils.config.Preference
import kr.co.valratec.valratec_utils.utils.PreferenceUtil
import kr.co.valratec.domain.model.TermModel
import kr.co.valratec.widget.dialog.ValratecDialog
import kr.co.valratec.widget.dialog.NewValratecSimpleTitleDialog

public class NotificationPermissionCallback(
    private val activity: ValratecMainActivity,
    private val kind: Int,
) : Function1<Any?, Unit> {
    public override fun invoke(o: Any?) {
        // Every kind requires a ValratecDialog argument, even kinds that never use it.
        val dialog = o as ValratecDialog
        when (this.kind) {
            0 -> {
                PreferenceUtil.putValue(Preference.needToShowNotificationPermissionPopup, false)
                dialog.dismiss(true)
                val builder = NewValratecSimpleTitleDialog.Builder()
                builder.title = this.activity.getString(R.string.dialog_notification_permission_title_2)
                builder.message = this.activity.getString(R.string.dialog_notification_permission_description_2)
                builder.negativeText = this.activity.getString(R.string.dialog_notification_permission_negative_btn_2)
                builder.positiveText = this.activity.getString(R.string.dialog_notification_permission_positive_btn_2)
                // Kind 3 has no branch of its own, so the positive button falls to else and opens
                // app settings.
                builder.onNegativeButton(NotificationPermissionCallback(this.activity, 2))
                builder.onPositiveButton(NotificationPermissionCallback(this.activity, 3))
                builder.build().show(this.activity, true)
            }
            1 -> {
                PreferenceUtil.putValue(Preference.needToShowNotificationPermissionPopup, false)
                var intent = Intent()
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS")
                intent.setData(Uri.fromParts("package", this.activity.getPackageName(), null))
                this.activity.startActivity(intent)
            }
            2 -> {
                // The loading dialog stays up while the setting is updated;
                // ShowNotificationPermissionPopUp2Listener receives the result along with the
                // activity.
                this.activity.showLoadingDialog(true)
                // Throws if the lazily created value is not a TermViewModel.
                val layout = this.activity.termViewModelLazy.value as TermViewModel
                layout.updateNotificationSetting(TermModel.NotificationSetting("PUSH", false), ShowNotificationPermissionPopUp2Listener(this.activity))
            }
            else -> {
                // Unlike kind 1, this branch opens settings without clearing
                // needToShowNotificationPermissionPopup.
                var intent = Intent()
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS")
                intent.setData(Uri.fromParts("package", this.activity.getPackageName(), null))
                this.activity.startActivity(intent)
            }
        }
    }
}
