/*
 * Sets an AddressInputBox's look from focus and content: FOCUS while focused, FILLED after losing
 * focus with text, and DEFAULT when it loses focus empty. A view that is not an AddressInputBox
 * throws on the cast.
 */
package app.widget

import android.view.View
import kr.co.valratec.widget.text.AddressInputBox

class AddressInputFocusListener : View.OnFocusChangeListener {
    override fun onFocusChange(
        view: View?,
        hasFocus: Boolean,
    ) {
        val box = view as AddressInputBox
        if (hasFocus) {
            box.setState(AddressInputBox.InputBoxState.FOCUS)
            return
        }
        if (!box.text.isNullOrEmpty()) {
            box.setState(AddressInputBox.InputBoxState.FILLED)
            return
        }
        box.setState(AddressInputBox.InputBoxState.DEFAULT)
    }
}
