/*
 * Applies the result of a review network call to the review activity, with step choosing the
 * outcome. Instances serve as method references for RxJava error and success hooks, so p1 is
 * either the thrown error or the response body, and every branch first dismisses the loading
 * dialog the caller opened.
 */
package app.bridge

import android.app.Activity
import kr.co.valratec.activity.techshop.TechshopReviewActivity
import kr.co.valratec.activity.techshop.RegistrationShopReviewCallback
import kr.co.valratec.model.vo.ApiWrapperVO
import kr.co.valratec.model.vo.impl.TechshopShopReviewVO

/**
 * Steps 0, 2, 4 and 6 only show the error dialog and ignore p1; steps 1, 3, 5 and any other value
 * handle a success.
 */
class TechshopReviewCallback(
    private val activity: TechshopReviewActivity,
    private val step: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when(step) {
            0 -> { // 샵 리뷰 등록 에러
                with(activity) {
                    dismissLoadingDialog()

                    showErrorDialog()
                }
            }
            1 -> { // 샵 리뷰 등록 성공
                with(activity) {
                    dismissLoadingDialog()

                    showLongToast("등록이 완료되었습니다.")
                    showOpenPlayStoreDialog("모토픽 이용에 만족하셨다면,\n앱 평가를 부탁드립니다.", RegistrationShopReviewCallback(this))
                }
            }
            2 -> { // 제품 리뷰 수정 에러
                with(activity) {
                    dismissLoadingDialog()

                    showErrorDialog()
                }
            }
            3 -> { // 제품 리뷰 수정 성공
                with(activity) {
                    dismissLoadingDialog()

                    // A null body counts as a failure: the error dialog appears and the screen
                    // stays open instead of returning RESULT_OK.
                    if(p1 == null) {
                        showErrorDialog()
                    } else {
                        showLongToast("수정이 완료되었습니다.")

                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }
            }
            4 -> {
                with(activity) {
                    dismissLoadingDialog()

                    showErrorDialog()
                }
            }
            5 -> { // 샵 리뷰 조회 성공
                with(activity) {
                    dismissLoadingDialog()

                    (p1 as ApiWrapperVO<TechshopShopReviewVO?>).result?.let {
                        // A present result makes the form read-only, pre-filled from its desc and
                        // score as strings; a null result selects create mode instead.
                        reviewMode = "TECHSHOP_REVIEW_MODE_READ_ONLY"

                        alreadyExistReview = it.desc.toString()
                        alreadyExistScore = it.score.toString()
                    } ?: run {
                        reviewMode = "TECHSHOP_REVIEW_MODE_CREATE"
                    }

                    // This is called after reviewMode is set in either branch, so the form is
                    // built for the chosen mode.
                    setupReviewForm()
                }
            }
            6 -> { // 제품 리뷰 등록 에러
                with(activity) {
                    dismissLoadingDialog()

                    showErrorDialog()
                }
            }
            else -> { // 제품 리뷰 등록 성공
                with(activity) {
                    dismissLoadingDialog()

                    if(p1 == null) {
                        showErrorDialog()
                    } else {
                        showLongToast("등록이 완료되었습니다.")

                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }
            }
        }
    }
}
