/*
 * Binds the repair web view screen: inflate inflates activity_repair_webview and bind finds
 * repairWebView under the root, throwing a NullPointerException with that id's name if it is
 * absent. The root ConstraintLayout is passed straight into the constructor and returned by
 * getRoot.
 */
package kr.co.valratec.databinding;

import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import kr.co.valratec.R;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class ActivityRepairWebviewBinding implements ViewBinding {
  /**
   * The root view itself, stored by the constructor and returned by getRoot.
   */
  public final ConstraintLayout rootView;

  public final WebView repairWebView;

  public ActivityRepairWebviewBinding(ConstraintLayout rootView,
      WebView repairWebView) {
    this.rootView = rootView;
    this.repairWebView = repairWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRepairWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRepairWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the inflated root rather than the parent; attachToParent true requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_repair_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRepairWebviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With only one lookup, a break here always means repairWebView is missing; a root that is not
    // a ConstraintLayout fails the cast below instead.
    missingId: {
      id = R.id.repairWebView;
      WebView repairWebView = ViewBindings.findChildViewById(rootView, id);
      if (repairWebView == null) {
        break missingId;
      }

      return new ActivityRepairWebviewBinding((ConstraintLayout) rootView, repairWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
