package kr.co.valratec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Two RecyclerViews, one for banners and one for the indicator.
 */
public abstract class ComponentAutoSliderViewBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView bannerRecyclerView;

    @NonNull
    public final RecyclerView indicatorRecyclerView;

    public ComponentAutoSliderViewBinding(DataBindingComponent _bindingComponent, View _root, RecyclerView bannerRecyclerView, RecyclerView indicatorRecyclerView) {
        // 0 slots, consistent with the Impl's k() always returning false.
        super(_root, 0, _bindingComponent);
        this.bannerRecyclerView = bannerRecyclerView;
        this.indicatorRecyclerView = indicatorRecyclerView;
    }

}
