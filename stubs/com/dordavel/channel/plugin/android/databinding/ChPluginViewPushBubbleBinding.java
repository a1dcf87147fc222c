// Stand-in for the Channel chat SDK's generated ChPluginViewPushBubbleBinding: builds its views in code.
package com.dordavel.channel.plugin.android.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import com.dordavel.channel.plugin.android.view.layout.AvatarLayout;
import io.channel.plugin.android.presentation.common.message.view.BubblePopupContentView;
import io.channel.plugin.android.view.form.FormView;

/**
 * Has no static bind(View) as generated bindings have, so only inflate can produce an instance.
 */
public final class ChPluginViewPushBubbleBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final View chLayoutPopupGradient;
    public final FrameLayout chLayoutBubblePopupContainer;
    public final LinearLayout chRootBubblePopup;
    public final LinearLayout chRootPopUp;
    public final LinearLayout chLayoutPopupProfileContentLayout;
    public final AvatarLayout chAvatarPopUp;
    public final AppCompatTextView chTextPopUpName;
    public final AppCompatTextView chTextPopUpTime;
    public final ImageView chButtonPopUpClose;
    public final CardView chCardBubblePopupContents;
    public final BubblePopupContentView chViewBubblePopup;
    public final FrameLayout chLayoutBubblePopupForm;
    public final FormView chFormBubblePopup;
    public final LinearLayout chLayoutPopUpLinkButtons;

    private ChPluginViewPushBubbleBinding(Context context) {
        rootView = new FrameLayout(context);
        chLayoutPopupGradient = new View(context);
        rootView.addView(chLayoutPopupGradient, new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        chLayoutBubblePopupContainer = new FrameLayout(context);
        rootView.addView(chLayoutBubblePopupContainer, new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        chRootBubblePopup = new LinearLayout(context);
        chRootBubblePopup.setOrientation(LinearLayout.VERTICAL);
        chLayoutBubblePopupContainer.addView(chRootBubblePopup);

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
        chCardBubblePopupContents = new CardView(context);
        chViewBubblePopup = new BubblePopupContentView(context);
        chCardBubblePopupContents.addView(chViewBubblePopup);
        chRootPopUp.addView(chCardBubblePopupContents);
        chLayoutBubblePopupForm = new FrameLayout(context);
        chFormBubblePopup = new FormView(context);
        chLayoutBubblePopupForm.addView(chFormBubblePopup);
        chRootPopUp.addView(chLayoutBubblePopupForm);
        chLayoutPopUpLinkButtons = new LinearLayout(context);
        chRootPopUp.addView(chLayoutPopUpLinkButtons);
        chRootBubblePopup.addView(chRootPopUp);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ChPluginViewPushBubbleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Unlike a generated binding, nothing is inflated from layout XML or looked up by id; the
     * views are constructed in code with no ids, styles or text, and parent is used only when
     * attachToParent is true.
     */
    public static ChPluginViewPushBubbleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        ChPluginViewPushBubbleBinding binding = new ChPluginViewPushBubbleBinding(inflater.getContext());
        if (attachToParent) parent.addView(binding.rootView);
        return binding;
    }
}
