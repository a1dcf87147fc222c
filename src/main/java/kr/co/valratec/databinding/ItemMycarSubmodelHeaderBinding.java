package kr.co.valratec.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import kr.co.valratec.R;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

/**
 * View holder for a sub-model header: title, divider and subtitle under a LinearLayout root.
 */
public final class ItemMycarSubmodelHeaderBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final View dividerView;
    public final TextView subtitleView;
    public final TextView titleView;

    /**
     * The arguments come title, divider, subtitle after the root. Both texts are TextViews, so
     * keep that order.
     */
    public ItemMycarSubmodelHeaderBinding(LinearLayout linearLayout, TextView textView, View view, TextView textView2) {
        this.rootView = linearLayout;
        this.titleView = textView;
        this.dividerView = view;
        this.subtitleView = textView2;
    }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMycarSubmodelHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mycar_submodel_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMycarSubmodelHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.titleView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.subtitleView;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      return new ItemMycarSubmodelHeaderBinding((LinearLayout) rootView, textView, view, textView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
