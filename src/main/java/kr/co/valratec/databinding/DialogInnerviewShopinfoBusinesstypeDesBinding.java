package kr.co.valratec.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * getRoot always returns the LinearLayout passed as rootView.
 */
public final class DialogInnerviewShopinfoBusinesstypeDesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Only the root is stored. The four text views and four image views passed in are kept in no
   * field.
   */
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
}
