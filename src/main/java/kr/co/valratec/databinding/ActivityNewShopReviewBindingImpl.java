/*
 * Binds a RepairShopReviewViewModel to the shop review screen. It shows or hides a FrameLayout
 * from the Boolean LiveData returned by getReviewsLoaded, and shows or hides an included rating
 * layout depending on whether the LiveData from getReviewData holds an entity. setVm,
 * invalidateAll and onFieldChange only set bits in mDirtyFlags and request a rebind;
 * executeBindings later reads and clears those bits and updates just the views they cover. Bit 0x1
 * marks the Boolean LiveData, 0x2 the entity LiveData, 0x4 a new vm and 0x8 a full rebind. The
 * included rating binding gets the same vm and lifecycle owner and is rebound at the end of each
 * pass.
 */
package kr.co.valratec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import kr.co.valratec.BR;
import kr.co.valratec.R;
import kr.co.valratec.activity.estimation.box.vm.RepairShopReviewViewModel;
import kr.co.valratec.data.model.beforeV8.platform.RepairShopReviewPlatformEntity;
import kr.co.valratec.widget.titlebar.ValratecTitleBar;

public class ActivityNewShopReviewBindingImpl extends ActivityNewShopReviewBinding {

    @NonNull
    public final FrameLayout mboundView2;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x8 before
     * any pass runs.
     */
    public long mDirtyFlags = -1L;

    public ActivityNewShopReviewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are mapped: 0 the CoordinatorLayout root, 1 the CollapsingToolbarLayout, 2 the
        // FrameLayout, 3 the included rating binding, 4 the title bar and 5 the RecyclerView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityNewShopReviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed LiveData slots, ids 0 and 1, that onFieldChange
        // dispatches on.
        super(bindingComponent, root, 2, (FrameLayout) bindings[2],
            (ItemRepairShopReviewRatingBinding) bindings[3], (RecyclerView) bindings[5],
            (ValratecTitleBar) bindings[4]);
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        ((com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1]).setTag(null);
        this.ratingLayout = (ItemRepairShopReviewRatingBinding) bindings[3];
        // Registering the included binding ties its rebinding and pending state to this one.
        setContainedBinding(this.ratingLayout);
        this.mboundView2 = (FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Flags are read under the lock because LiveData callbacks and setVm may change them from
        // other paths.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change inside the included rating layout also counts, so callers see the whole
        // screen as dirty.
        if (this.ratingLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x8 is part of every mask tested in executeBindings (0xd, 0xe, 0xc), so the next
            // pass refreshes every view.
            this.mDirtyFlags = 8L;
        }
        this.ratingLayout.invalidateAll();
        requestRebind();
    }

