/*
 * Edit text that treats the Back key, caught before the input method consumes it, as a request to
 * close the keyboard: it drops focus, hides the soft input for its window and then notifies an
 * optional listener.
 */
package kr.co.valratec.widget.textview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

public class BackListenableEditText extends AppCompatEditText {
    public final Context context;

    public OnKeyboardHideListener keyboardHideListener;

    public interface OnKeyboardHideListener {
        void onHideKeyboard();
    }

    public BackListenableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    public final boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            clearFocus();
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // The stored constructor context supplies the InputMethodManager.
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
            if (keyboardHideListener != null) {
                keyboardHideListener.onHideKeyboard();
            }
            // Returning true consumes Back here, so it goes no further; other keys return false
            // and reach the input method as usual.
            return true;
        }
        return false;
    }

    public void setOnKeyboardHideListener(OnKeyboardHideListener listener) {
        this.keyboardHideListener = listener;
    }
}
