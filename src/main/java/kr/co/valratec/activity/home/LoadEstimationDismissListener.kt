/*
 * Dialog click listener whose onClick does nothing, so a click has only the effect ValratecDialog
 * itself applies.
 */
package kr.co.valratec.activity.home

import kr.co.valratec.widget.dialog.ValratecDialog

class LoadEstimationDismissListener : ValratecDialog.OnClickListener {


    override fun onClick(dialog: ValratecDialog) {
    }
}
