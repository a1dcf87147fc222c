/*
 * Declares a data binding for a layout with two parallel cards, each with an icon, header, root,
 * ConstraintLayout price area and TextViews. Six LinearLayout sections sit inside a
 * NestedScrollView. The constructor only stores the views it is given, and passing 1 to the
 * superclass reserves one observed field slot. The view model is read through getViewModel and
 * written through the abstract setViewModel.
 */
package kr.co.valratec.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import kr.co.valratec.activity.estimation.box.vm.RepairEstimationDetailViewModel;

public abstract class FragmentRepairEstimatioinDetailEstBinding extends ViewDataBinding {
  /**
   * Fields from estimationDetailCard to detailTotal belong to the first card. Fields from
   * estimationItemCard to itemPrice belong to the second, which has the same icon, header, root
   * and price-layout structure but fewer TextViews.
   */
  @NonNull
  public final CardView estimationDetailCard;

  @NonNull
  public final ImageView detailIcon;

  @NonNull
  public final LinearLayout detailHeader;

  @NonNull
  public final LinearLayout detailRoot;

  @NonNull
  public final ConstraintLayout detailPriceLayout;

  @NonNull
  public final TextView carNameText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView detailDate;

  @NonNull
  public final TextView detailTitle;

  @NonNull
  public final TextView laborText;

  @NonNull
  public final TextView detailDescription;

  @NonNull
  public final TextView detailPrice;

  @NonNull
  public final TextView detailTotal;

  @NonNull
  public final CardView estimationItemCard;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final LinearLayout itemHeader;

  @NonNull
  public final LinearLayout itemRoot;

  @NonNull
  public final ConstraintLayout itemPriceLayout;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView itemDate;

  @NonNull
  public final TextView itemPrice;

  /**
   * feeLayout through taxLayout are six LinearLayout references. They are assigned in the same
   * order as the constructor parameters.
   */
  @NonNull
  public final LinearLayout feeLayout;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout itemsLayout;

  @NonNull
  public final LinearLayout laborLayout;

  @NonNull
  public final LinearLayout partsLayout;

  @NonNull
  public final LinearLayout taxLayout;

  @NonNull
  public final NestedScrollView scrollView;

  // used by RepairEstimationDetailViewPagerEstFragment and its header listeners: the cash card's
  // arrow and the two tappable card bodies
  @NonNull
  public final ImageView statusIcon;

  /**
   * bodyLayout and detailBody are typed as plain View. Only View methods, such as setting click
   * listeners or visibility, can be used on them without a cast.
   */
  @NonNull
  public final View bodyLayout;

  @NonNull
  public final View detailBody;

  /**
   * Holds null until setViewModel runs, which is why getViewModel is marked Nullable. Assigning
   * this public field directly bypasses setViewModel.
   */
  public RepairEstimationDetailViewModel mViewModel;

  public FragmentRepairEstimatioinDetailEstBinding(Object _bindingComponent, View _root,
      CardView estimationDetailCard, ImageView detailIcon, LinearLayout detailHeader,
      LinearLayout detailRoot, ConstraintLayout detailPriceLayout, TextView carNameText,
      TextView dateText, TextView detailDate, TextView detailTitle, TextView laborText,
      TextView detailDescription, TextView detailPrice, TextView detailTotal,
      CardView estimationItemCard, ImageView itemIcon, LinearLayout itemHeader,
      LinearLayout itemRoot, ConstraintLayout itemPriceLayout, TextView itemTitle,
      TextView itemDate, TextView itemPrice, LinearLayout feeLayout, LinearLayout headerLayout,
      LinearLayout itemsLayout, LinearLayout laborLayout, LinearLayout partsLayout,
      LinearLayout taxLayout, NestedScrollView scrollView, ImageView statusIcon, View bodyLayout,
      View detailBody) {
    // Parameters are assigned strictly by position. Reordering them without changing every caller
    // would swap views between fields, and neighbours of the same type, such as the many TextViews
    // or LinearLayouts, would still compile.
    super(_bindingComponent, _root, 1);
    this.estimationDetailCard = estimationDetailCard;
    this.detailIcon = detailIcon;
    this.detailHeader = detailHeader;
    this.detailRoot = detailRoot;
    this.detailPriceLayout = detailPriceLayout;
    this.carNameText = carNameText;
    this.dateText = dateText;
    this.detailDate = detailDate;
    this.detailTitle = detailTitle;
    this.laborText = laborText;
    this.detailDescription = detailDescription;
    this.detailPrice = detailPrice;
    this.detailTotal = detailTotal;
    this.estimationItemCard = estimationItemCard;
    this.itemIcon = itemIcon;
    this.itemHeader = itemHeader;
    this.itemRoot = itemRoot;
    this.itemPriceLayout = itemPriceLayout;
    this.itemTitle = itemTitle;
    this.itemDate = itemDate;
    this.itemPrice = itemPrice;
    this.feeLayout = feeLayout;
    this.headerLayout = headerLayout;
    this.itemsLayout = itemsLayout;
    this.laborLayout = laborLayout;
    this.partsLayout = partsLayout;
    this.taxLayout = taxLayout;
    this.scrollView = scrollView;
    this.statusIcon = statusIcon;
    this.bodyLayout = bodyLayout;
    this.detailBody = detailBody;
  }

  @Nullable
  public RepairEstimationDetailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Left abstract, so the concrete subclass decides how the model is stored and whether a rebind
   * follows.
   */
  public abstract void setViewModel(RepairEstimationDetailViewModel viewModel);
}
