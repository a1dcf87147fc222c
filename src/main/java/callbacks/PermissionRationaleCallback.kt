package callbacks

import android.view.View
import android.widget.TextView
import kr.co.valratec.R
import kr.co.valratec.activity.ValratecBaseActivity
import kr.co.valratec.activity.estimationrequest.PickPhotoActivity
import kr.co.valratec.valratec_utils.utils.PermissionUtil
import kr.co.valratec.widget.dialog.ValratecDialog

/**
 * Fills the photo-access dialog shown when the storage permission needs explaining: the picker's
 * own message, a positive button that asks for the permissions again, and a button that leaves
 * the picker.
 */
class PermissionRationaleCallback(
    val activity: PickPhotoActivity,
    val permissions: Array<String>,
) : ValratecBaseActivity.IValratecDialogDecorator {
    override fun decorate(rootDialog: ValratecDialog?, alertDialogView: View?): View? {
        val view = alertDialogView ?: return null
        view.findViewById<TextView>(R.id.dlg_title).text = "사진 접근 허용"
        view.findViewById<TextView>(R.id.dlg_message).text = activity.permissionText ?: ""
        view.findViewById<View>(R.id.dlg_btn_positive).setOnClickListener {
            rootDialog?.dismiss(true)
            PermissionUtil.requestPermissions(activity, permissions, activity.photoPermissionLauncher)
        }
        view.findViewById<View>(R.id.dlg_btn_gohome).setOnClickListener {
            rootDialog?.dismiss(true)
            activity.finish()
        }
        return view
    }
}
