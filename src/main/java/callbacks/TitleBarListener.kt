package callbacks

import android.app.Activity
import android.content.Intent
import android.view.View
import kr.co.valratec.activity.estimationrequest.PickPhotoActivity

/**
 * The photo picker's title-bar buttons: kind 0 (back) leaves without a result, kind 1 (confirm)
 * returns the picked paths, in pick order, as KEY_IMAGE_PATH_MULTIPLE.
 */
class TitleBarListener(
    val activity: PickPhotoActivity,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (kind == 1) {
            activity.setResult(
                Activity.RESULT_OK,
                Intent().putExtra("KEY_IMAGE_PATH_MULTIPLE", activity.selectedPaths.toTypedArray())
            )
        }
        activity.finish()
    }
}
