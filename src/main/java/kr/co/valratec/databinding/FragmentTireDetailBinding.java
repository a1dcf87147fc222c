/*
 * Declares the abstract data binding for the tire detail screen, holding its text views, banner
 * slider, WebView, chip group, ViewPager2 and TabLayout, scroll view, title bar, supplier label
 * and two included layouts as final fields. A concrete subclass finds the views, passes them to
 * this constructor and implements setViewModel; the constructor gives the root, the binding
 * component and a count of observable slots to ViewDataBinding before storing each view. The view
 * model sits in mViewModel, which getViewModel returns and which is null until assigned.
 */
package kr.co.valratec.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;

import kr.co.valratec.presentation.mvvm.viewmodel.TireDetailViewModel;
import kr.co.valratec.presentation.widget.WidgetTireSupplierCompanyLabel;
import kr.co.valratec.widget.TireThumbnailLabel;
import kr.co.valratec.widget.autosliderview.AutoSliderView;
import kr.co.valratec.widget.scrollview.VerticalScrollView;
import kr.co.valratec.widget.titlebar.ValratecTitleBar;

public abstract class FragmentTireDetailBinding extends ViewDataBinding {

    @NonNull
    public final TextView rentalVehicleTextView;

    /**
     * An included layout's binding, not a View; its own getRoot gives the view.
     */
    @NonNull
    public final ItemTireDetailCautionServiceAreaBinding cautionServiceAreaBinding;

    @NonNull
    public final TextView secondTextView;

    /**
     * Also an include binding; its views are reached through its own fields.
     */
    @NonNull
    public final ItemTireDetailGradeBinding gradeBinding;

    @NonNull
    public final AutoSliderView bannerSlider;

    @NonNull
    public final WebView webView;

    @NonNull
    public final TextView thirdTextView;

    @NonNull
    public final TireThumbnailLabel thumbnailLabel;

    @NonNull
    public final TextView fourthTextView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ChipGroup chipGroup;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView fifthTextView;

    @NonNull
    public final TextView sixthTextView;

    @NonNull
    public final TextView seventhTextView;

    @NonNull
    public final LinearLayout purchaseMethodLayout;

    @NonNull
    public final TextView eighthTextView;

    @NonNull
    public final VerticalScrollView nestedScrollView;

    @NonNull
    public final ValratecTitleBar titleBar;

    @NonNull
    public final WidgetTireSupplierCompanyLabel supplierCompanyLabel;
    /**
     * Public and non-final: writing it directly bypasses the subclass's setViewModel and whatever
     * that setter does to refresh the views.
     */
    public TireDetailViewModel mViewModel;

    public FragmentTireDetailBinding(DataBindingComponent _bindingComponent, View _root, TextView rentalVehicleTextView, ItemTireDetailCautionServiceAreaBinding cautionServiceAreaBinding, TextView secondTextView, ItemTireDetailGradeBinding gradeBinding, AutoSliderView bannerSlider, WebView webView, TextView thirdTextView, TireThumbnailLabel thumbnailLabel, TextView fourthTextView, LinearLayout contentLayout, ConstraintLayout rootLayout, ChipGroup chipGroup, ViewPager2 viewPager, TabLayout tabLayout, TextView fifthTextView, TextView sixthTextView, TextView seventhTextView, LinearLayout purchaseMethodLayout, TextView eighthTextView, VerticalScrollView nestedScrollView, ValratecTitleBar titleBar, WidgetTireSupplierCompanyLabel supplierCompanyLabel) {
        // Five observable slots, indexed 0 to 4 by the subclass's registrations and onFieldChange.
        super(_bindingComponent, _root, 5);
        this.rentalVehicleTextView = rentalVehicleTextView;
        this.cautionServiceAreaBinding = cautionServiceAreaBinding;
        this.secondTextView = secondTextView;
        this.gradeBinding = gradeBinding;
        this.bannerSlider = bannerSlider;
        this.webView = webView;
        this.thirdTextView = thirdTextView;
        this.thumbnailLabel = thumbnailLabel;
        this.fourthTextView = fourthTextView;
        this.contentLayout = contentLayout;
        this.rootLayout = rootLayout;
        this.chipGroup = chipGroup;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        this.fifthTextView = fifthTextView;
        this.sixthTextView = sixthTextView;
        this.seventhTextView = seventhTextView;
        this.purchaseMethodLayout = purchaseMethodLayout;
        this.eighthTextView = eighthTextView;
        this.nestedScrollView = nestedScrollView;
        this.titleBar = titleBar;
        this.supplierCompanyLabel = supplierCompanyLabel;
    }

    /**
     * The subclass decides how the view model is stored; getViewModel only reads mViewModel.
     */
    public abstract void setViewModel(@Nullable TireDetailViewModel viewModel);

    @Nullable
    public TireDetailViewModel getViewModel() {
        return mViewModel;
    }
}
