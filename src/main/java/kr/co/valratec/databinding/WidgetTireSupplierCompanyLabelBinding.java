package kr.co.valratec.databinding;

import android.widget.TextView;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import kr.co.valratec.R;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the supplier name and company name labels.
 */
public final class WidgetTireSupplierCompanyLabelBinding implements ViewBinding {
    public final TextView tireSupplierCompanyLabel;
    public final TextView tireSupplierCompanyLabelDefault;

    public WidgetTireSupplierCompanyLabelBinding(TextView textView, TextView textView2) {
        this.tireSupplierCompanyLabel = textView;
        this.tireSupplierCompanyLabelDefault = textView2;
    }

  /** Set by bind once the views are found. */
  private View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTireSupplierCompanyLabelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.tireSupplierCompanyLabel;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tireSupplierCompanyLabelDefault;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      WidgetTireSupplierCompanyLabelBinding binding = new WidgetTireSupplierCompanyLabelBinding(textView, textView2);
      binding.rootView = rootView;
      return binding;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
