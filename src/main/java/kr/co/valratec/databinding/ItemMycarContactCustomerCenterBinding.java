/*
 * View binding for item_mycar_contact_customer_center: a LinearLayout root holding a LinearLayout
 * button and a View with id itemMyCarContactCustomerCenterEmptyTopView. Both inflate overloads
 * inflate without attaching. The two-argument form looks the views up inline and never adds the
 * root to viewGroup, while the three-argument form can add it and then delegates to bind. Each
 * path throws NullPointerException naming the resource of the first view it cannot find.
 */
package kr.co.valratec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import kr.co.valratec.R;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.annotation.Nullable;

public final class ItemMycarContactCustomerCenterBinding implements ViewBinding {
    public final LinearLayout itemMyCarContactCustomerCenterBtn;
    public final View emptyTopView;
    public final LinearLayout rootView;

    /**
     * Parameter order is root, button, then top view.
     */
    public ItemMycarContactCustomerCenterBinding(LinearLayout rootView, LinearLayout itemMyCarContactCustomerCenterBtn, View emptyTopView) {
        this.rootView = rootView;
        this.itemMyCarContactCustomerCenterBtn = itemMyCarContactCustomerCenterBtn;
        this.emptyTopView = emptyTopView;
    }

    public static ItemMycarContactCustomerCenterBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // viewGroup only supplies layout parameters here, because this overload never attaches the
        // view; the caller adds it if needed.
        View inflate = layoutInflater.inflate(R.layout.item_mycar_contact_customer_center, viewGroup, false);
        // missingId moves forward before each lookup. So if the button is found but the top view
        // is not, the message names itemMyCarContactCustomerCenterEmptyTopView.
        int missingId = R.id.itemMyCarContactCustomerCenterBtn;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.itemMyCarContactCustomerCenterBtn);
        if (linearLayout != null) {
            missingId = R.id.itemMyCarContactCustomerCenterEmptyTopView;
            View topView = ViewBindings.findChildViewById(inflate, R.id.itemMyCarContactCustomerCenterEmptyTopView);
            if (topView != null) {
                // The inflated root is cast to LinearLayout, and any other root type throws
                // ClassCastException.
                return new ItemMycarContactCustomerCenterBinding((LinearLayout) inflate, linearLayout, topView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

  // used by the fenvinia list adapters
  @NonNull
  public static ItemMycarContactCustomerCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.item_mycar_contact_customer_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMycarContactCustomerCenterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Looks up the button first and then the top view, the same order as the two-argument inflate,
    // so both paths report the same first missing id.
    missingId: {
      id = R.id.itemMyCarContactCustomerCenterBtn;
      LinearLayout itemMyCarContactCustomerCenterBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemMyCarContactCustomerCenterBtn == null) {
        break missingId;
      }

      id = R.id.itemMyCarContactCustomerCenterEmptyTopView;
      View emptyTopView = ViewBindings.findChildViewById(rootView, id);
      if (emptyTopView == null) {
        break missingId;
      }

      return new ItemMycarContactCustomerCenterBinding((LinearLayout) rootView, itemMyCarContactCustomerCenterBtn, emptyTopView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
