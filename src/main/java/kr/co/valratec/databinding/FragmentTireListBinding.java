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

/**
 * Abstract binding for the tire list fragment. Each view reference is final and set once in the
 * constructor, so callers reach views without lookups; only the two bound variables below can
 * change afterwards.
 */
public abstract class FragmentTireListBinding extends ViewDataBinding {
    public final AppBarLayout appBarLayout;
    public final ConstraintLayout contentLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView descriptionText;
    public final TabLayout filterTabLayout;
    public final ImageView thumbnailImage;
    public final TextView priceText;
    public final TextView countText;
    public final TextView dateText;
    public final ConstraintLayout infoLayout;
    public final AutoSliderView sliderView;
    public final RecyclerView tireListRecyclerView;
    public final NestedScrollView scrollView;
    public final TextView emptyText;
    public final ConstraintLayout emptyLayout;
    public final TireThumbnailLabel thumbnailLabel;
    public final TextView footerText;
    public final ConstraintLayout footerLayout;
    public final TextView footerButtonText;
    /**
     * Both bound variables stay null until assigned, so anything reading them before assignment
     * must handle null.
     */
    public TireModel.OnePickProduct mOnePickProduct;
    public TireListViewModel mViewModel;

    public FragmentTireListBinding(DataBindingComponent component, View view,
            AppBarLayout appBarLayout, ConstraintLayout contentLayout,
            TextView titleText, TextView subtitleText, TextView descriptionText,
            TabLayout filterTabLayout, ImageView thumbnailImage, TextView priceText, TextView countText,
            TextView dateText, ConstraintLayout infoLayout, AutoSliderView sliderView,
            RecyclerView tireListRecyclerView, NestedScrollView scrollView, TextView emptyText,
            ConstraintLayout emptyLayout, TireThumbnailLabel thumbnailLabel, TextView footerText,
            ConstraintLayout footerLayout, TextView footerButtonText) {
        // The 6 is a per-layout count handed to ViewDataBinding. The shop info binding passes 3
        // for its own layout, so this value must not be copied from one binding to another.
        super(component, view, 6);
        // Assignments follow the constructor's parameter order. Many parameters share a type, so a
        // swapped pair still compiles but points a field at the wrong view.
        this.appBarLayout = appBarLayout;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.filterTabLayout = filterTabLayout;
        this.thumbnailImage = thumbnailImage;
        this.priceText = priceText;
        this.countText = countText;
        this.dateText = dateText;
        this.infoLayout = infoLayout;
        this.sliderView = sliderView;
        this.tireListRecyclerView = tireListRecyclerView;
        this.scrollView = scrollView;
        this.emptyText = emptyText;
        this.emptyLayout = emptyLayout;
        this.thumbnailLabel = thumbnailLabel;
        this.footerText = footerText;
        this.footerLayout = footerLayout;
        this.footerButtonText = footerButtonText;
    }

    // used by TireListFragment and the list callbacks: the layout's two variables
    public TireListViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(TireListViewModel viewModel);

    public TireModel.OnePickProduct getOnePickProduct() {
        return mOnePickProduct;
    }

    public abstract void setOnePickProduct(TireModel.OnePickProduct onePickProduct);
}
