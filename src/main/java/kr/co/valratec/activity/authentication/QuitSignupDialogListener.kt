package kr.co.valratec.activity.authentication

import kr.co.valratec.widget.dialog.ValratecDialog

// 회원 가입을 그만둔다: 결과 없이 약관 화면을 닫아 호출한 쪽은 RESULT_CANCELED 를 받는다
class QuitSignupDialogListener(private val activity: TermActivity) : ValratecDialog.OnClickListener {
    override fun onClick(dialog: ValratecDialog) {
        activity.finish()
    }
}
