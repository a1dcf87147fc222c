package kr.co.valratec.activity.flutter.garage

/**
 * The form fields sent with each image upload (ImageUtil.uploadImages).
 */
class UploadImageFilesOptions : HashMap<String, String>()
