/*
 * View binding for the item_selectcoupon layout: a ConstraintLayout root holding two TextViews and
 * an indicator View. inflate creates the layout without attaching it, adds it to the parent only
 * when asked, and hands the root to bind. bind looks up each child by id in a fixed order. On the
 * first lookup that returns null it stops and throws a NullPointerException naming that id, so a
 * returned binding always has all three views.
 */
package kr.co.valratec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.valratec.R;

/**
 * View binding of item_selectcoupon: the views its screen looks up.
 */
public final class ItemSelectcouponBinding implements ViewBinding {
  /**
   * Holds the same object as the root passed to bind, and getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView selectcouponDesc;

  @NonNull
  public final View selectcouponSelectedIndicator;

  @NonNull
  public final TextView selectcouponTitle;

  /**
   * Private, so instances are created only by bind after every lookup has succeeded.
   */
  private ItemSelectcouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView selectcouponDesc,
      @NonNull View selectcouponSelectedIndicator,
      @NonNull TextView selectcouponTitle) {
    this.rootLayout = rootView;
    this.selectcouponDesc = selectcouponDesc;
    this.selectcouponSelectedIndicator = selectcouponSelectedIndicator;
    this.selectcouponTitle = selectcouponTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemSelectcouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent without adding the view. attachToParent then decides whether it is added.
    View root = inflater.inflate(R.layout.item_selectcoupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectcouponBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Before each lookup, id is set to the id being searched for. When a lookup fails and the code
    // breaks out of the block, id still names that view for the message below.
    missingId: {
      id = R.id.selectcoupon_desc;
      TextView selectcouponDesc = ViewBindings.findChildViewById(rootView, id);
      if (selectcouponDesc == null) {
        break missingId;
      }

      id = R.id.selectcoupon_selected_indicator;
      View selectcouponSelectedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (selectcouponSelectedIndicator == null) {
        break missingId;
      }

      id = R.id.selectcoupon_title;
      TextView selectcouponTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectcouponTitle == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up. A root that is not a ConstraintLayout fails
      // here with a ClassCastException.
      return new ItemSelectcouponBinding((ConstraintLayout) rootView, selectcouponDesc, selectcouponSelectedIndicator, selectcouponTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
