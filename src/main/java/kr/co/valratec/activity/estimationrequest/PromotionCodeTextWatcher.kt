/*
 * Turns the promotion code's check button on or off as the user types. Any non-empty text makes
 * the input and the button black, and gives the button a PromotionCodeClickListener carrying the
 * Editable and the views it reports to. Empty text turns the button gray and hands it the
 * activity's disabledClickListener.
 */
package kr.co.valratec.activity.estimationrequest

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import listener.PromotionCodeClickListener
import kr.co.valratec.R

/**
 * 프로모션 코드 TextWatcher
 *
 * @param editText 프로모션 코드 입력 view
 * @param activity EstimationRequestActivity
 * @param checkPromotionCodeBtn 입력완료 버튼
 * @param errorToastText Error Toast view
 */
class PromotionCodeTextWatcher(
    private val editText: EditText,
    private val activity: EstimationRequestActivity,
    private val checkPromotionCodeBtn: TextView,
    private val errorToastText: TextView
) : TextWatcher {


    override fun beforeTextChanged(
        sequence: CharSequence,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    override fun onTextChanged(
        sequence: CharSequence,
        start: Int,
        before: Int,
        count: Int
    ) {
    }

    override fun afterTextChanged(editable: Editable) {

        // Whitespace counts as content, so a code made only of spaces still enables the button.
        val b = editable.toString().isNotEmpty()

        if(b){
            // When the text is empty, the input's text color is left as it was and only the button
            // changes.
            editText.run {
                setTextColor(ContextCompat.getColor(activity.baseContext, R.color.v5_black100))
            }
            checkPromotionCodeBtn.run {
                setBackgroundResource(R.drawable.bg_white100_black100_8)
                setTextColor(ContextCompat.getColor(activity.baseContext, R.color.v5_black100))
                // A new listener is created on every edit, and it receives the Editable itself,
                // not a String.
                setOnClickListener(PromotionCodeClickListener(editable, activity, errorToastText, editText,
                    checkPromotionCodeBtn
                ))
            }
        }else{
            checkPromotionCodeBtn.run {
                setBackgroundResource(R.drawable.bg_white100_gray300_8)
                setTextColor(ContextCompat.getColor(activity.baseContext, R.color.v5_gray300))
                setOnClickListener(activity.disabledClickListener)
            }
        }
    }
}
