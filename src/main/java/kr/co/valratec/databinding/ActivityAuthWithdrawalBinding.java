/*
 * Control runs one way: both inflate overloads inflate activity_auth_withdrawal and pass the new
 * root to bind, which finds each required child by id, builds the binding and only then stores the
 * root. The root must be a LinearLayout, since bind casts it. A missing child stops the lookup at
 * once and ends in a NullPointerException carrying that id's resource name, so bind returns a
 * binding only when all three children were found.
 */
package kr.co.valratec.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import kr.co.valratec.widget.button.ValratecBlueButton;
import kr.co.valratec.widget.titlebar.ValratecTitleBar;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import kr.co.valratec.R;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

/**
 * Wraps the withdrawal screen's views. Exposes the button, check image and title bar; bind keeps
 * the root for getRoot.
 */
public final class ActivityAuthWithdrawalBinding implements ViewBinding {
  public final ValratecBlueButton authwithdrawalBtnWithdrawal;

  public final ImageView authwithdrawalCbConfirm;

  public final ValratecTitleBar titlebar;

  public ActivityAuthWithdrawalBinding(LinearLayout rootView,
      ValratecBlueButton authwithdrawalBtnWithdrawal, ImageView authwithdrawalCbConfirm,
      ValratecTitleBar titlebar) {
    this.authwithdrawalBtnWithdrawal = authwithdrawalBtnWithdrawal;
    this.authwithdrawalCbConfirm = authwithdrawalCbConfirm;
    this.titlebar = titlebar;
  }

  /** Set by bind once the views are found. */
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root gets no parent-generated layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root rather than the parent, which
    // bind needs, while the parent still supplies layout params; with attachToParent true the
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_auth_withdrawal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthWithdrawalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id in id before searching, so after a break id names the view that
    // was absent; for example, if the button is found but the check image is not, the message
    // names authwithdrawalCbConfirm.
    missingId: {
      id = R.id.authwithdrawalBtnWithdrawal;
      ValratecBlueButton authwithdrawalBtnWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (authwithdrawalBtnWithdrawal == null) {
        break missingId;
      }

      id = R.id.authwithdrawalCbConfirm;
      ImageView authwithdrawalCbConfirm = ViewBindings.findChildViewById(rootView, id);
      if (authwithdrawalCbConfirm == null) {
        break missingId;
      }

      id = R.id.titlebar;
      ValratecTitleBar titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      ActivityAuthWithdrawalBinding binding = new ActivityAuthWithdrawalBinding((LinearLayout) rootView, authwithdrawalBtnWithdrawal, authwithdrawalCbConfirm, titlebar);
      binding.rootView = (LinearLayout) rootView;
      return binding;
    }
    // Reached only through a break, with id still holding the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
