package kr.co.valratec.databinding;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the icon and label of a purchase type badge.
 */
public final class WidgetTirePurchaseTypeBadgeBinding {
    public final ImageView icon;
    public final TextView label;

    public WidgetTirePurchaseTypeBadgeBinding(ImageView imageView, TextView textView) {
        this.icon = imageView;
        this.label = textView;
    }
}
