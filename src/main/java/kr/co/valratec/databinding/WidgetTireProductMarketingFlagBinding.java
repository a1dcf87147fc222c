package kr.co.valratec.databinding;

import android.widget.TextView;

/**
 * Holds the two text labels of a product's marketing flag.
 */
public final class WidgetTireProductMarketingFlagBinding {
    public final TextView primaryLabel;
    public final TextView secondaryLabel;

    public WidgetTireProductMarketingFlagBinding(TextView textView, TextView textView2) {
        this.primaryLabel = textView;
        this.secondaryLabel = textView2;
    }
}
