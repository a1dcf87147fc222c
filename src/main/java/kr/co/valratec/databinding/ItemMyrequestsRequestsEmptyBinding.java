package kr.co.valratec.databinding;

import android.widget.LinearLayout;

import kr.co.valratec.widget.button.ValratecBlueButton;

/**
 * Holds the root and the start-service button. It has no inflate helper, so the caller supplies
 * both views.
 */
public final class ItemMyrequestsRequestsEmptyBinding {
    public final LinearLayout rootView;
    public final ValratecBlueButton startServiceButton;

    public ItemMyrequestsRequestsEmptyBinding(LinearLayout linearLayout, ValratecBlueButton valratecBlueButton) {
        this.rootView = linearLayout;
        this.startServiceButton = valratecBlueButton;
    }
}
