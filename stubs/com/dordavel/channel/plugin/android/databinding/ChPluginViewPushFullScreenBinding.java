// Stand-in for the Channel chat SDK's generated ChPluginViewPushFullScreenBinding: builds its views in code.
package com.dordavel.channel.plugin.android.databinding;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import com.dordavel.channel.plugin.android.view.layout.AvatarLayout;
import io.channel.plugin.android.presentation.common.message.view.FullScreenPopupContentView;
import io.channel.plugin.android.view.button.CancelButton;

/**
 * Offers no static bind(View), unlike a generated binding, so instances come only from inflate.
 */
public final class ChPluginViewPushFullScreenBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final LinearLayout chRootPopUp;
    public final LinearLayout chLayoutPopupProfileContentLayout;
    public final AvatarLayout chAvatarPopUp;
    public final AppCompatTextView chTextPopUpName;
    public final AppCompatTextView chTextPopUpTime;
    public final ImageView chButtonPopUpClose;
    public final FullScreenPopupContentView chPopupFullScreenPopupContent;
    public final LinearLayout chLayoutPopUpLinkButtons;
    public final FrameLayout chButtonPopupClose;
    public final CancelButton chImageFullScreenPopupClose;

    private ChPluginViewPushFullScreenBinding(Context context) {
        rootView = new FrameLayout(context);
        chRootPopUp = new LinearLayout(context);
        chRootPopUp.setOrientation(LinearLayout.VERTICAL);
        chLayoutPopupProfileContentLayout = new LinearLayout(context);
        chAvatarPopUp = new AvatarLayout(context);
        chTextPopUpName = new AppCompatTextView(context);
        chTextPopUpTime = new AppCompatTextView(context);
        chButtonPopUpClose = new ImageView(context);
        chLayoutPopupProfileContentLayout.addView(chAvatarPopUp);
        chLayoutPopupProfileContentLayout.addView(chTextPopUpName);
        chLayoutPopupProfileContentLayout.addView(chTextPopUpTime);
        chLayoutPopupProfileContentLayout.addView(chButtonPopUpClose);
        chRootPopUp.addView(chLayoutPopupProfileContentLayout);
        chPopupFullScreenPopupContent = new FullScreenPopupContentView(context);
        chRootPopUp.addView(chPopupFullScreenPopupContent);
        chLayoutPopUpLinkButtons = new LinearLayout(context);
        chRootPopUp.addView(chLayoutPopUpLinkButtons);
        rootView.addView(chRootPopUp);
        chButtonPopupClose = new FrameLayout(context);
        chImageFullScreenPopupClose = new CancelButton(context);
        chButtonPopupClose.addView(chImageFullScreenPopupClose);
        rootView.addView(chButtonPopupClose, new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ChPluginViewPushFullScreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A generated binding inflates layout XML and binds views by id; this stub constructs them in
     * code without ids or styles, and parent is used only for addView.
     */
    public static ChPluginViewPushFullScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        ChPluginViewPushFullScreenBinding binding = new ChPluginViewPushFullScreenBinding(inflater.getContext());
        if (attachToParent) parent.addView(binding.rootView);
        return binding;
    }
}
