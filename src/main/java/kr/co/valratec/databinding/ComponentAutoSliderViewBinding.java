/*
 * Declares the abstract data binding for the auto-slider component, holding the banner and
 * indicator RecyclerViews as final fields; it passes 0 observable slots to ViewDataBinding, so no
 * field observers can be registered.
 */
package kr.co.valratec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ComponentAutoSliderViewBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView autoSliderBannerRecyclerView;

    @NonNull
    public final RecyclerView indicatorRecyclerView;

    public ComponentAutoSliderViewBinding(DataBindingComponent _bindingComponent, View _root, RecyclerView autoSliderBannerRecyclerView, RecyclerView indicatorRecyclerView) {
        super(_bindingComponent, _root, 0);
        this.autoSliderBannerRecyclerView = autoSliderBannerRecyclerView;
        this.indicatorRecyclerView = indicatorRecyclerView;
    }

}
