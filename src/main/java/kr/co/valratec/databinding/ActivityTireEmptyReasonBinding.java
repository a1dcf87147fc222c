/*
 * Both inflate overloads inflate activity_tire_empty_reason without attaching and pass the root to
 * bind, which finds the go-to-chat text and the title bar in that order. The binding is built only
 * after both are found, and the root is stored afterwards by bind rather than by the constructor.
 * A missing child ends bind with a NullPointerException naming its id, and a root that is not a
 * ConstraintLayout fails the cast.
 */
package kr.co.valratec.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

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
 * Exposes the reason text and title bar; bind keeps the root layout for getRoot.
 */
public final class ActivityTireEmptyReasonBinding implements ViewBinding {
  public final TextView tireEmptyReasonGoToChat;

  public final ValratecTitleBar tireEmptyReasonTitleBar;

  public ActivityTireEmptyReasonBinding(ConstraintLayout rootView,
      TextView tireEmptyReasonGoToChat, ValratecTitleBar tireEmptyReasonTitleBar) {
    this.tireEmptyReasonGoToChat = tireEmptyReasonGoToChat;
    this.tireEmptyReasonTitleBar = tireEmptyReasonTitleBar;
  }

  /** Set by bind once the views are found. */
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTireEmptyReasonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTireEmptyReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the inflated root, which bind needs; attachToParent true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_tire_empty_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTireEmptyReasonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each search, so after a break it names the missing view; if the text is
    // found but the title bar is not, the message names tireEmptyReasonTitleBar.
    missingId: {
      id = R.id.tireEmptyReasonGoToChat;
      TextView tireEmptyReasonGoToChat = ViewBindings.findChildViewById(rootView, id);
      if (tireEmptyReasonGoToChat == null) {
        break missingId;
      }

      id = R.id.tireEmptyReasonTitleBar;
      ValratecTitleBar tireEmptyReasonTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (tireEmptyReasonTitleBar == null) {
        break missingId;
      }

      ActivityTireEmptyReasonBinding binding = new ActivityTireEmptyReasonBinding((ConstraintLayout) rootView, tireEmptyReasonGoToChat, tireEmptyReasonTitleBar);
      // getRoot reads only this assignment, since the constructor ignores its root argument.
      binding.rootView = (ConstraintLayout) rootView;
      return binding;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
