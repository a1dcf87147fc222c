/*
 * Binds the reservation-change layout to TireReservationChangeViewModel and drives its
 * progress-bar include from two LiveData booleans: isClickButton decides whether the include is
 * shown and isLoading is handed to its setLoading. The constructor maps seven view slots,
 * registers both includes as child bindings and calls invalidateAll so the first pass refreshes
 * everything. Later changes arrive as dirty bits in mDirtyFlags, set by setViewModel,
 * invalidateAll or the onFieldChange helpers; executeBindings takes and clears them under the
 * lock, updates only what their masks hit, then runs the includes' own bindings.
 */
package kr.co.valratec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.valratec.BR;
import kr.co.valratec.R;
import kr.co.valratec.activity.tire.vm.TireReservationChangeViewModel;
import kr.co.valratec.widget.date.TireDateSelectView;
import kr.co.valratec.widget.titlebar.ValratecTitleBar;

public class ActivityTireReservationChangeBindingImpl extends ActivityTireReservationChangeBinding {

    public static final SparseIntArray VIEW_ID_INDEXES = new SparseIntArray();
    public static final IncludedLayouts INCLUDED_LAYOUTS = new IncludedLayouts(7);

    static {
        // Slot 0, the root, holds two includes whose bindings fill slots 1 and 2 in the order
        // listed.
        INCLUDED_LAYOUTS.setIncludes(0, new String[]{"include_tire_reservation_shop_bottom_cta", "widget_tire_reservation_shop_progressbar"},
                          new int[]{1, 2},
                          new int[]{R.layout.include_tire_reservation_shop_bottom_cta,
                                  R.layout.widget_tire_reservation_shop_progressbar});
        // Views found by id fill slots 3 to 6; the constructor reads slot 5 as the
        // TireDateSelectView and slot 6 as the RecyclerView.
        VIEW_ID_INDEXES.put(R.id.tireReservationChangeTitleBar, 3);
        VIEW_ID_INDEXES.put(R.id.tireReservationChangeDateRootView, 4);
        VIEW_ID_INDEXES.put(R.id.tireReservationChangeDateDateArea, 5);
        VIEW_ID_INDEXES.put(R.id.tireReservationChangeTimeContainer, 6);
    }
    
    public final WidgetTireReservationShopProgressbarBinding progressBarBinding;

    /**
     * The constructor's invalidateAll replaces -1 with 0x10. Bits: 0x1 CTA include, 0x2
     * isClickButton, 0x4 isLoading, 0x8 view model, 0x10 full refresh.
     */
    public long mDirtyFlags = -1L;

    public ActivityTireReservationChangeBindingImpl(View view) {
        this(view, mapBindings(null, view, 7, INCLUDED_LAYOUTS, VIEW_ID_INDEXES));
    }

    private ActivityTireReservationChangeBindingImpl(View _root, Object[] bindings) {
        super((DataBindingComponent) null, _root, (IncludeTireReservationShopBottomCtaBinding) bindings[1]
                , (TireDateSelectView) bindings[5]
                , (RecyclerView) bindings[6]
                , (ValratecTitleBar) bindings[3]
        );
        final LinearLayout tireReservationChangeDateRootView = (LinearLayout) bindings[4];
        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        progressBarBinding = (WidgetTireReservationShopProgressbarBinding)bindings[2];
        // Links the include as a child of this binding; the check skips a slot mapBindings left
        // empty.
        if(progressBarBinding != null) {
            setContainedBinding(progressBarBinding);
        }
        
        ViewDataBinding shopBottomCtaBinding = this.shopBottomCtaBinding;
        if(shopBottomCtaBinding != null) {
            setContainedBinding(shopBottomCtaBinding);
        }

        setRootTag(_root);
        // Must follow the assignments above, since invalidateAll calls invalidateAll on both
        // includes.
        invalidateAll();
    }

