/*
 * Holds the callback that receives the dialog when its positive button is clicked.
 */
package kr.co.valratec.widget.dialog

import androidx.fragment.app.DialogFragment

class PositiveButtonListener(val callback: (DialogFragment) -> Unit)
