/*
 * Compound input field that inflates a layout holding an edit text, a floating top hint, a right
 * button, a loading image, a delete button and an error line, and keeps them in step. A TextState
 * value picks the box background, and focus changes, typing and setEditable move it between
 * states. Text and focus events from the inner BackListenableEditText toggle the delete button,
 * clear the error line and animate the top hint, while most setters forward to the inner views.
 * Filters are kept in a field so setMaxLength and setFilters append to earlier filters.
 */
package kr.co.valratec.widget.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import java.lang.reflect.Array;

import kr.co.valratec.R;
import kr.co.valratec.utils.ViewUtil;

import org.apache.commons.lang3.StringUtils;

public class RightButtonEditText extends RelativeLayout {

    /**
     * Filters applied to the edit text so far; null until setMaxLength or setFilters is first
     * called.
     */
    public InputFilter[] filters;
    public final View rootView;
    public final View wrappedLayout;
    public final BackListenableEditText editText;
    public View.OnFocusChangeListener focusChangeListener;

    public final Context context;
    public final TextView topHintText;          // edittext 상단에 표시되는 hint 텍스트
    public final TextView rightButton;          // 우측 버튼
    public final ImageView rightImageLoading;
    public final TextView invalidText;
    public final ImageView rightButtonDelete;    // 입력 시 delete
    /**
     * Set only through setTextState, which also picks the background.
     */
    public TextState textState;
    /**
     * Becomes true only in setupDeleteButton and gates each change of the delete button's
     * visibility.
     */
    public Boolean showDeleteButton = false;
    public RightButtonEditTextImeActionListener imeActionListener;
    /**
     * When false, focus changes neither move the state nor reach the outside focus listener.
     */
    public Boolean editable = true;

    public enum TextState {
        Default,    // 비어 있음. 입력 전.
        /**
         * Default2 gets the basic background rather than the default one.
         */
        Default2,   // 비어 있음. 입력 전.
        Writing,    // 입력 중.
        FinishWriting,    // 입력 완료. 일반 상태
        Invalid,    // 에러 표시
        Disabled   // 입력 불가
    }

    public enum ButtonState {
        Disabled,
        Enabled,
        Completed
    }

    public interface RightButtonEditTextImeActionListener {
        void onImeAction();
    }

    public abstract static class SimpleRightButtonEditTextImeActionListener implements RightButtonEditTextImeActionListener {
    }

