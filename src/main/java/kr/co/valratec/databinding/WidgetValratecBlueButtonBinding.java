package kr.co.valratec.databinding;

import android.widget.TextView;

/**
 * Holds the single text view of the blue button.
 */
public final class WidgetValratecBlueButtonBinding {
    public final TextView buttonText;

    public WidgetValratecBlueButtonBinding(TextView textView) {
        this.buttonText = textView;
    }
}
