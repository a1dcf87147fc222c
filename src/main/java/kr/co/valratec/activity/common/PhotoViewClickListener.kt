package kr.co.valratec.activity.common

import android.os.Bundle
import android.view.View
import kr.co.valratec.activity.estimationrequest.fragment.FullScreenPickPhotoFragment

class PhotoViewClickListener(
    val viewHolder: PickPhotoActivity.PhotoGridViewAdapter.ViewHolder,
    val activity: PickPhotoActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // the tag holds the grid position; the first grid cell is the camera item
        val index = (viewHolder.spreadButton?.tag as Int) - 1

        // Example: the grid cell at position 3 opens the full-screen fragment at photo index 2.
        val fragment = FullScreenPickPhotoFragment()
        val bundle = Bundle()
        bundle.putInt("position", index)
        fragment.arguments = bundle
        activity.addFragment(fragment, "FullScreenPickPhoto")
    }
}
