/*
 * On click, starts logout through the given activity's loginViewModel; the dialog itself is not
 * dismissed here.
 */
package kr.co.valratec.activity.authentication

import kr.co.valratec.widget.dialog.ValratecDialog

// Dialog에서 로그아웃을 실행해 주는 리스너
class LogoutDialogListener(val activity: AuthUserInfoActivity) : ValratecDialog.OnClickListener {
    override fun onClick(dialog: ValratecDialog) {
        activity.loginViewModel.logout()
    }
}
