package dialogs

import kr.co.valratec.widget.dialog.ValratecDialog

/**
 * The cancel button of a confirm dialog: closes the dialog and does nothing else.
 */
class CancelClickListener : ValratecDialog.OnClickListener {
    override fun onClick(dialog: ValratecDialog) {
        dialog.dismiss(true)
    }
}
