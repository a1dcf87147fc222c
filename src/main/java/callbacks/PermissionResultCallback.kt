package callbacks

import androidx.activity.result.ActivityResultCallback
import kr.co.valratec.R
import kr.co.valratec.activity.estimationrequest.PickPhotoActivity

/**
 * The answer to the photo picker's storage permission request: with every permission granted the
 * gallery is loaded, otherwise the user is told it was denied. kind tells the permission requests
 * apart where they are made (5: the estimation request's photo picker).
 */
class PermissionResultCallback(
    val kind: Int,
    val activity: PickPhotoActivity,
) : ActivityResultCallback<Map<String, Boolean>> {
    override fun onActivityResult(result: Map<String, Boolean>) {
        if (result.isNotEmpty() && result.values.all { it }) {
            activity.startPhotoLoader(true)
        } else {
            activity.showLongToast(activity.getString(R.string.toast_denied))
        }
    }
}
