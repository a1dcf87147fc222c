/*
 * Binds the signup terms screen. Its LinearLayout root holds a CheckBox, a MaterialButton, six
 * SignupTermItem views, a LinearLayout held as signuptermLayoutItems, and a title bar. inflate
 * builds the tree from activity_signup_term and passes the new root to bind. bind looks up the ten
 * children by id and throws a NullPointerException naming the first missing one, so no field of a
 * constructed binding is null.
 */
package kr.co.valratec.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import kr.co.valratec.widget.layout.SignupTermItem;
import kr.co.valratec.widget.titlebar.ValratecTitleBar;

import kr.co.valratec.R;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class ActivitySignupTermBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final LinearLayout signuptermLayoutItems;

  @NonNull
  public final SignupTermItem termItem1;

  @NonNull
  public final SignupTermItem termItem2;

  @NonNull
  public final SignupTermItem termItem3;

  @NonNull
  public final SignupTermItem termItem4;

  @NonNull
  public final SignupTermItem termItem5;

  @NonNull
  public final SignupTermItem termItem6;

  @NonNull
  public final ValratecTitleBar titleBar;

  /**
   * Parameters follow bind's lookup order, not the field order: checkBox before button, then the
   * six term items, signuptermLayoutItems and the title bar.
   */
  public ActivitySignupTermBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkBox, @NonNull MaterialButton button,
      @NonNull SignupTermItem termItem1, @NonNull SignupTermItem termItem2,
      @NonNull SignupTermItem termItem3, @NonNull SignupTermItem termItem4,
      @NonNull SignupTermItem termItem5, @NonNull SignupTermItem termItem6,
      @NonNull LinearLayout signuptermLayoutItems, @NonNull ValratecTitleBar titleBar) {
    this.rootLayout = rootView;
    this.button = button;
    this.checkBox = checkBox;
    this.signuptermLayoutItems = signuptermLayoutItems;
    this.termItem1 = termItem1;
    this.termItem2 = termItem2;
    this.termItem3 = termItem3;
    this.termItem4 = termItem4;
    this.termItem5 = termItem5;
    this.termItem6 = termItem6;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivitySignupTermBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignupTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind receives the new root rather than the parent; the parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_signup_term, parent, false);
    // A true attachToParent needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignupTermBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is assigned before each search and left unchanged by a failed one. If only termItem4 is
    // missing, the check box, button and first three items are found and the message names
    // termItem4.
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.termItem1;
      SignupTermItem termItem1 = ViewBindings.findChildViewById(rootView, id);
      if (termItem1 == null) {
        break missingId;
      }

      id = R.id.termItem2;
      SignupTermItem termItem2 = ViewBindings.findChildViewById(rootView, id);
      if (termItem2 == null) {
        break missingId;
      }

      id = R.id.termItem3;
      SignupTermItem termItem3 = ViewBindings.findChildViewById(rootView, id);
      if (termItem3 == null) {
        break missingId;
      }

      id = R.id.termItem4;
      SignupTermItem termItem4 = ViewBindings.findChildViewById(rootView, id);
      if (termItem4 == null) {
        break missingId;
      }

      id = R.id.termItem5;
      SignupTermItem termItem5 = ViewBindings.findChildViewById(rootView, id);
      if (termItem5 == null) {
        break missingId;
      }

      id = R.id.termItem6;
      SignupTermItem termItem6 = ViewBindings.findChildViewById(rootView, id);
      if (termItem6 == null) {
        break missingId;
      }

      // Looked up after all six term items, so a missing term item is reported before a missing
      // signuptermLayoutItems.
      id = R.id.signuptermLayoutItems;
      LinearLayout signuptermLayoutItems = ViewBindings.findChildViewById(rootView, id);
      if (signuptermLayoutItems == null) {
        break missingId;
      }

      id = R.id.titleBar;
      ValratecTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout.
      return new ActivitySignupTermBinding((LinearLayout) rootView, checkBox, button, termItem1, termItem2, termItem3, termItem4, termItem5, termItem6, signuptermLayoutItems, titleBar);
    }
    // The full resource name makes the message identify the missing view directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
