package kr.co.valratec.activity.flutter.garage

import java.io.File
import kr.co.valratec.model.vo.impl.ImageInfoVO

/**
 * Told of each image ImageUtil.uploadImages has uploaded (its index in the batch, the server's
 * file id) and, once, when the batch is over.
 */
interface UploadImageFilesCallback {
    fun onImageUploaded(index: Int, fileId: Int, imageInfoVO: ImageInfoVO, file: File)
    fun onUploadFinished()
}
