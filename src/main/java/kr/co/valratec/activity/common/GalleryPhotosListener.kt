package kr.co.valratec.activity.common

/**
 * Carries the activity so PhotoLoader can show and dismiss its loading dialog.
 */
class GalleryPhotosListener(val activity: PickPhotoActivity)
