/*
 * Binds a dialog inner view layout with a LinearLayout root, four TextViews and four ImageViews.
 * bind checks that all eight children exist by id before constructing the binding, and throws a
 * NullPointerException naming the first missing one. The binding exposes only rootLayout.
 */
package kr.co.valratec.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import kr.co.valratec.R;
import androidx.viewbinding.ViewBindings;

public final class DialogInnerviewShopinfoBusinesstypeDesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  public DialogInnerviewShopinfoBusinesstypeDesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textView, @NonNull ImageView imageView1, @NonNull TextView textView2,
      @NonNull ImageView imageView2, @NonNull TextView textView3, @NonNull ImageView imageView3,
      @NonNull TextView textView4, @NonNull ImageView imageView4) {
    this.rootLayout = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  /**
   * The lookups act as a presence check: any of the eight ids not found below rootView stops
   * binding with an exception.
   */
  @NonNull
  public static DialogInnerviewShopinfoBusinesstypeDesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The order is text_view, imageView1, textView2, imageView2 and so on. If imageView3 alone is
    // missing, five lookups succeed and the message names imageView3.
    missingId: {
      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout.
      return new DialogInnerviewShopinfoBusinesstypeDesBinding((LinearLayout) rootView, textView, imageView1, textView2, imageView2, textView3, imageView3, textView4, imageView4);
    }
    // The full resource name makes the message identify the missing view directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
