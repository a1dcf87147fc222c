/*
 * Builds the account withdrawal screen, which shows loading, messages and the result of deleting
 * the account. When LoginController.shouldRenewToken() is true, initView starts three coroutines
 * in lifecycleScope that turn the view model's isLoading, message and isAccountDeleted flows into
 * dialog, toast and finish calls. Otherwise it only sets the navigation error fields and starts no
 * collectors. setupViews reads the lateinit binding, which is assigned only in initView, so it
 * must run after initView.
 */
package kr.co.valratec.activity.authentication

import android.app.Activity
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.amplitude.api.Amplitude
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kr.co.valratec.activity.ValratecBaseActivity
import kr.co.valratec.controller.LoginController
import kr.co.valratec.databinding.ActivityAuthWithdrawalBinding
import app.auth.listeners.WithdrawalClickListener
import viewlisteners.ViewClickListener

@AndroidEntryPoint
class AuthWithdrawalActivity : Hilt_AuthWithdrawalActivity() {
    val viewModel: AuthViewModel by viewModels()
    lateinit var binding: ActivityAuthWithdrawalBinding

    override fun initView(savedInstanceState: Bundle?) {
        binding = ActivityAuthWithdrawalBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (LoginController.shouldRenewToken()) {
            lifecycleScope.launch {
                // collectLatest cancels the previous block when a new value arrives, so only the
                // newest loading state is applied.
                viewModel.isLoading.collectLatest {
                    if (it) {
                        showLoadingDialog(true)
                    } else {
                        dismissLoadingDialog()
                    }
                }
            }

            lifecycleScope.launch {
                viewModel.message.collectLatest {
                    // Null or blank values show no toast, so clearing the message back to empty
                    // stays silent.
                    if (!it.isNullOrBlank()) {
                        showLongToast(it)
                    }
                }
            }

            lifecycleScope.launch {
                viewModel.isAccountDeleted.collectLatest {
                    if (it) {
                        Amplitude.getInstance().logEvent("Delete Account")
                        // The dialog is dismissed here directly, so finishing does not depend on
                        // isLoading turning false first.
                        dismissLoadingDialog()
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }
            }
        } else {
            // On this branch no flow is collected, so deletion results would never reach this
            // screen.
            hasNavigationError = true
            navigationErrorMessage = "로그인되어있지 않습니다."
        }
    }

    override fun setupViews() {
        binding.titlebar.apply {
            //title bar 세팅
            setTitle("회원탈퇴")
            showLeftButton(WithdrawalClickListener(this@AuthWithdrawalActivity, 0))
        }
        binding.authwithdrawalCbConfirm.apply {
            setOnClickListener(ViewClickListener(3, this, this@AuthWithdrawalActivity))
            // The checkbox and the withdrawal button both start unselected or inactive each time
            // setupViews runs.
            isSelected = false
        }
        binding.authwithdrawalBtnWithdrawal.apply {
            setOnClickListener(WithdrawalClickListener(this@AuthWithdrawalActivity, 1))
            activated = false
        }
    }

    companion object {
        const val DEFAULT_REQUEST_CODE = 0x00
    }
}
