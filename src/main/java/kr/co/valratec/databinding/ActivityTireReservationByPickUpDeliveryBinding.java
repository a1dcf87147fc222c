/*
 * Declares the view fields of the pick-up-and-delivery tire reservation screen and the view model
 * field its binding reads. The layout-specific subclass fills these fields from the inflated view
 * and performs the binding.
 */
package kr.co.valratec.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.valratec.presentation.mvvm.viewmodel.TireReservationByVisitStorePickUpDeliveryViewModel;
import kr.co.valratec.widget.date.TireDateSelectView;
import kr.co.valratec.widget.text.TireAddressView;
import kr.co.valratec.widget.titlebar.ValratecTitleBar;

public abstract class ActivityTireReservationByPickUpDeliveryBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    public final TireAddressView currentAddressView;
    public final TextView emptyTextView;
    public final TextView filterClosestInfoView;
    public final TextView filterClosestView;
    /**
     * These two fields, like bottomCta, hold bindings of included layouts rather than views. The
     * subclass registers each one as a contained child binding.
     */
    public final IncludeTireReservationAddressEmptyBinding addressEmpty;
    public final IncludeTireReservationShopBottomCtaBinding bottomCta;
    public final RecyclerView shopRecyclerView;
    public final TireDateSelectView dateSelectView;
    public final ValratecTitleBar titleBar;
    public final NestedScrollView nestedScrollView;
    /**
     * Not final and not assigned by this constructor; the subclass's executeBindings reads it
     * directly.
     */
    public TireReservationByVisitStorePickUpDeliveryViewModel viewModel;
    public final ConstraintLayout shopListRoot;

    /**
     * The parameter order differs from the field order above, so callers must pass the views in
     * exactly this sequence.
     */
    public ActivityTireReservationByPickUpDeliveryBinding(DataBindingComponent dataBindingComponent, View view, IncludeTireReservationShopBottomCtaBinding includeTireReservationShopBottomCtaBinding, TireAddressView tireAddressView, IncludeTireReservationAddressEmptyBinding includeTireReservationAddressEmptyBinding, TextView textView, TextView textView2, RecyclerView recyclerView, TextView textView3, ValratecTitleBar valratecTitleBar, TireDateSelectView tireDateSelectView, NestedScrollView nestedScrollView, ConstraintLayout constraintLayout) {
        // 6 is the number of local observable ids this binding uses, matching the six cases of the
        // subclass's onFieldChange.
        super(dataBindingComponent, view, 6);
        this.bottomCta = includeTireReservationShopBottomCtaBinding;
        this.currentAddressView = tireAddressView;
        this.addressEmpty = includeTireReservationAddressEmptyBinding;
        this.filterClosestView = textView;
        this.filterClosestInfoView = textView2;
        this.shopRecyclerView = recyclerView;
        this.emptyTextView = textView3;
        this.titleBar = valratecTitleBar;
        this.dateSelectView = tireDateSelectView;
        this.nestedScrollView = nestedScrollView;
        this.shopListRoot = constraintLayout;
    }

    // used by TireReservationByPickUpDeliveryActivity: the loading animation it plays while a request runs
    public LottieAnimationView loadingAnimationView;
}
