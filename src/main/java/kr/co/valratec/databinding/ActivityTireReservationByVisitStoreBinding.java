/*
 * Declares the abstract data binding for the visit-store reservation screen, typed to
 * TireReservationByVisitStorePickUpDeliveryViewModel. The constructor passes the root, the binding
 * component and an observable slot count to ViewDataBinding, then keeps each supplied view in a
 * final field; a concrete subclass supplies those views and implements setViewModel. Two fields,
 * shopBottomCtaBinding and shopListBinding, hold nested bindings for included layouts, and the
 * view model sits in mViewModel until getViewModel reads it back.
 */
package kr.co.valratec.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import kr.co.valratec.presentation.mvvm.viewmodel.TireReservationByVisitStorePickUpDeliveryViewModel;
import kr.co.valratec.widget.date.TireDateSelectView;
import kr.co.valratec.widget.text.TireAddressView;
import kr.co.valratec.widget.titlebar.ValratecTitleBar;

public abstract class ActivityTireReservationByVisitStoreBinding extends ViewDataBinding {

    @NonNull
    public final TireDateSelectView dateSelectView;

    /**
     * Same include binding type as the other reservation screens use; its views are reached
     * through its own fields.
     */
    @NonNull
    public final IncludeTireReservationShopBottomCtaBinding shopBottomCtaBinding;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TireAddressView addressView;

    @NonNull
    public final FloatingActionButton floatingActionButton;

    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final TextView secondTextView;

    @NonNull
    public final TextView thirdTextView;

    /**
     * An included item layout's binding, not a View; call getRoot on it for the view itself.
     */
    @NonNull
    public final ItemTireSelectReservationShopListBinding shopListBinding;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView fourthTextView;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ValratecTitleBar titleBar;
    /**
     * Null until first assigned; getViewModel returns whatever reference was last stored here,
     * with no check.
     */
    public TireReservationByVisitStorePickUpDeliveryViewModel mViewModel;

    public ActivityTireReservationByVisitStoreBinding(DataBindingComponent _bindingComponent, View _root, TireDateSelectView dateSelectView, IncludeTireReservationShopBottomCtaBinding shopBottomCtaBinding, ImageView imageView, TireAddressView addressView, FloatingActionButton floatingActionButton, TextView firstTextView, TextView secondTextView, TextView thirdTextView, ItemTireSelectReservationShopListBinding shopListBinding, RecyclerView recyclerView, NestedScrollView scrollView, TextView fourthTextView, ConstraintLayout rootLayout, ValratecTitleBar titleBar) {
        // Reserves four observable slots, which the concrete subclass indexes 0 to 3 when it
        // registers and handles field changes.
        super(_bindingComponent, _root, 4);
        this.dateSelectView = dateSelectView;
        this.shopBottomCtaBinding = shopBottomCtaBinding;
        this.imageView = imageView;
        this.addressView = addressView;
        this.floatingActionButton = floatingActionButton;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.shopListBinding = shopListBinding;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.fourthTextView = fourthTextView;
        this.rootLayout = rootLayout;
        this.titleBar = titleBar;
    }

    // used by TireReservationByVisitStoreActivity and the Impl's bindings
    @Nullable
    public TireReservationByVisitStorePickUpDeliveryViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable TireReservationByVisitStorePickUpDeliveryViewModel viewModel);
}
