/*
 * Declares the binding for the rating section: four label text views, three progress bars and a
 * nullable view model, with setVm left to the subclass. The constructor passes 5 to
 * ViewDataBinding as the number of observed fields, and the subclass uses them as local field ids
 * 0 to 4.
 */
package kr.co.valratec.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import kr.co.valratec.activity.estimation.box.vm.RepairShopReviewViewModel;

public abstract class ItemRepairShopReviewRatingBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final ProgressBar mBarFirst;

  @NonNull
  public final ProgressBar mBarFourth;

  @NonNull
  public final ProgressBar mBarSecond;

  @NonNull
  public final TextView mLabelFirst;

  @NonNull
  public final TextView mLabelFourth;

  @NonNull
  public final TextView mLabelSecond;

  @NonNull
  public final TextView mLabelThird;

  static {
    DEFAULT_VALUE = 0;
  }

  public ItemRepairShopReviewRatingBinding(Object _bindingComponent, View _root,
      TextView labelFirst, ProgressBar barFirst, TextView labelFourth, ProgressBar barFourth,
      TextView labelSecond, ProgressBar barSecond, TextView labelThird) {
    // The argument 5 reserves observer slots 0 to 4, the ids that onFieldChange switches on.
    super(_bindingComponent, _root, 5);
    this.mLabelFirst = labelFirst;
    this.mBarFirst = barFirst;
    this.mLabelFourth = labelFourth;
    this.mBarFourth = barFourth;
    this.mLabelSecond = labelSecond;
    this.mBarSecond = barSecond;
    this.mLabelThird = labelThird;
  }

  // used by ActivityNewShopReviewBindingImpl, which hands its vm to this included layout
  @Bindable
  protected RepairShopReviewViewModel mVm;

  /**
   * The subclass stores vm, sets dirty bit 0x20 and requests a rebind.
   */
  public abstract void setVm(@Nullable RepairShopReviewViewModel vm);
}
