/*
 * Holds the callback that receives the dialog when its negative button is clicked.
 */
package kr.co.valratec.widget.dialog

import androidx.fragment.app.DialogFragment

class NegativeButtonListener(val callback: (DialogFragment) -> Unit)
