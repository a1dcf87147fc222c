/*
 * Base holder for the size row: brand, size, marking and load/speed texts plus three inputs. The
 * enclosing size-and-price binding writes mTireSpec and mPurchaseInfo directly and sets the tire
 * size through setTireSize(), the one input with a setter here.
 */
package kr.co.valratec.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.valratec.domain.model.TireModel;

import androidx.annotation.Nullable;

public abstract class ItemTireDetailSizeBinding extends ViewDataBinding {

    public String mTireSize;
    public String mTireSpec;
    public TireModel.RepresentPurchaseInfoTireDetail mPurchaseInfo;
    public final TextView brandText;
    public final TextView sizeText;
    public final TextView markingText;
    public final TextView loadSpeedText;

    public ItemTireDetailSizeBinding(DataBindingComponent component, View view, TextView brandText,
            TextView sizeText, TextView markingText, TextView loadSpeedText) {
        // Zero local fields, so no observable input is tracked.
        super(component, view, 0);
        this.brandText = brandText;
        this.sizeText = sizeText;
        this.markingText = markingText;
        this.loadSpeedText = loadSpeedText;
    }

    public abstract void setTireSize(String tireSize);

  @Nullable
  public String getTireSize() {
    return mTireSize;
  }

  // used by ItemTireDetailSizeAndPriceBindingImpl (the enclosing binding, same package)
  @Override
  protected void requestRebind() {
    super.requestRebind();
  }
}
