/*
 * Finishes PickPhotoActivity on click. Mode 1 first sets RESULT_OK with the picked image paths
 * under KEY_IMAGE_PATH_MULTIPLE, while mode 0 and any other mode finish without setting a result.
 */
package app.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import kr.co.valratec.activity.common.PickPhotoActivity

class PickPhotoClickListener(
    @JvmField val activity: PickPhotoActivity,
    @JvmField val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                PickPhotoActivity.DEFAULT_INDEX
                activity.finish()
            }
            1 -> {
                PickPhotoActivity.DEFAULT_INDEX
                val data = Intent().putExtra(
                    "KEY_IMAGE_PATH_MULTIPLE",
                    activity.getSortedPickedPaths().toTypedArray()
                )
                // The picked paths are sent as an array in getSortedPickedPaths order.
                activity.setResult(Activity.RESULT_OK, data)
                // The result is set before finish so that it is delivered to the calling activity.
                activity.finish()
            }
            else -> {
                PickPhotoActivity.DEFAULT_INDEX
                activity.finish()
            }
        }
    }
}