    private boolean onChangeVmHasReviewData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> localizedContainsReviewData, int fieldId) {
        // Only BR._all marks the slot dirty; any other field id is ignored and returns false, so
        // no rebind is requested.
        if (fieldId == BR._all) {
            synchronized (this) {
                        this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRepairShopReviewData(androidx.lifecycle.MutableLiveData<kr.co.valratec.data.model.beforeV8.platform.RepairShopReviewPlatformEntity> localizedRepairShopReviewData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                        this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the Boolean LiveData and slot 1 the entity LiveData, matching the ids passed
        // to updateLiveDataRegistration.
        switch (localFieldId) {
            case 0 :
                return onChangeVmHasReviewData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmRepairShopReviewData((androidx.lifecycle.MutableLiveData<kr.co.valratec.data.model.beforeV8.platform.RepairShopReviewPlatformEntity>) object, fieldId);
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included binding's LiveData observers follow the same lifecycle as this
        // one.
        this.ratingLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setVm(@Nullable RepairShopReviewViewModel Vm) {
        this.mVm = Vm;
        synchronized (this) {
            // 0x4 makes both LiveData blocks re-read from the new vm and makes the rating layout
            // receive it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared together so a change that arrives during this pass sets
            // fresh bits for the next one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // vm
        RepairShopReviewViewModel Vm = this.mVm;
        // vm.hasReviewData
        MutableLiveData<Boolean> VmHasReviewDataGetValue = null;
        // vm.repairShopReviewData
        MutableLiveData<RepairShopReviewPlatformEntity> VmRepairShopReviewData = null;
        // vm.hasReviewData.getValue()
        Boolean VmHasReviewDataGetValueJavaLangBooleanUnboxed = false;
        // vm.repairShopReviewData.getValue()
        RepairShopReviewPlatformEntity VmRepairShopReviewDataGetValue = null;
        // vm.repairShopReviewData.getValue() != null
        boolean VmRepairShopReviewDataGetValueJavaLangObjectNull = false;
        // androidx.databinding.ViewDataBinding.safeUnbox(vm.hasReviewData.getValue())
        boolean AndroidxDatabindingViewDataBindingGetBooleanFromboxVmHasReviewDataGetValue = false;
        // androidx.databinding.ViewDataBinding.safeUnbox(vm.hasReviewData.getValue()) ? View.VISIBLE : View.GONE
        int AndroidxDatabindingViewDataBindingGetBooleanFromboxVmHasReviewDataGetValueViewVISIBLEViewGONE = 0;
        // Java: (vm.repairShopReviewData.getValue() != null) ? View.VISIBLE : View.GONE
        int VmRepairShopReviewDataGetValueJavaLangObjectNullJavaLangObjectNullViewVISIBLEViewGONE = 0;

        // 0xd is 0x1 | 0x4 | 0x8. For example, if only the Boolean LiveData fired, flags are 0x1:
        // this block runs, 0x1 & 0xe is 0 so the entity block and the rating layout visibility are
        // skipped, and only mboundView2 is updated.
        if ((dirtyFlags & 0xdL) != 0) {


                if (Vm != null) {
                    // read vm.hasReviewData
                    VmHasReviewDataGetValue = Vm.getReviewsLoaded();
                }
                // Observes whichever LiveData the current vm returns, or null when there is no vm,
                // so later changes reach onFieldChange as slot 0.
                updateLiveDataRegistration(0, VmHasReviewDataGetValue);


                if (VmHasReviewDataGetValue != null) {
                    // read vm.hasReviewData.getValue()
                    VmHasReviewDataGetValueJavaLangBooleanUnboxed = VmHasReviewDataGetValue.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.hasReviewData.getValue())
                AndroidxDatabindingViewDataBindingGetBooleanFromboxVmHasReviewDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(VmHasReviewDataGetValueJavaLangBooleanUnboxed);
            // The bits set here are local to this pass and are cleared with the copy.
            if((dirtyFlags & 0xdL) != 0) {
                if(AndroidxDatabindingViewDataBindingGetBooleanFromboxVmHasReviewDataGetValue) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.hasReviewData.getValue()) ? View.VISIBLE : View.GONE
                AndroidxDatabindingViewDataBindingGetBooleanFromboxVmHasReviewDataGetValueViewVISIBLEViewGONE = ((AndroidxDatabindingViewDataBindingGetBooleanFromboxVmHasReviewDataGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


        }
        if ((dirtyFlags & 0xeL) != 0) {



                if (Vm != null) {
                    // read vm.repairShopReviewData
                    VmRepairShopReviewData = Vm.getReviewData();
                }
                // Same as slot 0, but for the entity LiveData, reported to onFieldChange as slot
                // 1.
                updateLiveDataRegistration(1, VmRepairShopReviewData);


                if (VmRepairShopReviewData != null) {
                    // read vm.repairShopReviewData.getValue()
                    VmRepairShopReviewDataGetValue = VmRepairShopReviewData.getValue();
                }


                // Only presence matters: any non-null entity shows the rating layout, whatever its
                // content.
                VmRepairShopReviewDataGetValueJavaLangObjectNull = (VmRepairShopReviewDataGetValue) != (null);
            if((dirtyFlags & 0xeL) != 0) {
                if(VmRepairShopReviewDataGetValueJavaLangObjectNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read Java: (vm.repairShopReviewData.getValue() != null) ? View.VISIBLE : View.GONE
                VmRepairShopReviewDataGetValueJavaLangObjectNullJavaLangObjectNullViewVISIBLEViewGONE = ((VmRepairShopReviewDataGetValueJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


        }
        if ((dirtyFlags & 0xeL) != 0) {

            // With no vm, no LiveData or no value, this is GONE.
            this.ratingLayout.getRoot().setVisibility(VmRepairShopReviewDataGetValueJavaLangObjectNullJavaLangObjectNullViewVISIBLEViewGONE);
        }
        // The rating layout's vm is reassigned only when the vm itself changes or on a full
        // rebind, not when either LiveData fires.
        if ((dirtyFlags & 0xcL) != 0) {

            this.ratingLayout.setVm(Vm);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A null vm, null LiveData or null value unboxes to false and hides this view.
            this.mboundView2.setVisibility(AndroidxDatabindingViewDataBindingGetBooleanFromboxVmHasReviewDataGetValueViewVISIBLEViewGONE);
        }
        // Runs the included binding's own pending bindings in the same pass, after its vm has been
        // set above.
        executeBindingsOn(ratingLayout);
    }

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The include lives inside slot 1, the CollapsingToolbarLayout, and its binding is placed
        // at slot 3.
        sIncludes.setIncludes(1, new String[] {"item_repair_shop_review_rating"}, new int[] {3}, new int[] {2131493250});
        sViewsWithIds = new SparseIntArray();
        // Indices 5 and 4 must match the RecyclerView and ValratecTitleBar casts in the constructor.
        sViewsWithIds.put(R.id.shop_review_recycler_view, 5);
        // Views found by id, not by tag, so their slots come from this map.
        sViewsWithIds.put(R.id.top_bar, 4);
    }
    public final kr.co.valratec.databinding.ItemRepairShopReviewRatingBinding ratingLayout;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for any variable id other than vm, which leaves the binding unchanged.
        if (BR.vm == variableId) {
            setVm((RepairShopReviewViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
