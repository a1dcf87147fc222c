/*
 * Implements the auto-slider binding with no variables and no observed fields, so executeBindings
 * only clears the dirty bits. The public two-argument constructor maps the root into three slots,
 * passes slots 1 and 2 on as the two RecyclerViews, clears the mapping tags, attaches the binding
 * to the root and invalidates it.
 */
package kr.co.valratec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.valratec.R;

import androidx.annotation.Nullable;
import kr.co.valratec.BR;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import android.widget.LinearLayout;

public class ComponentAutoSliderViewBindingImpl extends ComponentAutoSliderViewBinding {

    public static final SparseIntArray VIEW_ID_INDEXES = new SparseIntArray();
    static {
        // Slot 0 is the root; slot 2, the view with id autoSliderViewPagerIndicator, becomes
        // indicatorRecyclerView.
        VIEW_ID_INDEXES.put(R.id.autoSliderBannerRecyclerView, 1);
        VIEW_ID_INDEXES.put(R.id.autoSliderViewPagerIndicator, 2);
    }

    public long mDirtyFlags;

    /**
     * Only stores the two views; setRootTag and invalidateAll run only on the mapping path below.
     */
    public ComponentAutoSliderViewBindingImpl(DataBindingComponent _bindingComponent, View _root, RecyclerView autoSliderBannerRecyclerView, RecyclerView indicatorRecyclerView) {
        super(_bindingComponent, _root, autoSliderBannerRecyclerView, indicatorRecyclerView);
    }

    @Override
    public final boolean onFieldChange(int idx, Object obj, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Any nonzero value keeps hasPendingBindings true until the scheduled executeBindings
            // clears it.
            mDirtyFlags = 0x2L;
        }


        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {

        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    public ComponentAutoSliderViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEW_ID_INDEXES));
    }

    private ComponentAutoSliderViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Delegates to the four-argument constructor first, so the fields are set before the tags
        // are cleared.
        this(bindingComponent, root
            , (RecyclerView) bindings[1]
            , (RecyclerView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        ((RecyclerView) bindings[1]).setTag(null);
        ((RecyclerView) bindings[2]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
