/*
 * Abstract data-binding base for the repair estimation detail screen. It keeps typed references to
 * the app bar, tabs, ViewPager2 pager, title bar, warranty texts, button, placeholder view and the
 * included shop info layout's binding. Both inflate overloads go through
 * ViewDataBinding.inflateInternal with activity_repair_estimation_detail and the default
 * component. setViewModel is left to the subclass, which stores the model in the public viewModel
 * field that getViewModel reads.
 */
package kr.co.valratec.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import kr.co.valratec.activity.estimation.box.vm.RepairEstimationDetailViewModel;
import kr.co.valratec.widget.titlebar.ValratecTitleBar;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import kr.co.valratec.R;
import androidx.databinding.Bindable;

public abstract class ActivityRepairEstimationDetailBinding extends ViewDataBinding {
   /**
    * ActivityRepairEstimationDetailBindingImpl implements this by writing viewModel, setting a
    * dirty flag and requesting a rebind.
    */
   public abstract void setViewModel(RepairEstimationDetailViewModel viewModel);

   @NonNull
   public final AppBarLayout appBarLayout;

   @NonNull
   public final AppCompatButton button;

   @NonNull
   public final ConstraintLayout constraintLayout;

   @NonNull
   public final ItemRepairEstimationDetailShopInfoBinding shopInfoBinding;

   @NonNull
   public final View placeholderView;

   @NonNull
   public final ViewPager2 pager;

   /**
    * Written by the subclass's setViewModel and read by getViewModel and executeBindings.
    */
   public RepairEstimationDetailViewModel viewModel;

   @NonNull
   public final TabLayout tabLayout;

   @NonNull
   public final ValratecTitleBar toolbar;

   public static final int DEFAULT_FLAG;

   static {
       DEFAULT_FLAG = 0;
   }

   @NonNull
   public final TextView warrantyDescText;

   @NonNull
   public final TextView warrantyText;

   public ActivityRepairEstimationDetailBinding(Object bindingComponent, View root, ItemRepairEstimationDetailShopInfoBinding shopInfoBinding, ConstraintLayout constraintLayout, AppCompatButton button, TextView warrantyDescText, TextView warrantyText, AppBarLayout appBarLayout, TabLayout tabLayout, ValratecTitleBar toolbar, ViewPager2 pager, View placeholderView)   {
       // Passes 4 as the local field count, matching local observation ids 0 to 3, which the
       // subclass's onFieldChange handles.
       super(bindingComponent, root, 4);

       this.shopInfoBinding=shopInfoBinding;
       this.constraintLayout=constraintLayout;
       this.button=button;
       this.warrantyDescText=warrantyDescText;
       this.warrantyText=warrantyText;
       this.appBarLayout=appBarLayout;
       this.tabLayout=tabLayout;
       this.toolbar=toolbar;
       this.pager=pager;
       this.placeholderView=placeholderView;
   }

  @NonNull
  public static ActivityRepairEstimationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent layout params.
    return ViewDataBinding.<ActivityRepairEstimationDetailBinding>inflateInternal(inflater, R.layout.activity_repair_estimation_detail, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRepairEstimationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityRepairEstimationDetailBinding>inflateInternal(inflater, R.layout.activity_repair_estimation_detail, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Bindable
  protected RepairEstimationDetailViewModel mViewModel;

  @Nullable
  public RepairEstimationDetailViewModel getViewModel() {
    return viewModel;
  }
}