    public RightButtonEditText(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.context = context;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With this view as root the inflated views are attached here and inflate returns this
        // view, so rootView is the widget itself.
        rootView = inflater.inflate(R.layout.widget_right_button_edittext, this);
        wrappedLayout = rootView.findViewById(R.id.wrapped_layout);
        rightButton = rootView.findViewById(R.id.right_button);
        rightImageLoading = rootView.findViewById(R.id.right_image_loading);
        rightButtonDelete = rootView.findViewById(R.id.right_button_delete);
        topHintText = rootView.findViewById(R.id.top_hint_text);
        editText = rootView.findViewById(R.id.edittext);
        invalidText = rootView.findViewById(R.id.invalid_text);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.attrSet7);
        // Input type comes from the first attribute of the styleable; without it the field uses
        // TYPE_NULL.
        editText.setInputType(typedArray.getInt(0, InputType.TYPE_NULL));
        typedArray.recycle();
        setTextState(TextState.Default);
        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // setEditable(false) sets the flag before clearing focus, so that focus loss is
                // not reported.
                if (editable) {                // editable일 때만 상태전환
                    if (hasFocus) {
                        // Gaining focus keeps Invalid, so the error look stays until text is
                        // typed.
                        if (getTextState() != TextState.Invalid)
                            setTextState(TextState.Writing);
                    } else {
                        // While editable, losing focus sets FinishWriting even from Invalid.
                        setTextState(TextState.FinishWriting);
                    }
                    if (focusChangeListener != null) {
                        focusChangeListener.onFocusChange(view, hasFocus);
                    }
                }
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {        // 텍스트 변경 시
                // 삭제버튼 표시
                if (showDeleteButton && editable)
                    rightButtonDelete.setVisibility(StringUtils.isEmpty(s) ? View.INVISIBLE : View.VISIBLE);    // 값이 없을 때

                // Only typing into the focused field with non-empty text moves to Writing and
                // clears the error line; text set while unfocused leaves the state alone.
                if (editText.isFocused()) {                                                // 포커스가 갔고, 갯수가 있으면
                    if (s.length() > 0) {
                        setTextState(TextState.Writing);
                        clearInvalidText();
                    }
                }

                // 상단 hint 텍스트가 있을 때만 표시 상태 분기
                if (StringUtils.isNotEmpty(topHintText.getText().toString())) {
                    // The top hint is handled only when a hint text was set: non-empty input shows
                    // it, empty input hides it.
                    if (!StringUtils.isEmpty(getText().toString())) {
                        Context context = RightButtonEditText.this.context;
                        TextView textView = topHintText;
                        boolean isHiding = false;

                        // A running animation is cleared only when the upper_hint_ishiding tag is
                        // true; an unset tag counts as false.
                        if (textView.getTag(R.id.upper_hint_ishiding) != null) {
                            isHiding = (Boolean) textView.getTag(R.id.upper_hint_ishiding);
                        }

                        if (textView.getAnimation() != null) {
                            if (isHiding) {
                                textView.clearAnimation();
                            }
                        }

                        // The fade-in runs only when the hint goes from hidden to visible, so
                        // further typing does not restart it.
                        if (textView.getVisibility() != View.VISIBLE) {
                            textView.setVisibility(View.VISIBLE);

                            Animation fadein = AnimationUtils.loadAnimation(context, R.anim.upper_hint_show);
                            textView.startAnimation(fadein);
                        }
                    } else {
                        // A focused empty field hides the hint through ViewUtil.hideUpperHint; an
                        // unfocused one is made INVISIBLE directly.
                        if (editText.isFocused()) {
                            // 포커스가 갔고, 갯수가 없으면
                            ViewUtil.hideUpperHint(context, topHintText);
                        } else {
                            setTopHintVisibility(INVISIBLE);
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        editText.setOnKeyboardHideListener(new BackListenableEditText.OnKeyboardHideListener() {
            @Override
            public void onHideKeyboard() {
                // The focus loss goes through the focus listener, which sets FinishWriting while
                // editable.
                editText.clearFocus();
            }
        });

        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done hides the keyboard and drops focus, ending writing through the focus
                // listener; Next only notifies imeActionListener.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    v.clearFocus();
                } else if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    if (imeActionListener != null) {
                        imeActionListener.onImeAction();
                    }
                }
                // Returning true marks each action handled, so the default editor handling, such
                // as moving focus on Next, does not run.
                return true;
            }
        });
    }

    public final void clearInvalidText() {
        invalidText.setText("");
        invalidText.setVisibility(INVISIBLE);
    }

    public final void showInvalidText(CharSequence text) {
        setInvalidText(text);
        // An empty or null message sets the text but leaves visibility as it was.
        if (StringUtils.isNotEmpty(invalidText.getText().toString())) {
            invalidText.setVisibility(VISIBLE);
        }
    }

    public final void setupDeleteButton() {
        // Delete mode takes the place of the right button and loading image: both become GONE and
        // the loading animation stops.
        rightButton.setVisibility(GONE);
        rightImageLoading.clearAnimation();
        rightImageLoading.setVisibility(GONE);

        rightButtonDelete.setOnClickListener(new OnClickListener() {//입력값 삭제후 포커스 지정
            @Override
            public void onClick(View v) {
                // Emptying the text fires the watcher, which hides the delete button while
                // editable; getFocus then brings the keyboard back.
                editText.setText("");
                getFocus();
            }
        });
        showDeleteButton = true;
        // INVISIBLE rather than GONE keeps its space in the layout until text appears.
        rightButtonDelete.setVisibility(View.INVISIBLE);

    }

    /**
     * The listener is stored, not set on this layout, and called from the inner edit text's focus
     * listener only while editable.
     */
    public void setOnFocusChangeListener(View.OnFocusChangeListener listener) {
        focusChangeListener = listener;
    }

    public void setHint(CharSequence hint) {
        editText.setHint(hint);
    }

    public void setHintTextColor(@ColorInt int textColor) {
        editText.setHintTextColor(textColor);
    }

    public void setImeActionListener(RightButtonEditTextImeActionListener listener) {
        imeActionListener = listener;
    }

    public void setInputType(int type) {
        editText.setInputType(type);
    }

    public void setInvalidText(CharSequence text) {
        invalidText.setText(text);
    }

    public void setInvalidTextColor(@ColorInt int textColor) {
        invalidText.setTextColor(textColor);
    }

    public void setButtonText(String buttonText) {
        rightButton.setText(buttonText);
    }

    public void setOnClickButtonListener(OnClickListener listener) {
        rightButton.setOnClickListener(listener);
    }

    /**
     * Clicks go to the inner edit text, not to this layout.
     */
    public void setOnClickListener(OnClickListener listener) {
        editText.setOnClickListener(listener);
    }

    public void setPrivateImeOptions(@NonNull String imeOptions) {
        editText.setPrivateImeOptions(imeOptions);
    }

    public void setSelection(int start) {
        editText.setSelection(start);
    }

    public void setText(CharSequence text) {
        editText.setText(text);
    }

    public void setTextColor(@ColorInt int textColor) {
        editText.setTextColor(textColor);
    }

    /**
     * The size is taken in sp.
     */
    public void setTextSize(float size) {
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    /**
     * Disabled also calls setEditable(false), which sets FinishWriting, so after
     * setTextState(Disabled) textState reads FinishWriting, not Disabled.
     */
    public void setTextState(TextState state) {
        textState = state;
        switch (state) {
            case Default2:
                wrappedLayout.setBackgroundResource(R.drawable.bg_inputbox_basic);
                break;

            case Writing:
                wrappedLayout.setBackgroundResource(R.drawable.bg_inputbox_basic_on);
                break;

            case FinishWriting:
                wrappedLayout.setBackgroundResource(R.drawable.bg_inputbox_basic);
                break;

            case Invalid:
                wrappedLayout.setBackgroundResource(R.drawable.bg_inputbox_wrong);
                break;

            case Disabled:
                wrappedLayout.setBackgroundResource(R.drawable.bg_inputbox_basic);
                setEditable(false);
                break;

            case Default:
            default:
                wrappedLayout.setBackgroundResource(R.drawable.bg_inputbox_default);
                break;
        }
    }

    public void setTopHintText(CharSequence topHint) {
        topHintText.setText(topHint);
    }

    public void setTopHintVisibility(int visibility) {
        topHintText.setVisibility(visibility);
    }

    public void setTransformationMethod(TransformationMethod method) {
        editText.setTransformationMethod(method);
    }

    /**
     * Focus queries and clearing act on the inner edit text, so this layout reports the edit
     * text's focus.
     */
    @Override
    public final boolean isFocused() {
        return editText.isFocused();
    }

    @Override
    public final void clearFocus() {
        editText.clearFocus();
    }

    /**
     * editText 에 포커스를 주고 키보드를 띄움
     */
    public boolean getFocus() {
        // Makes the edit text focusable in touch mode so requestFocus can succeed from code.
        editText.setFocusableInTouchMode(true);    // 터치 발생하도록.
        boolean result = editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        else
            imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        // The result is requestFocus's outcome, not whether the keyboard appeared.
        return result;
    }

    /**
     * Disabling leaves the state at FinishWriting and hides the keyboard and delete button;
     * enabling again brings back only the delete button, and the state changes later through focus
     * or typing.
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
        editText.setEnabled(editable);
        if (!editable) {        // 입력 불가 처리
            setTextState(TextState.FinishWriting);
            InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0); // 키보드 감추기
            clearFocus();
            if (showDeleteButton)
                rightButtonDelete.setVisibility(INVISIBLE);
        } else {                // 다시 입력을 가능하게 만듦
            if ((editText.getText().toString().length() > 0) && showDeleteButton)
                rightButtonDelete.setVisibility(View.VISIBLE);
        }
    }

    public TextState getTextState() {
        return textState;
    }

    public ButtonState getButtonState() {
        return null;
    }

    public Editable getText() {
        return editText.getText();
    }

    public int getTopHintVisibility() {
        return topHintText.getVisibility();
    }

    public BackListenableEditText getEditText() {
        return editText;
    }

    /**
     * Appends a LengthFilter to the stored filters instead of replacing them: calls with 10 then 5
     * leave two filters, and the stricter 5 wins.
     */
    public void setMaxLength(int maxLength) {
        InputFilter[]   oldFilters  = this.filters;
        InputFilter.LengthFilter newFilter = new InputFilter.LengthFilter(maxLength);
        Class<?>        targetType;
        Object          result;
        int             oldLen;
        int             newLen;

        if (oldFilters != null) {
            // The new array keeps the stored array's component type. With no earlier filters it is
            // an InputFilter[], so later additions of any filter fit.
            targetType = oldFilters.getClass().getComponentType();
        } else {
            targetType = InputFilter.class;
        }

        if (oldFilters != null) {
            oldLen = Array.getLength(oldFilters);
            result = Array.newInstance(oldFilters.getClass().getComponentType(), oldLen + 1);
            System.arraycopy(oldFilters, 0, result, 0, oldLen);
        } else {
            result = Array.newInstance(targetType, 1);
        }

        // Old filters keep their order and the new filter takes the last slot.
        newLen                      = Array.getLength(result);
        Array.set(result, newLen - 1, newFilter);
        Object[] resultArray        = (Object[]) result;

        this.filters = (InputFilter[]) resultArray;
        editText.setFilters(this.filters);
    }

    /**
     * Unlike the platform setter, appends the given filters after the stored ones; a null argument
     * keeps the current filters.
     */
    public void setFilters(InputFilter[] filters) {
        InputFilter[] oldFilters = this.filters;
        Object[] joined;
        if (oldFilters == null) {
            // Cloning keeps later changes to the caller's array out of the stored filters.
            joined = filters != null ? filters.clone() : null;
        } else if (filters == null) {
            joined = oldFilters.clone();
        } else {
            // 기존 필터 뒤에 새 필터를 이어 붙임
            Class<?> componentType = oldFilters.getClass().getComponentType();
            joined = (Object[]) Array.newInstance(componentType, oldFilters.length + filters.length);
            System.arraycopy(oldFilters, 0, joined, 0, oldFilters.length);
            try {
                System.arraycopy(filters, 0, joined, oldFilters.length, filters.length);
            } catch (ArrayStoreException e) {
                // An element that the stored array's component type cannot hold becomes an
                // IllegalArgumentException when the argument's component type is not a subtype;
                // otherwise the ArrayStoreException is rethrown.
                Class<?> newType = filters.getClass().getComponentType();
                if (!componentType.isAssignableFrom(newType)) {
                    throw new IllegalArgumentException("Cannot store " + newType.getName() + " in an array of "
                            + componentType.getName(), e);
                }
                throw e;
            }
        }
        // joined is null only when both arrays were null; the edit text then gets an empty array.
        this.filters = (InputFilter[]) joined;
        editText.setFilters(this.filters != null ? this.filters : new InputFilter[0]);
    }

    public void setIsFormatting(boolean isFormatting) {
    }

    // used by LoadEstimationActivity and LoadEstimationRequestListener
    /** Back to the look before input: no error text and the default background. */
    public void resetState() {
        // Text, focus and the editable flag are left as they are.
        clearInvalidText();
        setTextState(TextState.Default);
    }
}
