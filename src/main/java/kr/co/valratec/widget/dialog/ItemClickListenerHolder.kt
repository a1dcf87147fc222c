package kr.co.valratec.widget.dialog

/**
 * Wraps a row choice, such as a NavigationAppChooser, so it can be passed as this dialog's item
 * click listener.
 */
class ItemClickListenerHolder(val listener: (ValratecDialog, Int, SimpleSelectDialogListAdapter.Item) -> Unit)
