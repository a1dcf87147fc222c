/*
 * View binding for item_techshop_usage_history_order_product: a LinearLayout root with a quantity
 * TextView and a title TextView. inflate creates the layout, adds it to the parent only when
 * asked, and calls bind. bind looks up the quantity view first and then the title. The first one
 * it cannot find produces a NullPointerException carrying that view's resource name, so a returned
 * binding never holds a null view.
 */
package kr.co.valratec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.valratec.R;

/**
 * View binding of item_techshop_usage_history_order_product: the views its screen looks up.
 */
public final class ItemTechshopUsageHistoryOrderProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView orderProductQuantityText;

  @NonNull
  public final TextView orderProductTitleText;

  private ItemTechshopUsageHistoryOrderProductBinding(@NonNull LinearLayout rootView,
      @NonNull TextView orderProductQuantityText,
      @NonNull TextView orderProductTitleText) {
    this.rootView = rootView;
    this.orderProductQuantityText = orderProductQuantityText;
    this.orderProductTitleText = orderProductTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTechshopUsageHistoryOrderProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here, so the view gets layout params from parent but is added only by the
    // branch below.
    View root = inflater.inflate(R.layout.item_techshop_usage_history_order_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTechshopUsageHistoryOrderProductBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the id of the lookup in progress. A break therefore leaves the missing
    // view's id for the message after the block.
    missingId: {
      id = R.id.orderProductQuantityText;
      TextView orderProductQuantityText = ViewBindings.findChildViewById(rootView, id);
      if (orderProductQuantityText == null) {
        break missingId;
      }

      id = R.id.orderProductTitleText;
      TextView orderProductTitleText = ViewBindings.findChildViewById(rootView, id);
      if (orderProductTitleText == null) {
        break missingId;
      }

      // Reached only when both lookups returned views. The root is cast, not looked up, and must
      // be a LinearLayout.
      return new ItemTechshopUsageHistoryOrderProductBinding((LinearLayout) rootView, orderProductQuantityText, orderProductTitleText);
    }
    // Converts the numeric id to its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
