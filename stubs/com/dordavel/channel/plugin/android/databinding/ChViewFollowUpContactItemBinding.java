// Stand-in for the Channel chat SDK's generated ChViewFollowUpContactItemBinding: builds its views in code.
package com.dordavel.channel.plugin.android.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

public final class ChViewFollowUpContactItemBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView chTextFollowUpContactEntryKey;
    public final TextView chTextFollowUpContactEntryValue;

    private ChViewFollowUpContactItemBinding(Context context) {
        rootView = new LinearLayout(context);
        chTextFollowUpContactEntryKey = new TextView(context);
        chTextFollowUpContactEntryValue = new TextView(context);
        rootView.addView(chTextFollowUpContactEntryKey);
        rootView.addView(chTextFollowUpContactEntryValue);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ChViewFollowUpContactItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A generated binding gives the root layout params from parent even when not attached; here
     * parent is ignored unless attachToParent is set.
     */
    public static ChViewFollowUpContactItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        ChViewFollowUpContactItemBinding binding = new ChViewFollowUpContactItemBinding(inflater.getContext());
        if (attachToParent) parent.addView(binding.rootView);
        return binding;
    }
}
