/*
 * Both inflate overloads inflate activity_term without attaching and hand the root to bind, which
 * finds the agree-all checkbox, the action button, the recycler view and the title bar in that
 * order. The binding is constructed only after all four are found, and the root is stored only by
 * bind after construction. The first missing id ends bind with a NullPointerException naming it,
 * and the root must be a ConstraintLayout or the cast fails.
 */
package kr.co.valratec.databinding;

import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import kr.co.valratec.widget.titlebar.ValratecTitleBar;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import kr.co.valratec.R;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class ActivityTermBinding implements ViewBinding {
  public final CheckBox termAgreeAllBtn;

  public final MaterialButton termCTABtn;

  public final RecyclerView termRecyclerView;

  public final ValratecTitleBar titlebar;

  public ActivityTermBinding(ConstraintLayout rootView,
      CheckBox termAgreeAllBtn, MaterialButton termCTABtn,
      RecyclerView termRecyclerView, ValratecTitleBar titlebar) {
    this.termAgreeAllBtn = termAgreeAllBtn;
    this.termCTABtn = termCTABtn;
    this.termRecyclerView = termRecyclerView;
    this.titlebar = titlebar;
  }

  /** Set by bind once the views are found. */
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTermBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the inflated root, which bind needs; attachToParent true then
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_term, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTermBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id first, so a break leaves id on the failed one; if the checkbox and
    // button exist but the recycler view does not, the message names termRecyclerView.
    missingId: {
      id = R.id.termAgreeAllBtn;
      CheckBox termAgreeAllBtn = ViewBindings.findChildViewById(rootView, id);
      if (termAgreeAllBtn == null) {
        break missingId;
      }

      id = R.id.termCTABtn;
      MaterialButton termCTABtn = ViewBindings.findChildViewById(rootView, id);
      if (termCTABtn == null) {
        break missingId;
      }

      id = R.id.termRecyclerView;
      RecyclerView termRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (termRecyclerView == null) {
        break missingId;
      }

      id = R.id.titlebar;
      ValratecTitleBar titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      ActivityTermBinding binding = new ActivityTermBinding((ConstraintLayout) rootView, termAgreeAllBtn, termCTABtn, termRecyclerView, titlebar);
      // getRoot reads only this assignment, since the constructor does not store its root
      // argument.
      binding.rootView = (ConstraintLayout) rootView;
      return binding;
    }
    // Reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
