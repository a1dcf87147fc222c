package kr.co.valratec.activity.estimationrequest

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.provider.MediaStore
import android.view.View
import android.widget.AdapterView

/**
 * A tap on a cell of the photo grid. Cell 0 is the camera: in multiple-pick mode (kind 0) it takes
 * a new photo into the gallery while more may be picked. Kind 0 picks or unpicks any other cell;
 * kind 1 (single pick) returns that photo's path as KEY_IMAGE_PATH_SINGLE.
 */
class GridItemClickListener(
    val activity: PickPhotoActivity,
    val kind: Int,
) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (position == 0) {
            if (kind != 0 || !activity.canSelectMore()) return
            val values = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, PickPhotoActivity.createFileName())
                put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            }
            val uri = activity.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return
            activity.cameraUri = uri
            activity.startActivityForResult(
                Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri),
                PickPhotoActivity.REQUEST_CODE_CAMERA
            )
            return
        }
        if (kind == 0) {
            activity.updateSelection(position)
        } else {
            val photo = activity.gridViewAdapter.photos[position]
            activity.setResult(Activity.RESULT_OK, Intent().putExtra("KEY_IMAGE_PATH_SINGLE", photo.path))
            activity.finish()
        }
    }
}
