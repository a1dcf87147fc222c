package kr.co.valratec.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the root, day label and date label of one row in the date list.
 */
public final class WidgetTireSelectDateItemBinding {
    public final ConstraintLayout root;
    public final TextView dayLabel;
    public final TextView dateLabel;

    public WidgetTireSelectDateItemBinding(ConstraintLayout constraintLayout, TextView textView, TextView textView2) {
        this.root = constraintLayout;
        this.dayLabel = textView;
        this.dateLabel = textView2;
    }
}
