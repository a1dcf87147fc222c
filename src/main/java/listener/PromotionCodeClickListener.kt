package listener

import android.text.Editable
import android.view.View
import android.widget.EditText
import android.widget.TextView
import kr.co.valratec.activity.estimationrequest.EstimationRequestActivity
import kr.co.valratec.activity.estimationrequest.PromotionCodeCheckCallback

/**
 * The check button of the promotion-code sheet: the typed code is validated with the server, and
 * the result is shown on the sheet's views.
 */
class PromotionCodeClickListener(
    val editable: Editable,
    val activity: EstimationRequestActivity,
    val errorToastText: TextView,
    val editText: EditText,
    val checkPromotionCodeBtn: TextView,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val code = editable.toString()
        EstimationRequestActivity.validatePromotionCode(
            code,
            PromotionCodeCheckCallback(activity, errorToastText, editText, checkPromotionCodeBtn, code)
        )
    }
}
