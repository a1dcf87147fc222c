package kr.co.valratec.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the frame, icon and label of the login button.
 */
public final class WidgetNaverLoginButtonBinding {
    public final FrameLayout container;
    public final ImageView icon;
    public final TextView label;

    public WidgetNaverLoginButtonBinding(FrameLayout frameLayout, ImageView imageView, TextView textView) {
        this.container = frameLayout;
        this.icon = imageView;
        this.label = textView;
    }
}
