package kr.co.valratec.databinding;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the title and the list of selectable dates.
 */
public final class WidgetTireSelectDateBinding {
    public final RecyclerView dateList;
    public final TextView title;

    public WidgetTireSelectDateBinding(TextView textView, RecyclerView recyclerView) {
        this.title = textView;
        this.dateList = recyclerView;
    }
}
