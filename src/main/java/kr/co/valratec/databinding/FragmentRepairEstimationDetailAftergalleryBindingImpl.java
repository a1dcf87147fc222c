/*
 * Binds the after-gallery fragment to its view model and keeps the go-to-list button in step with
 * the gallery count held in a LiveData. Setters and LiveData callbacks only raise bits in
 * mDirtyFlags and ask for a rebind. executeBindings takes the bits under the lock, reads the
 * current TotalGalleries value and sets the button's visibility. The two empty-state sub-layouts
 * are wrapped in their own view bindings when the binding is built.
 */
package kr.co.valratec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;

import kr.co.valratec.activity.estimation.box.vm.RepairEstimationDetailViewModel;
import kr.co.valratec.data.model.beforeV8.platform.TotalGalleries;

import androidx.annotation.Nullable;
import kr.co.valratec.BR;

/**
 * Shows repairEstAfterGalleryTabGoToAfterGalleryListBtn only when the total gallery count is above 30.
 */
public class FragmentRepairEstimationDetailAftergalleryBindingImpl extends FragmentRepairEstimationDetailAftergalleryBinding {

    /**
     * Six view ids mapped to slots 4 through 9 of the ten-slot bindings array; no layouts are
     * included, so mapBindings receives null in place of include data.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131298101, 4);
        sViewsWithIds.put(2131298097, 5);
        sViewsWithIds.put(2131298098, 6);
        sViewsWithIds.put(2131298093, 7);
        sViewsWithIds.put(2131298100, 8);
        sViewsWithIds.put(2131298096, 9);
    }
    @NonNull
    public final FrameLayout rootLayout;

    public FragmentRepairEstimationDetailAftergalleryBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private FragmentRepairEstimationDetailAftergalleryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 5 and 4 are wrapped with ItemAftergalleryListEmptyBinding.bind only when
        // mapBindings found a view there.
        super(bindingComponent, root
            , (Switch) bindings[7]
            , (TextView) bindings[3]
            , (FrameLayout) bindings[2]
            , (LinearLayout) bindings[9]
            , bindings[5] != null ? ItemAftergalleryListEmptyBinding.bind((View) bindings[5]) : null
            , (NestedScrollView) bindings[6]
            , (FrameLayout) bindings[1]
            , (LinearLayout) bindings[8]
            , bindings[4] != null ? ItemAftergalleryListEmptyBinding.bind((View) bindings[4]) : null
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.repairEstAfterGalleryTabGoToAfterGalleryListBtn.setTag(null);
        this.repairEstAfterGalleryTabMyBrandContentRoot.setTag(null);
        this.repairEstAfterGalleryTabTotalContentRoot.setTag(null);
        setRootTag(root);
        // Replaces the all-ones field value with only the invalidate-all bit, so the first pass
        // computes the button visibility.
        invalidateAll();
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
    public final void invalidateAll() {
        synchronized(this) {
            // 0x4 alone passes the 0x7 masks in executeBindings, so assigning it forces a full
            // recompute.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the totalGalleries LiveData registered in executeBindings, and it is the only
        // observed field.
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelTotalGalleries((MutableLiveData<TotalGalleries>) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeViewModelTotalGalleries(MutableLiveData<TotalGalleries> viewModelTotalGalleries, int fieldId) {
        // Field id 0 marks a change of the whole LiveData value; setting 0x1 and returning true
        // schedules a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(RepairEstimationDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed together under the lock, so a change that arrives during the
        // pass raises fresh bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MutableLiveData<TotalGalleries> viewModelTotalGalleries = null;
        TotalGalleries viewModelTotalGalleriesGetValue = null;
        RepairEstimationDetailViewModel viewModel = mViewModel;
        boolean viewModelTotalGalleriesGetValueNotNull = false;
        boolean countOver30 = false;
        int countTextVisibility = 0;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.totalGalleries
                    viewModelTotalGalleries = viewModel.getTotalGalleries();
                }
                // Registration runs on every pass, so slot 0 tracks whichever LiveData the current
                // view model returns, including after setViewModel swaps the view model.
                updateLiveDataRegistration(0, viewModelTotalGalleries);


                if (viewModelTotalGalleries != null) {
                    // read viewModel.totalGalleries.getValue()
                    viewModelTotalGalleriesGetValue = viewModelTotalGalleries.getValue();
                }
                // A null view model, a null LiveData or a null value all end up false here, which
                // later hides the button.
                viewModelTotalGalleriesGetValueNotNull = viewModelTotalGalleriesGetValue != null;
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelTotalGalleriesGetValueNotNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // the count is only read when the gallery value is present
        if ((dirtyFlags & 0x40L) != 0 && viewModelTotalGalleriesGetValue != null
                && viewModelTotalGalleriesGetValue.getCount() > 30) {
            // Example: a count of 31 sets this, while a count of exactly 30 does not, because the
            // test is strictly greater than 30.
            countOver30 = true;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Without a TotalGalleries value the flag is forced false, so the button is hidden in
            // that case.
            if (!viewModelTotalGalleriesGetValueNotNull) {
                countOver30 = false;
            }
            if(countOver30) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
            // Example: a count of 31 gives View.VISIBLE, while a count of 30 or no value gives
            // View.GONE.
            countTextVisibility = countOver30 ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Visibility is written only on a pass where the LiveData, view model or invalidate
            // bit was set; a pass with none of them leaves the button as it was.
            this.repairEstAfterGalleryTabGoToAfterGalleryListBtn.setVisibility(countTextVisibility);
        }
    }
    // dirty flags: 0x1 live data changed, 0x2 view model set, 0x4 invalidate all
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; other ids return false, and a value of another
        // type fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((RepairEstimationDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
