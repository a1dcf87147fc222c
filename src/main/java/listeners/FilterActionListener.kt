package listeners

import android.app.Activity
import android.content.Intent
import android.view.View
import kr.co.valratec.activity.estimationrequest.RepairCaseFilterActivity

/**
 * Clicks of the repair-case filter: kind 0 closes it, kinds 1 (the "all" toggle) and 2 (the
 * subtitle) clear the part selection, kind 3 (the title) applies it, handing the selected toggle
 * indices back as a comma-separated KEY_REPAIR_DAMAGED_AREA_LIST.
 */
class FilterActionListener(
    val activity: RepairCaseFilterActivity,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> activity.finish()
            1, 2 -> activity.resetFilters()
            else -> {
                val data = Intent().putExtra("KEY_REPAIR_DAMAGED_AREA_LIST", activity.selectedIndices.sorted().joinToString(","))
                activity.setResult(Activity.RESULT_OK, data)
                activity.finish()
            }
        }
    }
}
