/*
 * Screen where the user types a load code of maxCodeLength characters and asks for earlier usage
 * to be brought in. initLayout builds the view binding by hand, and setupViews then configures the
 * title bar, the code field, the blue button and the inquiry guide through that binding.
 * LoadEstimationTextWatcher switches the blue button on once the field is full. Request outcomes
 * reach requestLoadEstimationCallback, which shows either a message dialog for failures and empty
 * results or a result dialog. setupViews reads the lateinit binding, so initLayout must run before
 * it.
 */
package kr.co.valratec.activity.home

import android.os.Bundle
import android.text.InputFilter
import android.view.Menu
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView

import androidx.viewbinding.ViewBindings

import listeners.LoadEstimationClickListener

import kr.co.valratec.R
import kr.co.valratec.activity.ValratecBaseActivity
import kr.co.valratec.valratec_utils.utils.setOnSingleClickListener
import kr.co.valratec.databinding.ActivityLoadEstimationBinding
import kr.co.valratec.model.vo.impl.EstimationMigResponseVO
import kr.co.valratec.widget.button.ValratecBlueButton
import kr.co.valratec.widget.textview.RightButtonEditText
import kr.co.valratec.widget.titlebar.ValratecTitleBar

import binders.EstimationResultBinder
import binders.MessageDialogBinder

class LoadEstimationActivity : ValratecBaseActivity() {

    /**
     * Set only in initLayout. LoadEstimationTextWatcher and LoadEstimationRequestListener also
     * read it, so any access before initLayout throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityLoadEstimationBinding

    @JvmField
    val maxCodeLength = 5

    /**
     * The four outcomes of a load request. LoadEstimationRequestListener maps error code 408 to
     * onTimeout, 500 to onServerError and every other code to onError.
     */
    interface IRequestLoadEstimationCallback {
        fun onServerError()
        fun onLoaded(response: EstimationMigResponseVO)
        fun onTimeout()
        fun onError(errorReason: String)
    }

    @JvmField
    val requestLoadEstimationCallback: IRequestLoadEstimationCallback = object : IRequestLoadEstimationCallback {
        override fun onServerError() {
            showErrorMessage(this@LoadEstimationActivity, "불러오기에 실패했습니다.\n인터넷 연결 확인 후 다시 시도해 주십시오")
        }

        override fun onLoaded(response: EstimationMigResponseVO) {
            // A "nothing to load" message appears only when all four counts are zero or below. For
            // example, repair 0 and wash 2 opens the result dialog.
            if (response.count.repair <= 0 && response.count.wash <= 0 && response.count.techshop <= 0 && response.count.carinspect <= 0) {
                showErrorMessage(this@LoadEstimationActivity, "불러올 이용내역이 없습니다.")
            } else {
                showCustomDialog(R.layout.activity_unauthorized, EstimationResultBinder(16, response, this@LoadEstimationActivity))
            }
        }

        override fun onTimeout() {
            showErrorMessage(this@LoadEstimationActivity, "불러오기에 실패했습니다.\n인터넷 연결 확인 후 다시 시도해 주십시오")
        }

        override fun onError(errorReason: String) {
            showErrorMessage(this@LoadEstimationActivity, errorReason)
        }
    }

    /**
     * The layout is inflated with no parent, and each required child is looked up in turn. i
     * always holds the id being searched, so if a view is missing the exception names the first
     * one not found. For example, a missing edit_text stops the chain with i = R.id.edit_text. The
     * root must be a LinearLayout, or the cast throws.
     */
    override fun initLayout(bundle: Bundle?) {
        val inflate = layoutInflater.inflate(R.layout.activity_load_estimation, null, false)
        var i = R.id.blue_button
        val blueButton = ViewBindings.findChildViewById<ValratecBlueButton>(inflate, R.id.blue_button)
        if (blueButton != null) {
            i = R.id.edit_text
            val editText = ViewBindings.findChildViewById<RightButtonEditText>(inflate, R.id.edit_text)
            if (editText != null) {
                i = R.id.text_view
                val textView = ViewBindings.findChildViewById<TextView>(inflate, R.id.text_view)
                if (textView != null) {
                    i = R.id.title_bar
                    val simpleTitleBar = ViewBindings.findChildViewById<ValratecTitleBar>(inflate, R.id.title_bar)
                    if (simpleTitleBar != null) {
                        // The binding is built only once all four views are found. setContentView
                        // uses its root, so the bound views are the ones on screen.
                        val newBinding = ActivityLoadEstimationBinding(inflate as LinearLayout, blueButton, editText, textView, simpleTitleBar)
                        binding = newBinding
                        setContentView(newBinding.root)
                        return
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(i)}")
    }

    override fun setupViews() {
        // The same listener class serves the title bar's right button (0) and the blue button (1).
        val buttonAction = LoadEstimationClickListener(this, 0)
        binding.titleBar.showRightButton(buttonAction)
        binding.editText.apply {
            resetState()
            setHint("코드를 입력해 주세요")
            setHintTextColor(resources.getColor(R.color.cc_gray4, null))
            setTopHintText("불러오기 코드")
            editText.imeOptions = EditorInfo.IME_ACTION_DONE
            setImeActionListener(null)
            setPrivateImeOptions("defaultInputmode=english;")
            // AllCaps turns typed letters into capitals, and the private IME option asks the
            // keyboard for English input.
            setFilters(arrayOf<InputFilter>(InputFilter.AllCaps()))
            setTextSize(20f)
            setTextColor(resources.getColor(R.color.cc_gray6,null))
            setMaxLength(this@LoadEstimationActivity.maxCodeLength)
            // This watcher keeps the blue button's activated state in step with the code's length.
            editText.addTextChangedListener(LoadEstimationTextWatcher(this@LoadEstimationActivity,this))
            setTextState(RightButtonEditText.TextState.Default2)
        }

        binding.blueButton.setOnClickListener(LoadEstimationClickListener(this, 1))

        binding.loadestimationInquirecodeGuide.apply {
            // Tapping the guide opens the customer inquiry page through InquireCodeClickAction. It
            // uses the single-click helper, while the blue button uses a plain listener.
            setOnSingleClickListener(InquireCodeClickAction(this@LoadEstimationActivity))
        }
    }

    /**
     * Returning false keeps the options panel from showing.
     */
    override fun onCreatePanelMenu(i: Int, menu: Menu): Boolean {
        return false
    }

    companion object {

        /**
         * Every failure and empty-result message is shown in the same dialog layout with
         * MessageDialogBinder. The activity is passed in explicitly so the callback object can
         * call it.
         */
        private fun showErrorMessage(activity: LoadEstimationActivity, errorReason: String) {
            activity.showCustomDialog(R.layout.activity_unsupoorted, MessageDialogBinder(errorReason, 6))
        }
    }
}
