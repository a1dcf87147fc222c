package kr.co.valratec.activity.estimationrequest

import kr.co.valratec.activity.estimationrequest.dto.Photo

/**
 * Puts one loaded page of photos on the grid (on the UI thread), after an empty cell for the
 * camera when the grid is still empty, then tells the loader's listener.
 */
class PhotoListUpdater(
    val activity: PickPhotoActivity,
    val photoList: PickPhotoActivity.PhotoList,
    val loader: PickPhotoActivity.PhotoLoader,
) : Runnable {
    override fun run() {
        val photos = activity.gridViewAdapter.photos
        if (photos.isEmpty()) photos.add(Photo())
        photoList.photos?.let { photos.addAll(it) }
        activity.gridViewAdapter.notifyDataSetChanged()
        loader.listener?.onPhotosUpdated(photoList)
    }
}
