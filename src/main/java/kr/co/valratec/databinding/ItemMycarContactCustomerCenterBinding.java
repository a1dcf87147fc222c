package kr.co.valratec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import kr.co.valratec.R;

public final class ItemMycarContactCustomerCenterBinding {
    public final LinearLayout buttonView;
    public final View emptyTopView;
    public final LinearLayout rootView;

    public ItemMycarContactCustomerCenterBinding(LinearLayout rootView, LinearLayout buttonView, View emptyTopView) {
        this.rootView = rootView;
        this.buttonView = buttonView;
        this.emptyTopView = emptyTopView;
    }

    /**
     * Inflates without attaching to the parent. Each required child is checked in turn.
     */
    public static ItemMycarContactCustomerCenterBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.item_mycar_contact_customer_center, viewGroup, false);
        // Holds the id being looked up, so the exception below names the first view that is
        // absent.
        int missingId = R.id.itemMyCarContactCustomerCenterBtn;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.itemMyCarContactCustomerCenterBtn);
        if (linearLayout != null) {
            missingId = R.id.itemMyCarContactCustomerCenterEmptyTopView;
            View topView = ViewBindings.findChildViewById(inflate, R.id.itemMyCarContactCustomerCenterEmptyTopView);
            if (topView != null) {
                // The inflated root must be a LinearLayout, or this cast throws.
                return new ItemMycarContactCustomerCenterBinding((LinearLayout) inflate, linearLayout, topView);
            }
        }
        // Reached when either child is absent; the message carries that view's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
