package kr.co.valratec.widget.dialog

/**
 * Adapts a lambda to ValratecDialog.OnClickListener, passing the clicked dialog.
 */
class NegativeButtonClickListener(private val listener: (ValratecDialog) -> Unit) : ValratecDialog.OnClickListener {
    override fun onClick(dialog: ValratecDialog) {
        listener.invoke(dialog)
    }
}
