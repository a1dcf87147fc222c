/*
 * View binding for item_shop_info_badge, whose root is a single TextView with no children to look
 * up. inflate builds the view, adds it to the parent only when asked, and passes it to bind, which
 * just wraps it.
 */
package kr.co.valratec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.valratec.R;

/**
 * View binding of item_shop_info_badge: the views its screen looks up.
 */
public final class ItemShopInfoBadgeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemShopInfoBadgeBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopInfoBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_shop_info_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopInfoBadgeBinding bind(@NonNull View rootView) {
    // There is no id lookup and no missing-view check. The only failure is a ClassCastException
    // when the root is not a TextView.
    return new ItemShopInfoBadgeBinding((TextView) rootView);
  }
}
