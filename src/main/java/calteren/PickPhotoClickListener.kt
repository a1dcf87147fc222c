/*
 * Click handler for the full-screen photo picker. Kind 0 closes the fragment; any other kind
 * toggles the pick state of the photo on the current pager page, then refreshes the selected look
 * and the pick count.
 */
package calteren

import kr.co.valratec.activity.common.PickPhotoActivity
import kr.co.valratec.activity.estimationrequest.fragment.FullScreenPickPhotoFragment

public class PickPhotoClickListener(
    public val fragment: FullScreenPickPhotoFragment,
    public val kind: Int,
) : android.view.View.OnClickListener {
    public override fun onClick(view: android.view.View) {
        when (kind) {
            0 -> fragment.finishFragment()
            else -> {
                val currentItem = fragment.binding.fullscreenpickphotoIvpPhotos.currentItem
                val delegate = fragment.delegate as? FullScreenPickPhotoFragment.FullScreenPickPhotoFragmentDelegate
                if (delegate != null) {
                    delegate as PickPhotoActivity
                    // The delegate gets currentItem plus one, while the state is read at
                    // currentItem: on page 0, togglePicked receives 1 and isPickedAt receives 0.
                    delegate.togglePicked(currentItem + 1)
                    val dataSource = fragment.dataSource
                    // Counts as not picked when the fragment has no data source.
                    fragment.binding.contentLayout.setSelected((dataSource != null && (dataSource as PickPhotoActivity).isPickedAt(currentItem)))
                    fragment.updatePickCount(currentItem)
                }
            }
        }
    }
}
