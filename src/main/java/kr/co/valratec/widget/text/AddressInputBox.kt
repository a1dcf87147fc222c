/*
 * Address text box whose look is driven by two separate settings. setState picks the background,
 * text color, enabled flag and clickable flag for one of five InputBoxState values.
 * setEditableState toggles the cursor, focus and focus listener. The constructor loads the
 * drawables and colors once and applies padding and text style. It then runs setEditableState
 * before setState, and neither setter touches what the other sets.
 */
package kr.co.valratec.widget.text

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import app.widget.AddressInputFocusListener
import com.braze.ui.support.convertDpToPixels
import kr.co.valratec.R

/** 주소 입력 박스 */
class AddressInputBox (context: Context, attrs: AttributeSet? )
    : AppCompatEditText(context, attrs, 0) {

    /**
     * Only setState writes this in the class, and assigning it directly does not restyle the box.
     */
    var inputState: InputBoxState = InputBoxState.DEFAULT
    private var editable: Boolean = false
    private val defaultBackground: Drawable?
    private val focusBackground: Drawable?
    private val disableBackground: Drawable?
    private val errorBackground: Drawable?

    private val defaultTextColor: Int
    private val disableTextColor: Int
    private val activeTextColor: Int

    private val focusListener: AddressInputFocusListener
    /**
     * Stores the flag only; the view's focus and cursor change only through setEditableState.
     */
    fun setEditableMode(editable: Boolean) { this.editable = editable }

    sealed class InputBoxState {
        object DEFAULT : InputBoxState()
        object FOCUS : InputBoxState()
        object FILLED: InputBoxState()
        object DISABLE : InputBoxState()
        object ERROR: InputBoxState()
    }

    init {
        defaultBackground = resources.getDrawable(R.drawable.bg_ds_gray0_bluegray200_8, context.theme)
        focusBackground = resources.getDrawable(R.drawable.bg_ds_gray0_bluegray700_8, context.theme)
        disableBackground = resources.getDrawable(R.drawable.bg_ds_bluegray100_bluegray200_8, context.theme)
        errorBackground = resources.getDrawable(R.drawable.bg_ds_gray0_red500_8, context.theme)

        defaultTextColor = resources.getColor(R.color.ds_gray_600, context.theme)
        disableTextColor = resources.getColor(R.color.ds_gray_500, context.theme)
        activeTextColor = resources.getColor(R.color.ds_gray_900, context.theme)


        setTextColor(defaultTextColor)
        setHintTextColor(resources.getColor(R.color.ds_gray_600, context.theme))
        // Sets 20 dp left and right and 12 dp top and bottom, converted to pixels for the device
        // density.
        setPadding(
            convertDpToPixels(context, 20.0).toInt(),
            convertDpToPixels(context, 12.0).toInt(),
            convertDpToPixels(context, 20.0).toInt(),
            convertDpToPixels(context, 12.0).toInt()
        )
        setIncludeFontPadding(false)
        // setState below runs after this, so its text color replaces any color the style sets.
        setTextAppearance(R.style.BodyLStyle)


        // editable is still false here, so the box starts without cursor or focus. The false
        // branch never reads focusListener, which is assigned only below.
        setEditableState(editable)
        // DEFAULT re-enables the view after the call above disabled it, leaving it enabled yet not
        // focusable.
        setState(inputState)

        focusListener = AddressInputFocusListener()
    }

    fun setEditableState(editable: Boolean ) {
        this.editable = editable
        if(editable) {
            setCursorVisible(true)
            setEnabled(true)
            setFocusable(true)
            setFocusableInTouchMode(true)
            onFocusChangeListener = focusListener
        } else {
            setCursorVisible((false))
            setEnabled((false))
            setFocusable(false)
            setFocusableInTouchMode(false)
            onFocusChangeListener = null
        }
    }

    /**
     * FILLED keeps the default background but uses the active text color. DISABLE is the only
     * state that disables the view and makes it unclickable. Focusability is untouched, so a box
     * left non-editable stays unfocusable in every state.
     */
    fun setState(state: InputBoxState) {
        inputState = state

        when(state) {
            is InputBoxState.DEFAULT -> {
                super.setEnabled(true)
                super.setBackground(defaultBackground)
                super.setTextColor(defaultTextColor)
                super.setClickable(true)
            }
            is InputBoxState.FOCUS -> {
                super.setEnabled(true)
                super.setBackground(focusBackground)
                super.setTextColor(activeTextColor)
                super.setClickable(true)
            }
            is InputBoxState.ERROR -> {
                super.setEnabled(true)
                super.setBackground(errorBackground)
                super.setTextColor(activeTextColor)
                super.setClickable(true)
            }
            is InputBoxState.FILLED -> {
                super.setEnabled(true)
                super.setBackground(defaultBackground)
                super.setTextColor(activeTextColor)
                super.setClickable(true)
            }
            is InputBoxState.DISABLE -> {
                super.setEnabled((false))
                super.setBackground(disableBackground)
                super.setTextColor(disableTextColor)
                super.setClickable(false)
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
