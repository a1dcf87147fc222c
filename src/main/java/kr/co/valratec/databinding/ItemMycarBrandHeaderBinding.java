/*
 * View binding for item_mycar_brand_header: a LinearLayout root with a title text, a plain View
 * and a category text, all required. inflate always inflates without attaching, optionally adds
 * the root to the parent and hands it to bind. bind looks each view up by id and throws
 * NullPointerException naming the first one it cannot find.
 */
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

public final class ItemMycarBrandHeaderBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final View itemMyCarBrandHeaderEmptyView;
    public final TextView itemMyCarBrandHeaderCategory;
    public final TextView itemMyCarBrandHeaderTitle;

    /**
     * The parameter order is title, plain view, category, which differs from the order of the
     * field declarations above.
     */
    public ItemMycarBrandHeaderBinding(LinearLayout linearLayout, TextView textView, View view, TextView textView2) {
        this.rootView = linearLayout;
        this.itemMyCarBrandHeaderTitle = textView;
        this.itemMyCarBrandHeaderEmptyView = view;
        this.itemMyCarBrandHeaderCategory = textView2;
    }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMycarBrandHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.item_mycar_brand_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMycarBrandHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is written before each lookup, so on a break it names the missing view. For example, a
    // layout without the category view reaches the throw with id set to
    // itemMyCarBrandHeaderCategory.
    missingId: {
      id = R.id.itemMyCarBrandHeaderTitle;
      // findChildViewById searches only the root's descendants, not the root itself.
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.itemMyCarBrandHeaderEmptyView;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.itemMyCarBrandHeaderCategory;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, and a root of any other type throws ClassCastException.
      return new ItemMycarBrandHeaderBinding((LinearLayout) rootView, textView, view, textView2);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
