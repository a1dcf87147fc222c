package kr.co.valratec.activity.authentication

import kr.co.valratec.widget.dialog.ValratecDialog

class WithdrawalConfirmListener(private val activity: AuthWithdrawalActivity): ValratecDialog.OnClickListener {
    override fun onClick(dialog: ValratecDialog) {
        activity.apply {
            // Setting isLoading to true first makes the activity show its loading dialog before deletion
            // starts.
            viewModel.isLoading.value = true
            viewModel.deleteMeAccountAndLogoutDeleteApi()
        }
    }
}
