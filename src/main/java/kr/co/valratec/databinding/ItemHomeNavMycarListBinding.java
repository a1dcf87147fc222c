package kr.co.valratec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.valratec.R;

/**
 * View binding of item_home_nav_mycar_list: the views its screen looks up.
 */
public final class ItemHomeNavMycarListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemHomeNavMycarListBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeNavMycarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_nav_mycar_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeNavMycarListBinding bind(@NonNull View rootView) {
    return new ItemHomeNavMycarListBinding((LinearLayout) rootView);
  }
}
