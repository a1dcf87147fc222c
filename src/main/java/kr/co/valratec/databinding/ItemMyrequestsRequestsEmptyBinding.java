/*
 * View binding for a LinearLayout root holding one ValratecBlueButton with id startServiceButton.
 * bind finds the button among the root's descendants or throws NullPointerException naming that
 * id.
 */
package kr.co.valratec.databinding;

import android.widget.LinearLayout;

import kr.co.valratec.widget.button.ValratecBlueButton;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import kr.co.valratec.R;
import androidx.viewbinding.ViewBindings;

public final class ItemMyrequestsRequestsEmptyBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ValratecBlueButton startServiceButton;

    public ItemMyrequestsRequestsEmptyBinding(LinearLayout linearLayout, ValratecBlueButton valratecBlueButton) {
        this.rootView = linearLayout;
        this.startServiceButton = valratecBlueButton;
    }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyrequestsRequestsEmptyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The single required lookup, so reaching the throw always means this button is missing.
      id = R.id.startServiceButton;
      ValratecBlueButton valratecBlueButton = ViewBindings.findChildViewById(rootView, id);
      if (valratecBlueButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, and any other type throws ClassCastException.
      return new ItemMyrequestsRequestsEmptyBinding((LinearLayout) rootView, valratecBlueButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
