/*
 * A click dismisses the dialog and then finishes the activity that hosts the given fragment.
 */
package kr.co.valratec.activity.home.fragment

import kr.co.valratec.widget.dialog.ValratecDialog

class FetchMyRequestsDialogListener(private val fragment: MyRequestsNonRepairNavFragment): ValratecDialog.OnClickListener {

    override fun onClick(dialog: ValratecDialog) {
        dialog.dismiss(true)

        fragment.requireActivity().finish()
    }
}
