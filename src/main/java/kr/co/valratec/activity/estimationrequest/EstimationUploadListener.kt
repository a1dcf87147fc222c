/*
 * Reacts to the per-image callbacks of an ImageUtil upload run for EstimationRequestActivity, then
 * submits the estimation request. Each successful upload adds its server image id, as a string, to
 * the activity's photoUris, while the start, skip and failure callbacks only log.
 * onFinishUploading relies on those earlier callbacks. With no collected ids it reports failure
 * and closes the loading dialog; otherwise it posts the estimation with parameters built from the
 * activity.
 */
package kr.co.valratec.activity.estimationrequest

import com.google.firebase.crashlytics.FirebaseCrashlytics
import kr.co.valratec.valratec_utils.utils.ValratecLog
import kr.co.valratec.model.vo.impl.EstimationRequestVO
import kr.co.valratec.model.vo.impl.ImageInfoVO
import kr.co.valratec.net.ValratecAPIClient
import kr.co.valratec.net.ValratecAPIs
import kr.co.valratec.utils.ImageUtil
import java.io.File

class EstimationUploadListener(private val activity: EstimationRequestActivity) :
    ImageUtil.UploadImagesListener {
    /**
     * position is zero-based, so the logs show it plus one. The contains check keeps photoUris
     * free of duplicates: a second success for image id 57 still leaves one "57". Any exception
     * while adding is logged and swallowed.
     */
    override fun onUploadedImage(position: Int, imageId: Int, imageInfoVO: ImageInfoVO, file: File) {
        ValratecLog.logDebug("onUploadedImage : ${position + 1}번째 이미지 업로드 성공 !!!!")
        FirebaseCrashlytics.getInstance().log("onUploadedImage : ${position + 1}번째 이미지 업로드 성공 !!!!")
        try {
            if (!activity.photoUris.contains(imageId.toString())) {
                activity.photoUris.add(imageId.toString())
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().log("onUploadedImage : ${position + 1}번째 이미지 업로드 에러발생 !!!!")
        }
    }

    override fun onStartUploadingImage(position: Int) {
        FirebaseCrashlytics.getInstance().log("onStartUploadingImage : ${position + 1}번째 이미지 업로드 시작")
    }

    override fun onSkippedUploadingImage(position: Int) {
        ValratecLog.logWarning("INFO: ${position + 1}번째 이미지 업로드 SKIP !!!!")
        FirebaseCrashlytics.getInstance().log("onSkippedUploadingImage : ${position + 1}번째 이미지 업로드 SKIP !!!!")
    }

    override fun onFinishUploading() {
        FirebaseCrashlytics.getInstance().log("onFinishUploading")
        // An empty photoUris means no image succeeded, so nothing is posted.
        if (activity.photoUris.size <= 0) {
            FirebaseCrashlytics.getInstance().log("onFinishUploading : mUploadedFileIdList.size <= 0")
            activity.showToast("이미지 업로드에 실패하였습니다.")
            activity.dismissLoadingDialog()
            return
        }
        FirebaseCrashlytics.getInstance().log("postEstimation START")
        if (activity.myCar == null) {
            activity.showToast("차량정보를 가져오는 데 실패했습니다.")
            activity.finish()
        } else {
            val params = RequestEstimationParam(activity)
            // suggest_areaids is only set when selectedAreas is non-null.
            activity.selectedAreas?.let {
                params["suggest_areaids"] = it
            }
            if (!activity.isLoadingDialogShowing()) {
                activity.showLoadingDialog(false)
            }
            // The response is parsed into EstimationRequestVO and handed to
            // PostEstimationListener.
            ValratecAPIClient.instance.core.requestApi(
                ValratecAPIs.API.POST_EstimationReq,
                null,
                params,
                EstimationRequestVO::class.java,
                PostEstimationListener(activity)
            )
        }
    }

    override fun onFailedUploadingImage(position: Int) {
        ValratecLog.logError("ERROR: ${position + 1}번째 이미지 업로드 실패 !!!!")
        FirebaseCrashlytics.getInstance().log("onFailedUploadingImage : ${position + 1}번째 이미지 업로드 실패 !!!!")
    }

}