    /**
     * Slot 0 is the CTA include, 1 is isClickButton and 2 is isLoading, matching the updateLiveDataRegistration(1, ...) and
     * updateLiveDataRegistration(2, ...) calls in b().
     */
    @Override
    public final boolean onFieldChange(int idx, Object obj, int fieldId) {
        // Slot 0 sets bit 0x1, slot 1 bit 0x2 and slot 2 bit 0x4; a true result makes the base
        // class request a rebind.
        switch (idx) {
            case 0:
                return fieldId1((IncludeTireReservationShopBottomCtaBinding) obj, fieldId);
            case 1:
                return fieldId0((MutableLiveData<Boolean>) obj, fieldId);
            case 2:
                return fieldId2((MutableLiveData<Boolean>) obj, fieldId);
        }
        return false;
    }
    private boolean fieldId1(@Nullable IncludeTireReservationShopBottomCtaBinding object, int fieldId) {
        // Only BR._all counts as a change; any specific property id returns false and nothing is
        // rebound.
        if(fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean fieldId0(MutableLiveData<Boolean> LiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    
    private boolean fieldId2(MutableLiveData<Boolean> LiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change arriving during the rest of this pass
        // sets fresh bits for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TireReservationChangeViewModel viewModelGet = mViewModel;
        int isShowBackgroundViewVisible = 0;
        Boolean isLoadingValueGet = null;

        // 0x1e is 0x2|0x4|0x8|0x10; when only the CTA bit 0x1 is set, this block and both writes
        // below are skipped and only the includes run.
        if ((dirtyFlags & 0x1eL) != 0) {

            // 0x1a is 0x2|0x8|0x10. After setViewModel the flags are 0x8, so this block and the
            // 0x1c block both run; after only an isLoading change they are 0x4 and this block is
            // skipped.
            if ((dirtyFlags & 0x1aL) != 0) {
                MutableLiveData<Boolean> viewModelData = null;
                if (viewModelGet != null) {
                    viewModelData = viewModelGet.isClickButton;
                }
                // Moves slot 1's observer to the current model's isClickButton, or drops it when
                // there is no model, so later changes come through onFieldChange case 1.
                updateLiveDataRegistration(1, viewModelData);
                final Boolean isClickButtonValueGet = (viewModelData != null) ? viewModelData.getValue() : null;
                // safeUnbox maps null to false, so a missing model or an unset value hides the
                // include.
                final boolean isClickButtonValueBoolean = ViewDataBinding.safeUnbox(isClickButtonValueGet);
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (isClickButtonValueBoolean) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }

                // read viewModel.isClickButton ? View.VISIBLE : View.GONE
                isShowBackgroundViewVisible = ((isClickButtonValueBoolean)) ? (View.VISIBLE) : (View.GONE);
            }

            if ((dirtyFlags & 0x1cL) != 0) {
                MutableLiveData<Boolean> viewModelData1 = null;
                if (viewModelGet != null) {
                    viewModelData1 = viewModelGet.isLoading;
                }
                updateLiveDataRegistration(2, viewModelData1);
                if (viewModelData1 != null) {
                    isLoadingValueGet = viewModelData1.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            progressBarBinding.getRoot().setVisibility(isShowBackgroundViewVisible);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            progressBarBinding.setLoading(isLoadingValueGet);
        }
        // Runs after this binding's own writes so each include applies what was just set on it in
        // the same pass.
        executeBindingsOn(shopBottomCtaBinding);
        executeBindingsOn(progressBarBinding);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: 0x10 alone falls in both masks, so every bound value is
            // recomputed.
            mDirtyFlags = 0x10L;
        }

        shopBottomCtaBinding.invalidateAll();
        progressBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {

        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (shopBottomCtaBinding.hasPendingBindings()) {
            return true;
        }
        if (progressBarBinding.hasPendingBindings()) {
            return true;
        }

        return false;
    }
    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        // Forwards the owner so the includes observe LiveData under the same lifecycle as this
        // binding.
        super.setLifecycleOwner(owner);
        shopBottomCtaBinding.setLifecycleOwner(owner);
        progressBarBinding.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every variable id; the view model is set only through setViewModel.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    // used by TireReservationChangeActivity: bit 0x8 marks the view model
    @Override
    public final void setViewModel(@Nullable TireReservationChangeViewModel viewModel) {
        // The field is written before the bit so the pass scheduled by requestRebind reads the new
        // model.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }
}
