/*
 * Applies the server's verdict on a typed promotion code. A valid code is stored on the activity,
 * the promotion button is refreshed and the promotion dialog is asked to close. An invalid code or
 * a failed check instead makes the activity show the Invalid or Error state on the given error
 * text, input and button.
 */
package kr.co.valratec.activity.estimationrequest

import android.widget.EditText
import android.widget.TextView

class PromotionCodeCheckCallback(
    private val activity: EstimationRequestActivity,
    private val errorToastText: TextView,
    private val editPromotionCode: EditText,
    private val checkPromotionCodeBtn: TextView,
    private val promotionCode: String
) : EstimationRequestActivity.ICheckPrcodeCallback {

    override fun onValid() {
        // 프로모션 코드 입력 UI 처리
        activity.promotionCode = promotionCode
        activity.updatePromotionButton()
        activity.sendDialogMessage(EstimationRequestActivity.MSG_DISMISS_PROMOTION_DIALOG)
    }

    override fun onInvalid() {
        activity.setPromotionInvalidUI(
            errorToastText,
            EstimationRequestActivity.PromotionValidation.Invalid,
            editPromotionCode,
            checkPromotionCodeBtn
        )
    }

    override fun onError() {
        activity.setPromotionInvalidUI(
            errorToastText,
            EstimationRequestActivity.PromotionValidation.Error,
            editPromotionCode,
            checkPromotionCodeBtn
        )
    }

}
