/*
 * Continues the estimation request once the promotion code check is done. A valid code logs the
 * form event, opens the phone-number modal and refreshes the promotion button. An invalid code or
 * a failed check reopens the promotion code modal in the Invalid or Error state.
 */
package kr.co.valratec.activity.estimationrequest

class StateRequestEstimationBtnCallback(
    private val activity: EstimationRequestActivity
) : EstimationRequestActivity.ICheckPrcodeCallback {

    override fun onValid() {
        activity.trackEvent("Fill out the Repair EstReq Form")
        activity.showPhoneNumberModal()
        activity.updatePromotionButton()
    }

    override fun onInvalid() {
        activity.showPromotionCodeInputModal(true, EstimationRequestActivity.PromotionValidation.Invalid)
    }

    override fun onError() {
        activity.showPromotionCodeInputModal(true, EstimationRequestActivity.PromotionValidation.Error)
    }

}
