package kr.co.valratec.activity.common

/**
 * Carries the activity so PhotoLoader can show and dismiss its loading dialog.
 */
class GalleryPhotosListener(val activity: PickPhotoActivity) {

    // used by PhotoListUpdater
    /** A page is on the grid, so the loading dialog can go. */
    fun onPhotoListLoaded(photoList: PickPhotoActivity.PhotoList) {
        activity.dismissLoadingDialog()
    }
}
