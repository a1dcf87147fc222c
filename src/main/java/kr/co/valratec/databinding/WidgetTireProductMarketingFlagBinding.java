/*
 * Finds the two title text views of the marketing flag layout and keeps them together with the
 * layout's root. inflate always inflates without attaching, adds the root to the parent itself
 * when asked, and then passes the root to bind. bind looks up each required id in turn and throws
 * NullPointerException naming the first id it cannot find.
 */
package kr.co.valratec.databinding;

import android.widget.TextView;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import kr.co.valratec.R;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class WidgetTireProductMarketingFlagBinding implements ViewBinding {
    public final TextView tireProductMarketingFlagTitle;
    public final TextView tireProductMarketingFlagTitleInTireDetail;

    public WidgetTireProductMarketingFlagBinding(TextView textView, TextView textView2) {
        this.tireProductMarketingFlagTitle = textView;
        this.tireProductMarketingFlagTitleInTireDetail = textView2;
    }

  /** Set by bind once the views are found. */
  private View rootView;

  @Override
  @NonNull
  public View getRoot() {
    // Returns null when the object was made with the public constructor rather than through bind.
    return rootView;
  }

  @NonNull
  public static WidgetTireProductMarketingFlagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the parent supply layout parameters, while attaching is
    // left to the explicit addView below.
    View root = inflater.inflate(R.layout.widget_tire_product_marketing_flag, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetTireProductMarketingFlagBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each break jumps past the return to the throw, and id still holds the id whose lookup
    // failed.
    missingId: {
      id = R.id.tireProductMarketingFlagTitle;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tireProductMarketingFlagTitleInTireDetail;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      WidgetTireProductMarketingFlagBinding binding = new WidgetTireProductMarketingFlagBinding(textView, textView2);
      // The root is assigned after construction because the constructor does not take it.
      binding.rootView = rootView;
      return binding;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
