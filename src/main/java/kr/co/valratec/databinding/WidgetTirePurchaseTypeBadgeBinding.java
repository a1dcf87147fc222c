package kr.co.valratec.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import kr.co.valratec.R;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

/**
 * Holds the tirePurchaseBadgeChangeToday and tirePurchaseTypeBadgeTitle of a purchase type badge.
 */
public final class WidgetTirePurchaseTypeBadgeBinding implements ViewBinding {
    public final ImageView tirePurchaseBadgeChangeToday;
    public final TextView tirePurchaseTypeBadgeTitle;

    public WidgetTirePurchaseTypeBadgeBinding(ImageView imageView, TextView textView) {
        this.tirePurchaseBadgeChangeToday = imageView;
        this.tirePurchaseTypeBadgeTitle = textView;
    }

  /** Set by bind once the views are found. */
  private View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTirePurchaseTypeBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_tire_purchase_type_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetTirePurchaseTypeBadgeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.tirePurchaseBadgeChangeToday;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tirePurchaseTypeBadgeTitle;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      WidgetTirePurchaseTypeBadgeBinding binding = new WidgetTirePurchaseTypeBadgeBinding(imageView, textView);
      binding.rootView = rootView;
      return binding;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
