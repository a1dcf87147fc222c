/*
 * Handles two clicks on the terms screen, chosen by kind. Kind 0 asks whether to abandon signup,
 * with one listener continuing and the other quitting. Any other kind copies the agree-all
 * button's check state onto every term in the view model's list.
 */
package app.auth.listeners

import android.view.View
import kr.co.valratec.activity.authentication.ContinueSignupDialogListener
import kr.co.valratec.activity.authentication.QuitSignupDialogListener
import kr.co.valratec.activity.authentication.TermActivity
import kr.co.valratec.domain.model.TermModel

class TermClickListener(
    private val activity: TermActivity,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                activity.showTwoButtonDialog(
                    "회원 가입을 그만두시겠어요?",
                    "약관에 동의하셔야 가입 후 서비스 이용이 가능합니다.",
                    "아니오",
                    "그만두기",
                    ContinueSignupDialogListener(),
                    QuitSignupDialogListener(activity)
                )
            }
            else -> {
                val activity = activity
                val binding = activity.binding
                val checked = binding.termAgreeAllBtn.isChecked

                // applies the "agree to all" state to every term
                val terms = activity.getTermViewModel().termList
                val userList = terms.value
                // Each term is copied with only isChecked replaced, so a fresh list object is
                // assigned instead of mutating the old one, which lets the holder register a new
                // value. If no list is loaded, the value is set to null again.
                val newList = if (userList != null) {
                    arrayListOf<TermModel.Term>().apply {
                        userList.forEach { user ->
                            add(user.copy(isChecked = checked))
                        }
                    }
                } else null

                terms.value = newList
            }
        }
    }
}
