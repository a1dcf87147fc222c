/*
 * Asks for confirmation before a reset. The dialog has an empty message, a cancel button handled
 * by CancelClickListener, and a confirm button whose ResetConfirmClickListener receives this
 * listener.
 */
package kr.co.valratec.activity.home

import android.view.View

import dialogs.CancelClickListener

class SupportResetClickListener(val activity: SupportActivity) : View.OnClickListener {
    override fun onClick(view: View?) {

        activity.mThisActivity.showAlertDialog(
            "정말로 초기화 하시겠습니까?",
            "",
            "취소",
            "확인",
            CancelClickListener(),
            ResetConfirmClickListener(this)
        )
    }
}
