// Stand-in for the Channel chat SDK's generated ChDialogBottomSheetAppMessengerBinding: builds its views in code.
package com.dordavel.channel.plugin.android.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import io.channel.plugin.android.feature.lounge.view.LoungeIntegrationView;

public final class ChDialogBottomSheetAppMessengerBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LoungeIntegrationView chViewDialogAppMessengerIntegration;
    public final TextView chButtonDialogAppMessenger;

    private ChDialogBottomSheetAppMessengerBinding(Context context) {
        rootView = new LinearLayout(context);
        rootView.setOrientation(LinearLayout.VERTICAL);
        chViewDialogAppMessengerIntegration = new LoungeIntegrationView(context);
        chButtonDialogAppMessenger = new TextView(context);
        rootView.addView(chViewDialogAppMessengerIntegration);
        rootView.addView(chButtonDialogAppMessenger);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ChDialogBottomSheetAppMessengerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A generated view binding inflates its layout XML, with parent supplying the layout params
     * even when not attaching; this stub only builds bare views in code and uses parent solely to
     * attach.
     */
    public static ChDialogBottomSheetAppMessengerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        ChDialogBottomSheetAppMessengerBinding binding = new ChDialogBottomSheetAppMessengerBinding(inflater.getContext());
        if (attachToParent) parent.addView(binding.rootView);
        return binding;
    }
}
