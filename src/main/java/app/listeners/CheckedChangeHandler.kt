/*
 * Reacts to a checkbox-style toggle in one of two ways, chosen by caseIndex. With 0, the view is
 * the address input activity. The toggle then mirrors the pick-up address into the delivery box,
 * locks that box while checked, and clears inputs when unchecked. Any other index treats the view
 * as a Chip and forwards the change to the listeners stored inside it. The view is typed as
 * KeyEvent.Callback, a supertype of both Activity and View, so one class can hold either.
 */
package app.listeners

import android.view.KeyEvent
import android.widget.CompoundButton
import com.google.android.material.chip.Chip
import com.google.android.material.internal.MaterialCheckable
import kr.co.valratec.activity.tire.TireAddressInputActivity
import kr.co.valratec.valratec_utils.constant.TireConstant
import kr.co.valratec.widget.text.AddressInputBox

class CheckedChangeHandler(val view: KeyEvent.Callback, val caseIndex: Int) :
    CompoundButton.OnCheckedChangeListener {
    /**
     * caseIndex is fixed at construction, so each instance handles only one branch. In the Chip
     * branch the internal listener runs before the public one, and a field holding null is skipped
     * by the safe call.
     */
    override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        when (caseIndex) {
            // Copy the pick-up address to the delivery address
            0 -> {
                // Pairing caseIndex 0 with a view that is not this activity makes the cast throw
                // ClassCastException.
                val inputBox = (view as TireAddressInputActivity).binding.tireAddressInputDelivery
                inputBox.labelText.isEnabled = !isChecked
                // One state drives all three widgets: checked gives DISABLE and unchecked gives
                // FILLED. The detail field also loses or regains editing to match.
                val inputState = if (isChecked) AddressInputBox.InputBoxState.DISABLE else AddressInputBox.InputBoxState.FILLED
                inputBox.widgetAddressInputPostNumber.setState(inputState)
                inputBox.widgetAddressInputAddress.setState(inputState)
                inputBox.widgetAddressInputAddressDetail.apply {
                    setEditableMode(!isChecked)
                    setState(inputState)
                }
                view.clearAllFocus()
                if (isChecked) {
                    // A retagged DELIVERY copy is stored only when pick-up info exists; a null
                    // pick-up value leaves the delivery info as it was.
                    view.getViewModel().firstAddressInfo.value?.let { info ->
                        view.getViewModel().secondAddressInfo.setValue(info.copy().apply {
                            this.addressType = TireConstant.AddressType.DELIVERY
                        })
                    }
                    val detailAddress = view.getViewModel().firstAddressText.value
                    if (detailAddress != null) {
                        inputBox.widgetAddressInputAddressDetail.setText(detailAddress)
                        view.getViewModel().secondAddressText.setValue(detailAddress)
                    }
                } else {
                    view.clearAllInputs()
                }
            }
            // Chip's own checked listeners
            else -> {
                (view as Chip).apply {
                    // Chip keeps both listeners in private fields, read here by name.
                    (listenerField("onCheckedChangeListenerInternal") as MaterialCheckable.OnCheckedChangeListener<Chip>?)?.onCheckedChanged(this, isChecked)
                    (listenerField("onCheckedChangeListener") as CompoundButton.OnCheckedChangeListener?)?.onCheckedChanged(compoundButton, isChecked)
                }
            }
        }
    }

    /**
     * The field is looked up on Chip's own declared fields, so a name not declared there makes
     * getDeclaredField throw NoSuchFieldException.
     */
    private fun Chip.listenerField(name: String): Any? =
        Chip::class.java.getDeclaredField(name).apply { isAccessible = true }.get(this)
}
