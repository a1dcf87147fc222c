/*
 * Abstract data-binding class for the tire list screen's layout. It holds final references to
 * twenty of the layout's views and two mutable variable fields, a TireListViewModel and a
 * TireModel.OnePickProduct. The views are handed in once through the constructor. The variables
 * are read through plain getters and written through abstract setters, so a concrete subclass
 * decides how a variable change reaches the views.
 */
package kr.co.valratec.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import kr.co.valratec.domain.model.TireModel;
import kr.co.valratec.presentation.mvvm.viewmodel.TireListViewModel;
import kr.co.valratec.widget.TireThumbnailLabel;
import kr.co.valratec.widget.autosliderview.AutoSliderView;

public abstract class FragmentTireListBinding extends ViewDataBinding {
    public final AppBarLayout appBarLayout;
    public final ConstraintLayout titleLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView noSearchResultText;
    public final TabLayout filterTabLayout;
    public final ImageView thumbnailImage;
    public final TextView sizeTypeText;
    public final TextView countText;
    public final TextView sizeText;
    public final ConstraintLayout infoLayout;
    public final AutoSliderView sliderView;
    public final RecyclerView tireListRecyclerView;
    public final NestedScrollView scrollView;
    public final TextView listEmptyView;
    public final ConstraintLayout productInfoLayout;
    public final TireThumbnailLabel flagsContainer;
    public final TextView footerText;
    public final ConstraintLayout bottomLayout;
    public final TextView footerButtonText;
    /**
     * Public and non-final, so it holds whatever was last stored in it, and it is null until
     * something assigns it.
     */
    public TireModel.OnePickProduct mOnePickProduct;
    /**
     * The current view model; it is null until assigned, and getViewModel returns it as it is.
     */
    public TireListViewModel mViewModel;

    /**
     * Each view parameter is stored unchanged in the field of the same name. No null check is
     * made, so a null passed here stays null in the final field.
     */
    public FragmentTireListBinding(DataBindingComponent component, View view,
            AppBarLayout appBarLayout, ConstraintLayout titleLayout,
            TextView titleText, TextView subtitleText, TextView noSearchResultText,
            TabLayout filterTabLayout, ImageView thumbnailImage, TextView sizeTypeText, TextView countText,
            TextView sizeText, ConstraintLayout infoLayout, AutoSliderView sliderView,
            RecyclerView tireListRecyclerView, NestedScrollView scrollView, TextView listEmptyView,
            ConstraintLayout productInfoLayout, TireThumbnailLabel flagsContainer, TextView footerText,
            ConstraintLayout bottomLayout, TextView footerButtonText) {
        // The third argument is the ViewDataBinding local field count, which reserves six slots
        // for observable values that this binding can watch for changes.
        super(component, view, 6);
        this.appBarLayout = appBarLayout;
        this.titleLayout = titleLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.noSearchResultText = noSearchResultText;
        this.filterTabLayout = filterTabLayout;
        this.thumbnailImage = thumbnailImage;
        this.sizeTypeText = sizeTypeText;
        this.countText = countText;
        this.sizeText = sizeText;
        this.infoLayout = infoLayout;
        this.sliderView = sliderView;
        this.tireListRecyclerView = tireListRecyclerView;
        this.scrollView = scrollView;
        this.listEmptyView = listEmptyView;
        this.productInfoLayout = productInfoLayout;
        this.flagsContainer = flagsContainer;
        this.footerText = footerText;
        this.bottomLayout = bottomLayout;
        this.footerButtonText = footerButtonText;
    }

    // used by TireListFragment and the list callbacks: the layout's two variables
    public TireListViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Abstract, so the concrete subclass decides how a new view model is recorded and whether
     * storing it triggers a rebind.
     */
    public abstract void setViewModel(TireListViewModel viewModel);

    public TireModel.OnePickProduct getOnePickProduct() {
        return mOnePickProduct;
    }

    /**
     * Like setViewModel, this is left to the subclass. getOnePickProduct only reads
     * mOnePickProduct, so it sees a new value once the subclass has stored it in that field.
     */
    public abstract void setOnePickProduct(TireModel.OnePickProduct onePickProduct);
}
