/*
 * Handles the two buttons of the tire rental consultation screen: selector 0 closes the activity,
 * and any other value copies the name, phone and memo fields into the activity's view model,
 * starts the consultation request and logs an analytics event.
 */
package app.listeners

import android.view.View
import kr.co.valratec.activity.tire.TireRentalConsultationApplicationActivity
import kr.co.valratec.constant.AnalyticsNew

class TireRentalConsultationClickListener(val activity: TireRentalConsultationApplicationActivity, val which: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (which) {
            0 -> {
                activity.finish()
            }
            else -> {
                // Trimmed field values are stored in the view model before the request is
                // called.
                activity.viewModel.contactName.value = activity.binding.tireRentalConsultationApplicationInputBoxNameEdit.text.toString().trim()
                activity.viewModel.contactPhone.value = activity.binding.tireRentalConsultationApplicationInputBoxPhoneNumberEdit.text.toString().trim()
                activity.viewModel.memo.value = activity.binding.tireRentalConsultationApplicationInputBoxMemoEdit.text.toString().trim()
                activity.viewModel.callTireRentalConsultationApplicationPostApi()
                // The event carries the view model's product name, or "none" when that value is
                // null.
                AnalyticsNew.logEventWithActivity(
                    activity,
                    "click_rental_consult_request",
                    mapOf("product_name" to (activity.viewModel.productName.value ?: "none"))
                )
            }
        }
    }
}
