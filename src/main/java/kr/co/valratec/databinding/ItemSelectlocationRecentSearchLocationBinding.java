package kr.co.valratec.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for a recent-search location row. It holds a root LinearLayout with address and
 * name text views, all required non-null.
 */
public final class ItemSelectlocationRecentSearchLocationBinding implements ViewBinding {
  @NonNull
  public final TextView addressView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final LinearLayout rootView;

  public ItemSelectlocationRecentSearchLocationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressView, @NonNull TextView nameView) {
    this.rootView = rootView;
    this.addressView = addressView;
    this.nameView = nameView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
