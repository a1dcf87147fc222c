/*
 * Base holder for the size-and-price item: three variables, tire size, tire spec and purchase
 * info, each with a getter returning the stored field and an abstract setter through which the
 * implementation marks its dirty bit and requests a rebind.
 */
package kr.co.valratec.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import kr.co.valratec.domain.model.TireModel;

import androidx.annotation.Nullable;

public abstract class ItemTireDetailSizeAndPriceBinding extends ViewDataBinding {

    public String mTireSize;
    public String mTireSpec;
    public TireModel.RepresentPurchaseInfoTireDetail mPurchaseInfo;

    public abstract void setPurchaseInfo(TireModel.RepresentPurchaseInfoTireDetail purchaseInfo);

    public abstract void setTireSize(String tireSize);

    public abstract void setTireSpec(String tireSpec);

    public ItemTireDetailSizeAndPriceBinding(View view, int localFieldCount, Object bindingComponent) {
        // Reorders its arguments into the ViewDataBinding order of component, view and local field
        // count.
        super(bindingComponent, view, localFieldCount);
    }

  @Nullable
  public TireModel.RepresentPurchaseInfoTireDetail getPurchaseInfo() {
    return mPurchaseInfo;
  }

  @Nullable
  public String getTireSize() {
    return mTireSize;
  }

  @Nullable
  public String getTireSpec() {
    return mTireSpec;
  }
}
