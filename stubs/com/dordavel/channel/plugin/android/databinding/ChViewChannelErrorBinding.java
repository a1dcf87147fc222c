// Stand-in for the Channel chat SDK's generated ChViewChannelErrorBinding: builds its views in code.
package com.dordavel.channel.plugin.android.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.dordavel.channel.plugin.android.view.layout.AvatarLayout;

/**
 * Generated bindings also offer a static bind(View); this stub has none.
 */
public final class ChViewChannelErrorBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView chImageChannelError;
    public final AvatarLayout chAvatarChannelError;
    public final TextView chTextChannelErrorTitle;
    public final TextView chTextChannelErrorDescription;
    public final TextView chButtonChannelErrorRefresh;

    private ChViewChannelErrorBinding(Context context) {
        rootView = new LinearLayout(context);
        rootView.setOrientation(LinearLayout.VERTICAL);
        chImageChannelError = new ImageView(context);
        chAvatarChannelError = new AvatarLayout(context);
        chTextChannelErrorTitle = new TextView(context);
        chTextChannelErrorDescription = new TextView(context);
        chButtonChannelErrorRefresh = new TextView(context);
        rootView.addView(chImageChannelError);
        rootView.addView(chAvatarChannelError);
        rootView.addView(chTextChannelErrorTitle);
        rootView.addView(chTextChannelErrorDescription);
        rootView.addView(chButtonChannelErrorRefresh);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ChViewChannelErrorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Here parent is used only when attachToParent is true, while a generated binding always
     * inflates against it for the root's layout params.
     */
    public static ChViewChannelErrorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        ChViewChannelErrorBinding binding = new ChViewChannelErrorBinding(inflater.getContext());
        if (attachToParent) parent.addView(binding.rootView);
        return binding;
    }
}
