/*
 * Binds an address widget whose root is a LinearLayout: the address text, its type label, a change
 * control and a loading dot. bind looks for the four views under the root in the order change
 * control, loading dot, text, type. It throws a NullPointerException naming the first one that is
 * absent. The binding stores only the references; showing or hiding the loading dot is left to the
 * code holding it.
 */
package kr.co.valratec.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.valratec.R;

/**
 * View binding of widget_tire_address: the views its screen looks up.
 */
public final class WidgetTireAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both the change control and the loading dot are typed as plain View, so the layout may use any
   * widget for them.
   */
  @NonNull
  public final View widgetTireAddressChangeBtn;

  @NonNull
  public final View widgetTireAddressLoadingDot;

  @NonNull
  public final TextView widgetTireAddressText;

  @NonNull
  public final TextView widgetTireAddressType;

  private WidgetTireAddressBinding(@NonNull LinearLayout rootView,
      @NonNull View widgetTireAddressChangeBtn,
      @NonNull View widgetTireAddressLoadingDot,
      @NonNull TextView widgetTireAddressText,
      @NonNull TextView widgetTireAddressType) {
    this.rootView = rootView;
    this.widgetTireAddressChangeBtn = widgetTireAddressChangeBtn;
    this.widgetTireAddressLoadingDot = widgetTireAddressLoadingDot;
    this.widgetTireAddressText = widgetTireAddressText;
    this.widgetTireAddressType = widgetTireAddressType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTireAddressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Because id is set before each lookup, a break leaves it on the missing view's id. For
    // example, with only widgetTireAddressType absent, the first three lookups succeed and the
    // message names widgetTireAddressType.
    missingId: {
      id = R.id.widgetTireAddressChangeBtn;
      View widgetTireAddressChangeBtn = ViewBindings.findChildViewById(rootView, id);
      if (widgetTireAddressChangeBtn == null) {
        break missingId;
      }

      id = R.id.widgetTireAddressLoadingDot;
      View widgetTireAddressLoadingDot = ViewBindings.findChildViewById(rootView, id);
      if (widgetTireAddressLoadingDot == null) {
        break missingId;
      }

      id = R.id.widgetTireAddressText;
      TextView widgetTireAddressText = ViewBindings.findChildViewById(rootView, id);
      if (widgetTireAddressText == null) {
        break missingId;
      }

      id = R.id.widgetTireAddressType;
      TextView widgetTireAddressType = ViewBindings.findChildViewById(rootView, id);
      if (widgetTireAddressType == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, done only after every lookup has succeeded.
      return new WidgetTireAddressBinding((LinearLayout) rootView, widgetTireAddressChangeBtn, widgetTireAddressLoadingDot, widgetTireAddressText, widgetTireAddressType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
