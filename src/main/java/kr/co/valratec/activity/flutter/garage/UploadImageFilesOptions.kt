package kr.co.valratec.activity.flutter.garage

/**
 * The text fields sent with every image of an upload batch: the same String map as StringKeyMap.
 */
typealias UploadImageFilesOptions = StringKeyMap
