package kr.co.valratec.activity.common

import kr.co.valratec.activity.common.dto.Photo

class PhotoListUpdater(
    val activity: PickPhotoActivity,
    val photoList: PickPhotoActivity.PhotoList,
    val photoLoader: PickPhotoActivity.PhotoLoader
) : Runnable {
    override fun run() {
        // update the grid, then notify the listener
        val adapter = activity.mGridViewAdapter
        val indexPhotos = photoList.photos
        val adapterPhotos = adapter.photos

        // an empty first item stands for the camera cell
        if(adapterPhotos.size == 0) adapterPhotos.add(Photo())
        // Photos are appended after the camera placeholder, which is added only when the list is
        // empty so it stays at index 0.
        if(indexPhotos != null) adapterPhotos.addAll(indexPhotos)

        adapter.notifyDataSetChanged()

        // The listener runs after the grid has been told the data changed.
        photoLoader.listener?.onPhotoListLoaded(photoList)
    }
}
