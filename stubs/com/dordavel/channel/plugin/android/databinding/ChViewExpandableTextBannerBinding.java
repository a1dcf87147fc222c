// Stand-in for the Channel chat SDK's generated ChViewExpandableTextBannerBinding: builds its views in code.
package com.dordavel.channel.plugin.android.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.dordavel.channel.plugin.android.view.textview.ChTextView;

public final class ChViewExpandableTextBannerBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ChTextView chTextExpandableTextBanner;
    public final ChTextView chButtonExpandableTextBanner;

    private ChViewExpandableTextBannerBinding(Context context) {
        rootView = new LinearLayout(context);
        rootView.setOrientation(LinearLayout.VERTICAL);
        chTextExpandableTextBanner = new ChTextView(context);
        chButtonExpandableTextBanner = new ChTextView(context);
        rootView.addView(chTextExpandableTextBanner);
        rootView.addView(chButtonExpandableTextBanner);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ChViewExpandableTextBannerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Unlike a generated binding, which sets the root's layout params from parent even unattached,
     * this stub uses parent only when attaching.
     */
    public static ChViewExpandableTextBannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        ChViewExpandableTextBannerBinding binding = new ChViewExpandableTextBannerBinding(inflater.getContext());
        if (attachToParent) parent.addView(binding.rootView);
        return binding;
    }
}
