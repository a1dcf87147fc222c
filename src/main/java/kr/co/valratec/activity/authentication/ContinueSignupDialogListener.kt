package kr.co.valratec.activity.authentication

import kr.co.valratec.widget.dialog.ValratecDialog

// 회원 가입을 계속한다: 확인 창만 닫는다
class ContinueSignupDialogListener : ValratecDialog.OnClickListener {
    override fun onClick(dialog: ValratecDialog) {
        dialog.dismiss(true)
    }
}
