/*
 * View binding for a requests list item with a car image, a name text and a LinearLayout with id
 * rootView. bind finds all three and stores the view it was given as bindingRoot, which getRoot
 * returns.
 */
package kr.co.valratec.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import kr.co.valratec.R;
import androidx.viewbinding.ViewBindings;

public final class ItemMyrequestsMycarBinding implements ViewBinding {
    public final ImageView carImageView;
    public final LinearLayout rootView;
    public final TextView nameView;

    /**
     * The LinearLayout here is the view with id rootView, which is not necessarily the view passed
     * to bind.
     */
    public ItemMyrequestsMycarBinding(ImageView imageView, LinearLayout linearLayout, TextView textView) {
        this.rootView = linearLayout;
        this.nameView = textView;
        this.carImageView = imageView;
    }

  /** Set by bind once the views are found. */
  private View bindingRoot;

  @Override
  @NonNull
  public View getRoot() {
    // Returns the view passed to bind; an instance made with the public constructor has no root
    // set, so this returns null.
    return bindingRoot;
  }

  @NonNull
  public static ItemMyrequestsMycarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.carImageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.rootView;
      // findViewById also checks the given view itself, so that view may be the one with id
      // rootView. The image and name lookups search descendants only.
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.nameView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      ItemMyrequestsMycarBinding binding = new ItemMyrequestsMycarBinding(imageView, linearLayout, textView);
      // Set after construction because the constructor takes no separate root view.
      binding.bindingRoot = rootView;
      return binding;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
