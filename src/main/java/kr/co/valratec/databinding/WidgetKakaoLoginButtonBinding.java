package kr.co.valratec.databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Holds the frame and the text label of the login button.
 */
public final class WidgetKakaoLoginButtonBinding {
    public final FrameLayout container;
    public final TextView label;

    public WidgetKakaoLoginButtonBinding(FrameLayout frameLayout, TextView textView) {
        this.container = frameLayout;
        this.label = textView;
    }
}
