// Stand-in for the Channel chat SDK's generated ChHolderFullScreenPopUpBinding: builds its views in code.
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import io.channel.plugin.android.feature.popup.view.PopUpMediaView;

public final class ChHolderFullScreenPopUpBinding implements ViewBinding {
    private final PopUpMediaView rootView;

    private ChHolderFullScreenPopUpBinding(PopUpMediaView rootView) {
        this.rootView = rootView;
    }

    @Override
    public PopUpMediaView getRoot() {
        return rootView;
    }

    /**
     * No layout XML is inflated here, unlike a generated binding; the root is built directly with
     * match-parent params.
     */
    public static ChHolderFullScreenPopUpBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        PopUpMediaView root = new PopUpMediaView(inflater.getContext());
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (attachToParent) parent.addView(root);
        return new ChHolderFullScreenPopUpBinding(root);
    }
}
