/*
 * Starts uploading the request's photos once the suggested-area step finishes, handing results to
 * EstimationUploadListener. It can show a loading dialog, and with no photos it shows a failure
 * toast instead.
 */
package kr.co.valratec.activity.estimationrequest

import com.google.firebase.crashlytics.FirebaseCrashlytics
import kr.co.valratec.activity.estimationrequest.fragment.EstreqSuggestAreaFragment
import kr.co.valratec.utils.ImageUtil

internal class RequestEstimationListener(val activity: EstimationRequestActivity) :
    EstimationRequestActivity.RequestSuggestAreaListener {
    override fun onFinish() {
        // The loading dialog is shown only while the suggested-area fragment is not visible and no
        // dialog is already showing.
        val isVisible = (activity.supportFragmentManager.findFragmentByTag("EstreqSuggestArea") as? EstreqSuggestAreaFragment)?.isVisible == true
        if (!isVisible && !activity.isLoadingDialogShowing()) {
            activity.showLoadingDialog(false)
        }

        FirebaseCrashlytics.getInstance().log("uploadImageFiles START : ${activity.photoPaths.size}장 이미지 업로드 시작")
        // Earlier uploaded URIs are dropped so results from this upload start from empty.
        activity.photoUris.clear()
        if (activity.photoPaths.size > 0) {
            ImageUtil.uploadImages(
                activity.mThisActivity,
                UploadImageParams(),
                activity.photoPaths,
                EstimationUploadListener(activity)
            )
        } else {
            // With zero photo paths nothing is uploaded, so the dialog is dismissed here.
            FirebaseCrashlytics.getInstance().log("onFinishUploading : mImgUrls.size <= 0")
            activity.showToast("이미지 업로드에 실패하였습니다.")
            activity.dismissLoadingDialog()
        }
    }
}
