/*
 * Gives typed access to the four value texts of a shop's company info item (address, name, owner
 * and registration number) under a LinearLayout root. inflate creates the layout and passes it to
 * bind. bind looks up each text by id in turn and throws with the missing view's resource name at
 * the first one not found.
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
 * View binding of item_tireshop_company_info: the views its screen looks up.
 */
public final class ItemTireshopCompanyInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tireShopCompanyInfoAddressValue;

  @NonNull
  public final TextView tireShopCompanyInfoNameValue;

  @NonNull
  public final TextView tireShopCompanyInfoOwnerValue;

  @NonNull
  public final TextView tireShopCompanyInfoRegiNumValue;

  private ItemTireshopCompanyInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tireShopCompanyInfoAddressValue,
      @NonNull TextView tireShopCompanyInfoNameValue,
      @NonNull TextView tireShopCompanyInfoOwnerValue,
      @NonNull TextView tireShopCompanyInfoRegiNumValue) {
    this.rootView = rootView;
    this.tireShopCompanyInfoAddressValue = tireShopCompanyInfoAddressValue;
    this.tireShopCompanyInfoNameValue = tireShopCompanyInfoNameValue;
    this.tireShopCompanyInfoOwnerValue = tireShopCompanyInfoOwnerValue;
    this.tireShopCompanyInfoRegiNumValue = tireShopCompanyInfoRegiNumValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTireshopCompanyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the caller adds the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTireshopCompanyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false even when attachToParent is true, so inflate returns the new root and
    // addView then adds it; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_tireshop_company_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTireshopCompanyInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before each lookup, so on a break it names the first missing view; the four
    // lookups run in field order and stop at the first miss.
    missingId: {
      id = R.id.tireShopCompanyInfoAddressValue;
      TextView tireShopCompanyInfoAddressValue = ViewBindings.findChildViewById(rootView, id);
      if (tireShopCompanyInfoAddressValue == null) {
        break missingId;
      }

      id = R.id.tireShopCompanyInfoNameValue;
      TextView tireShopCompanyInfoNameValue = ViewBindings.findChildViewById(rootView, id);
      if (tireShopCompanyInfoNameValue == null) {
        break missingId;
      }

      id = R.id.tireShopCompanyInfoOwnerValue;
      TextView tireShopCompanyInfoOwnerValue = ViewBindings.findChildViewById(rootView, id);
      if (tireShopCompanyInfoOwnerValue == null) {
        break missingId;
      }

      id = R.id.tireShopCompanyInfoRegiNumValue;
      TextView tireShopCompanyInfoRegiNumValue = ViewBindings.findChildViewById(rootView, id);
      if (tireShopCompanyInfoRegiNumValue == null) {
        break missingId;
      }

      return new ItemTireshopCompanyInfoBinding((LinearLayout) rootView, tireShopCompanyInfoAddressValue, tireShopCompanyInfoNameValue, tireShopCompanyInfoOwnerValue, tireShopCompanyInfoRegiNumValue);
    }
    // Reached only through a break; the thrown NullPointerException carries the full resource name
    // of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
