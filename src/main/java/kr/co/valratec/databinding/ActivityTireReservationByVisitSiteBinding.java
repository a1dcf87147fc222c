/*
 * Declares the abstract data binding for the visit-site tire reservation screen. A concrete
 * subclass finds the views and passes them to the constructor, which hands the root and binding
 * component to ViewDataBinding and then keeps each view in a final field. Two of those fields,
 * emptyAddressBinding and shopBottomCtaBinding, are nested bindings for included layouts rather
 * than views. The view model is kept in mViewModel, which stays null until the subclass's
 * setViewModel assigns it and is what getViewModel returns.
 */
package kr.co.valratec.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.valratec.presentation.mvvm.viewmodel.TireReservationByVisitSiteViewModel;
import kr.co.valratec.widget.date.TireDateSelectView;
import kr.co.valratec.widget.text.TireAddressView;
import kr.co.valratec.widget.titlebar.ValratecTitleBar;

public abstract class ActivityTireReservationByVisitSiteBinding extends ViewDataBinding {

    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final TextView secondTextView;

    @NonNull
    public final TextView thirdTextView;

    @NonNull
    public final TextView fourthTextView;

    /**
     * A binding object, not a View; its own getRoot gives the included layout's root view.
     */
    @NonNull
    public final IncludeTireReservationAddressEmptyBinding emptyAddressBinding;

    @NonNull
    public final TextView fifthTextView;

    @NonNull
    public final IncludeTireReservationShopBottomCtaBinding shopBottomCtaBinding;

    @NonNull
    public final TireAddressView addressView;

    @NonNull
    public final TextView sixthTextView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TireDateSelectView dateSelectView;

    @NonNull
    public final ValratecTitleBar titleBar;
    /**
     * Public and non-final, so code that writes it directly skips whatever the subclass's
     * setViewModel does besides storing the value.
     */
    public TireReservationByVisitSiteViewModel mViewModel;

    public ActivityTireReservationByVisitSiteBinding(DataBindingComponent _bindingComponent, View _root, TextView firstTextView, TextView secondTextView, TextView thirdTextView, TextView fourthTextView, IncludeTireReservationAddressEmptyBinding emptyAddressBinding, TextView fifthTextView, IncludeTireReservationShopBottomCtaBinding shopBottomCtaBinding, TireAddressView addressView, TextView sixthTextView, RecyclerView recyclerView, TireDateSelectView dateSelectView, ValratecTitleBar titleBar) {
        // 7 is the number of observable slots ViewDataBinding reserves; the subclass's
        // registrations and onFieldChange index them 0 to 6.
        super(_bindingComponent, _root, 7);
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
        this.emptyAddressBinding = emptyAddressBinding;
        this.fifthTextView = fifthTextView;
        this.shopBottomCtaBinding = shopBottomCtaBinding;
        this.addressView = addressView;
        this.sixthTextView = sixthTextView;
        this.recyclerView = recyclerView;
        this.dateSelectView = dateSelectView;
        this.titleBar = titleBar;
    }

    // used by TireReservationByVisitSiteActivity and the Impl's bindings
    @Nullable
    public TireReservationByVisitSiteViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable TireReservationByVisitSiteViewModel viewModel);
}
