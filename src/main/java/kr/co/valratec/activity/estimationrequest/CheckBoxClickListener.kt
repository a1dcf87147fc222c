package kr.co.valratec.activity.estimationrequest

import android.view.View

/**
 * The check mark of a photo cell: its tag holds the cell's grid position, whose photo is picked
 * or unpicked. kind tells the picker's cell buttons apart (0: the check mark).
 */
class CheckBoxClickListener(
    val kind: Int,
    val holder: PickPhotoActivity.PhotoGridViewAdapter.ViewHolder,
    val activity: PickPhotoActivity,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val position = v.tag as? Int ?: return
        activity.updateSelection(position)
    }
}
