/*
 * Runs a signup terms screen where each SignupTermItem child can be checked on its own or all at
 * once, or opened as a web page, and the confirm button is enabled only while every required item
 * is checked. checkTerms recomputes the select-all box and the button after each change, reading
 * check state directly from the child views. Confirming sends the checked items' term IDs through
 * UserController behind a loading indicator. Backing out asks for confirmation, then starts a
 * logout and finishes with RESULT_CANCELED.
 */
package kr.co.valratec.activity.authentication

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import androidx.core.view.children
import androidx.core.view.isVisible
import kr.co.valratec.ValratecApplication
import kr.co.valratec.R
import kr.co.valratec.activity.ValratecBaseActivity
import kr.co.valratec.activity.ValratecWebviewActivity
import kr.co.valratec.constant.LoginEnterSource
import kr.co.valratec.controller.LoginController
import kr.co.valratec.controller.UserController
import kr.co.valratec.databinding.ActivitySignupTermBinding
import kr.co.valratec.net.ValratecAPIError
import kr.co.valratec.widget.dialog.ValratecDialog
import kr.co.valratec.widget.layout.SignupTermItem

class SignupTermActivity : ValratecBaseActivity() {

    lateinit var binding: ActivitySignupTermBinding

    override fun initLayout(savedInstanceState: Bundle?) {
        binding = ActivitySignupTermBinding.inflate(layoutInflater)
        setContentView(binding.root)

        intent.extras?.let { bundle ->
            val source = bundle.getInt("KEY_SOURCE", -1)

            // A missing KEY_SOURCE reads as -1 and skips the lookup; a non-negative value matching
            // no LoginEnterSource makes first throw NoSuchElementException.
            if (source >= 0) {
                LoginEnterSource.values().first {
                    it.value == source
                }
            }
        }
    }

    override fun setupViews() {

        binding.titleBar.setOnBackClickListener {
            onBackPressed()
        }

        // With the close button hidden, leaving the screen goes through the confirmation in
        // onBackPressed.
        binding.titleBar.binding.closeButton.isVisible = false

        binding.checkBox.setOnClickListener {

            binding.signuptermLayoutItems.children.forEach { view ->

                if (view is SignupTermItem) {
                    // The select-all box pushes its new state to every item before checkTerms
                    // refreshes the button.
                    view.checked = (it as CheckBox).isChecked
                }
            }

            checkTerms()
        }

        binding.signuptermLayoutItems.children.forEach { view ->
            if (view is SignupTermItem) {

                view.setOnClickListener { clicked ->
                    Intent(baseContext, ValratecWebviewActivity::class.java).apply {
                        putExtra(ValratecWebviewActivity.KEY_URL, (clicked as SignupTermItem).url)
                        startActivity(this)
                    }
                }

                // btnCheckbox is nullable, so an item without one can only be checked through the
                // select-all box.
                view.btnCheckbox?.setOnClickListener(
                    TermCheckListener(view, this)
                )
            }
        }

        binding.button.setOnClickListener {
            // Guards against a click arriving while required terms are still unchecked.
            if (!isAllRequiredChecked()) {
                return@setOnClickListener
            }

            // Assumes every child is a SignupTermItem; the cast throws ClassCastException on any
            // other view.
            val termIds = binding.signuptermLayoutItems.children.filter {
                (it as SignupTermItem).checked
            }.map {
                (it as SignupTermItem).termId
            }.toTypedArray()

            showLoading()

            UserController.instance.updateTerms(
                termIds,
                TermUpdateListener(this@SignupTermActivity)
            )
        }
    }

    /**
     * super is not called because the dialog decides whether the screen closes.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        showConfirmDialog(
            "회원 가입을 그만두시겠어요?",
            "약관에 동의하셔야 가입 후 서비스 이용이 가능합니다.",
            "아니오",
            "그만두기",
            object : ValratecDialog.OnClickListener {
                // The first button only closes the dialog and leaves the user on the screen.
                override fun onClick(dialog: ValratecDialog) {
                    dialog.close(true)
                }
            },
            object : ValratecDialog.OnClickListener {
                override fun onClick(dialog: ValratecDialog) {
                    // Logout runs asynchronously; on success the user is refreshed with the device
                    // instance ID, and a failure is ignored.
                    LoginController.instance.doLogout(object: LoginController.IOnLogoutListener {
                        override fun onSuccess() {
                            ValratecApplication.instance?.refreshUser(
                                UserController.getDeviceInstanceID(), null
                            )
                        }

                        override fun onFailure(error: ValratecAPIError) {
                        }
                    })

                    // The screen finishes at once, without waiting for the logout result.
                    setResult(RESULT_CANCELED)
                    finish()
                }
            }
        )
    }

    // Syncs the select-all box and the confirm button with the state of the items
    private fun checkTerms() {

        // Compares the item count with the checked count; with 3 items and 2 checked this is
        // false, so the select-all box is cleared.
        val isAllItemChecked = (binding.signuptermLayoutItems.children.count { it is SignupTermItem } ==
                binding.signuptermLayoutItems.children.count { it is SignupTermItem && it.checked })

        binding.checkBox.isChecked = isAllItemChecked

        if (isAllRequiredChecked()) {
            binding.button.apply {
                isEnabled = true
                setBackgroundColor(getColor(R.color.colorAccent))
                setTextColor(getColor(R.color.white))
            }
        } else {
            binding.button.apply {
                isEnabled = false
                setBackgroundColor(getColor(R.color.color_efefef))
                setTextColor(getColor(R.color.color_707070))
            }
        }
    }

    /**
     * Counts required items that are still unchecked and returns true only when that count is
     * zero. For example, a checked required item, an unchecked required item and an unchecked
     * optional item give a count of 1, which returns false.
     */
    fun isAllRequiredChecked(): Boolean {
        return binding.signuptermLayoutItems.children.filter {
            it is SignupTermItem
        }.count {
            it as SignupTermItem
            return@count it.required && !it.checked
        } == defaultValue
    }

    /**
     * Copies one item's checkbox state into the item, then refreshes the shared controls through
     * the activity.
     */
    private class TermCheckListener(
        private val termView: SignupTermItem,
        private val activity: SignupTermActivity,
    ) : View.OnClickListener {

        override fun onClick(checkBox: View?) {
            termView.checked = (checkBox as CheckBox).isChecked
            activity.checkTerms()
        }
    }

    private class TermUpdateListener(private val activity: SignupTermActivity) :
        LoginController.IOnUpdateTermListener {

        /**
         * Success hides the loading indicator and returns RESULT_OK to the caller.
         */
        override fun onSuccess() {
            activity.hideLoading()

            activity.setResult(RESULT_OK)
            activity.finish()
        }

        override fun onFailure(error: ValratecAPIError) {
            // Failure keeps the screen open so the user can retry.
            activity.hideLoading()

            activity.showMessage(error.errorMessage)
        }
    }

    companion object {
        /**
         * The number of unchecked required items at which the confirm button is enabled.
         */
        const val defaultValue = 0
    }
}
