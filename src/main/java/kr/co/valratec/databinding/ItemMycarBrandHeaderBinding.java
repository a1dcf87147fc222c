package kr.co.valratec.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * View holder for a brand header: title, divider and subtitle under a LinearLayout root.
 */
public final class ItemMycarBrandHeaderBinding {
    public final LinearLayout rootView;
    public final View dividerView;
    public final TextView subtitleView;
    public final TextView titleView;

    /**
     * The arguments come title, divider, subtitle after the root. Both texts are TextViews, so
     * swapping them still compiles.
     */
    public ItemMycarBrandHeaderBinding(LinearLayout linearLayout, TextView textView, View view, TextView textView2) {
        this.rootView = linearLayout;
        this.titleView = textView;
        this.dividerView = view;
        this.subtitleView = textView2;
    }
}
