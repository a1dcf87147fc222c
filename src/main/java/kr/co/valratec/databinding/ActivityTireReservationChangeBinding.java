/*
 * Declares the abstract data binding for the reservation-change screen, keeping the bottom CTA
 * include's binding, the date selector, the RecyclerView and the title bar in final fields.
 * ActivityTireReservationChangeBindingImpl supplies those views from its mapped slots and
 * implements setViewModel, which stores into mViewModel for getViewModel to return.
 */
package kr.co.valratec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.valratec.activity.tire.vm.TireReservationChangeViewModel;
import kr.co.valratec.widget.date.TireDateSelectView;
import kr.co.valratec.widget.titlebar.ValratecTitleBar;

public abstract class ActivityTireReservationChangeBinding extends ViewDataBinding {

    @NonNull
    public final IncludeTireReservationShopBottomCtaBinding shopBottomCtaBinding;

    @NonNull
    public final TireDateSelectView dateSelectView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ValratecTitleBar titleBar;
    /**
     * Assigning this directly skips the 0x8 dirty bit and the requestRebind that the Impl's
     * setViewModel adds, so the views would not refresh.
     */
    public TireReservationChangeViewModel mViewModel;

    public ActivityTireReservationChangeBinding(DataBindingComponent _bindingComponent, View _root, IncludeTireReservationShopBottomCtaBinding shopBottomCtaBinding, TireDateSelectView dateSelectView, RecyclerView recyclerView, ValratecTitleBar titleBar) {
        // Three observable slots: the CTA include and the view model's two LiveData fields, as the
        // Impl's onFieldChange maps them.
        super(_bindingComponent, _root, 3);
        this.shopBottomCtaBinding = shopBottomCtaBinding;
        this.dateSelectView = dateSelectView;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }

    // used by TireReservationChangeActivity
    @Nullable
    public TireReservationChangeViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable TireReservationChangeViewModel viewModel);
}
