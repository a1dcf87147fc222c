/*
 * Upload callbacks for GarageServiceActivity. They collect uploaded image URLs in its shared lists
 * and, at the end, either hand the URLs to Dart or show a failure toast.
 */
package kr.co.valratec.activity.flutter.garage

import java.io.File
import kr.co.valratec.valratec_utils.utils.ValratecLog
import kr.co.valratec.controller.flutter.FlutterChannel
import kr.co.valratec.model.vo.impl.ImageInfoVO

class UploadImageFilesCallback(private val activity: GarageServiceActivity) {

    fun onImageUploaded(index: Int, position: Int, imageInfoVO: ImageInfoVO, sourceFile: File) {
        ValratecLog.logWarning("onUploadedImage : " + (index + 1) + "번째 이미지 업로드 성공 !!!!  imageInfoVO.url= " + imageInfoVO.url)
        try {
            // A position is recorded at most once, which keeps uploadedUrls in step with
            // uploadedIndices. index only feeds the log, as a 1-based count.
            if (activity.uploadedIndices.contains(position.toString()).not()) {
                activity.uploadedIndices.add(position.toString())
                activity.uploadedUrls.add(imageInfoVO.url)
            }
        } catch (e: Exception) {
            ValratecLog.logDebug("onUploadedImage : " + (index + 1) + "번째 이미지 업로드 에러발생 !!!!")
        }
    }

    fun onUploadFinished() {
        if(activity.uploadedIndices.size > 0) {
            // The URLs are copied before clearing, so the message still carries them after
            // uploadedUrls and base64Images are reset.
            val urls = activity.uploadedUrls.toList()
            activity.uploadedUrls.clear()
            activity.base64Images.clear()
            activity.sendMessage(
                FlutterChannel.Gallery,
                "completeFilesUpload",
                hashMapOf(
                    "urls" to urls
                )
            )
        } else {
            activity.showToast("이미지 업로드에 실패하였습니다.")
        }
    }
}
