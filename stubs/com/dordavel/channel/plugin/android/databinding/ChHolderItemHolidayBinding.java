// Stand-in for the Channel chat SDK's generated ChHolderItemHolidayBinding: builds its views in code.
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

public final class ChHolderItemHolidayBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView chTextHoliday;

    private ChHolderItemHolidayBinding(LinearLayout rootView, TextView chTextHoliday) {
        this.rootView = rootView;
        this.chTextHoliday = chTextHoliday;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Builds the views in code rather than inflating layout XML as a generated binding does;
     * parent is used only to attach.
     */
    public static ChHolderItemHolidayBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        TextView text = new TextView(inflater.getContext());
        root.addView(text);
        if (attachToParent) parent.addView(root);
        return new ChHolderItemHolidayBinding(root, text);
    }
}
