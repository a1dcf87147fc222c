/*
 * Abstract data-binding class for a tire shop info layout. It keeps final references to fourteen
 * views, among them a map, a review list and a title bar, and one TireShopInfoViewModel variable.
 * Setting the view model stores it and then invalidates every binding, so the bound values are
 * recomputed on the next rebind.
 */
package kr.co.valratec.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.MapView;

import kr.co.valratec.activity.tire.vm.TireShopInfoViewModel;
import kr.co.valratec.widget.titlebar.ValratecTitleBar;

public abstract class FragmentTireShopInfoBinding extends ViewDataBinding {
    public final TextView reviewCountView;
    public final TextView ratingView;
    public final LinearLayout mapLayout;
    public final TextView addressView;
    /** tireShopCompanyInfo: opens the business info. */
    public final TextView actionButton;
    public final ImageView mainImageView;
    public final MapView mapView;
    /** tireShopInfoMapLayout: the view over the map that takes its clicks. */
    public final View shopLocationView;
    public final RecyclerView reviewRecyclerView;
    public final TextView reviewCountTitleView;
    public final TextView nameView;
    /** tireShopNumberValue */
    public final TextView phoneNumberText;
    public final TextView openTimeView;
    public final ValratecTitleBar toolbar;
    /**
     * Public and non-final, so assigning it directly skips the invalidateAll call that
     * setViewModel makes.
     */
    public TireShopInfoViewModel mViewModel;

    public FragmentTireShopInfoBinding(DataBindingComponent component, View view,
            TextView reviewCountView, TextView ratingView,
            LinearLayout mapLayout, TextView addressView, TextView actionButton,
            ImageView mainImageView, MapView mapView, View shopLocationView, RecyclerView reviewRecyclerView,
            TextView reviewCountTitleView, TextView nameView, TextView phoneNumberText, TextView openTimeView,
            ValratecTitleBar toolbar) {
        // A local field count of three, which is the number of observable slots that
        // ViewDataBinding sets aside for this binding.
        super(component, view, 3);
        this.reviewCountView = reviewCountView;
        this.ratingView = ratingView;
        this.mapLayout = mapLayout;
        this.addressView = addressView;
        this.actionButton = actionButton;
        this.mainImageView = mainImageView;
        this.mapView = mapView;
        this.shopLocationView = shopLocationView;
        this.reviewRecyclerView = reviewRecyclerView;
        this.reviewCountTitleView = reviewCountTitleView;
        this.nameView = nameView;
        this.phoneNumberText = phoneNumberText;
        this.openTimeView = openTimeView;
        this.toolbar = toolbar;
    }

    // used by TireShopInfoFragment: the layout's "viewModel" variable
    public void setViewModel(TireShopInfoViewModel viewModel) {
        // The field is stored before invalidateAll so that the rebind it schedules reads the new
        // view model. A null argument is accepted and stored like any other value.
        this.mViewModel = viewModel;
        invalidateAll();
    }

    /**
     * Returns the last value stored, or null before any setViewModel call.
     */
    public TireShopInfoViewModel getViewModel() {
        return mViewModel;
    }
}
