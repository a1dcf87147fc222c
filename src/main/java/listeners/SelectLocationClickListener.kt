package listeners

import android.view.View
import kr.co.valratec.activity.estimationrequest.selectlocation.SelectLocationMapActivity

/**
 * Clicks of the map picker: kind 0 is the title bar's back button (closes the picker without a
 * result), kind 1 the current-location icon (moves the map to where the user is).
 */
class SelectLocationClickListener(
    val activity: SelectLocationMapActivity,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> activity.finish()
            else -> activity.requestCurrentLocation()
        }
    }
}
