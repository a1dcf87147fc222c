// Stand-in for the Channel chat SDK's generated ChPluginViewIntegrationAppButtonBinding: builds its views in code.
package com.dordavel.channel.plugin.android.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

public final class ChPluginViewIntegrationAppButtonBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView chImageIntegrationMessengerApp;
    public final ImageView chImageIntegrationAnotherApp;
    public final TextView chTextIntegrationAppName;

    private ChPluginViewIntegrationAppButtonBinding(Context context) {
        rootView = new LinearLayout(context);
        rootView.setOrientation(LinearLayout.VERTICAL);
        FrameLayout icon = new FrameLayout(context);
        chImageIntegrationMessengerApp = new ImageView(context);
        chImageIntegrationMessengerApp.setVisibility(View.GONE);
        chImageIntegrationAnotherApp = new ImageView(context);
        chImageIntegrationAnotherApp.setVisibility(View.GONE);
        icon.addView(chImageIntegrationMessengerApp);
        icon.addView(chImageIntegrationAnotherApp);
        chTextIntegrationAppName = new TextView(context);
        rootView.addView(icon);
        rootView.addView(chTextIntegrationAppName);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ChPluginViewIntegrationAppButtonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Views are built in code instead of inflated from layout XML as in a generated binding;
     * parent serves only for attaching.
     */
    public static ChPluginViewIntegrationAppButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        ChPluginViewIntegrationAppButtonBinding binding = new ChPluginViewIntegrationAppButtonBinding(inflater.getContext());
        if (attachToParent) parent.addView(binding.rootView);
        return binding;
    }
}
