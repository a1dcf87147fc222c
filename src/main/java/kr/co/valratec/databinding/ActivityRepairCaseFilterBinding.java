/*
 * Binds the repair case filter screen: a RelativeLayout root, the included layout held as
 * demagedAreaSelectBinding, two TextViews and a title bar. inflate creates the tree from
 * activity_repair_case_filter and passes the new root to bind. bind looks up each child by id and
 * throws a NullPointerException naming the first id it cannot find. For the include, bind finds
 * its view and hands it to LayoutRepairDemagedAreaSelectBinding.bind, which builds the nested
 * binding before the remaining lookups run.
 */
package kr.co.valratec.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import kr.co.valratec.widget.titlebar.ValratecTitleBar;

import kr.co.valratec.R;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class ActivityRepairCaseFilterBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * A nested binding for the included layout rather than a View.
   */
  @NonNull
  public final LayoutRepairDemagedAreaSelectBinding demagedAreaSelectBinding;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ValratecTitleBar titleBar;

  public ActivityRepairCaseFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutRepairDemagedAreaSelectBinding demagedAreaSelectBinding,
      @NonNull TextView subtitleText, @NonNull TextView titleText,
      @NonNull ValratecTitleBar titleBar) {
    this.rootLayout = rootView;
    this.demagedAreaSelectBinding = demagedAreaSelectBinding;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityRepairCaseFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRepairCaseFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the new root that bind expects; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_repair_case_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRepairCaseFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.demagedAreaSelectBinding;
      View demagedAreaSelectBindingView = ViewBindings.findChildViewById(rootView, id);
      if (demagedAreaSelectBindingView == null) {
        break missingId;
      }
      // The nested bind runs before the subtitle, title and title bar lookups, so any failure it
      // raises comes first.
      LayoutRepairDemagedAreaSelectBinding demagedAreaSelectBindingBinding = LayoutRepairDemagedAreaSelectBinding.bind(demagedAreaSelectBindingView);

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.titleBar;
      ValratecTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout.
      return new ActivityRepairCaseFilterBinding((RelativeLayout) rootView, demagedAreaSelectBindingBinding, subtitleText, titleText, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
