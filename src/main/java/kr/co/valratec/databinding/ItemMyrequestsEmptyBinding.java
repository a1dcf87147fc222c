/*
 * View binding for item_myrequests_empty: a LinearLayout root holding the ValratecBlueButton with
 * id itemmyrequestsempty_btn_start_service. The two-argument inflate inflates without attaching
 * and looks the button up itself, while bind does the same lookup on a view it is given. Both
 * throw NullPointerException naming that id when the button is absent.
 */
package kr.co.valratec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import kr.co.valratec.R;
import kr.co.valratec.widget.button.ValratecBlueButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.annotation.Nullable;

public final class ItemMyrequestsEmptyBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ValratecBlueButton startServiceButton;

    public ItemMyrequestsEmptyBinding(LinearLayout rootView, ValratecBlueButton startServiceButton) {
        this.rootView = rootView;
        this.startServiceButton = startServiceButton;
    }

    public static ItemMyrequestsEmptyBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Never attaches to parent; parent only supplies layout parameters, so the caller adds the
        // view if needed.
        View root = inflater.inflate(R.layout.item_myrequests_empty, parent, false);
        ValratecBlueButton button = (ValratecBlueButton) ViewBindings.findChildViewById(root, R.id.itemmyrequestsempty_btn_start_service);
        if (button != null) {
            // The root is cast to LinearLayout, and any other type throws ClassCastException.
            return new ItemMyrequestsEmptyBinding((LinearLayout) root, button);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.itemmyrequestsempty_btn_start_service)));
    }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyrequestsEmptyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // There is only one required view, so any break means the start button was not found among the
    // root's descendants.
    missingId: {
      id = R.id.itemmyrequestsempty_btn_start_service;
      ValratecBlueButton startServiceButton = ViewBindings.findChildViewById(rootView, id);
      if (startServiceButton == null) {
        break missingId;
      }

      return new ItemMyrequestsEmptyBinding((LinearLayout) rootView, startServiceButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
