/*
 * Keeps 31 views of the estimation tab in step with whether a view model is attached. The
 * constructor maps the layout, gathers the bound views into one array and schedules a first pass.
 * setViewModel and invalidateAll only set bits in mDirtyFlags and request a rebind.
 * executeBindings later reads and clears those bits under the same lock before it touches the
 * views. No observable fields are watched, so only those two calls lead to a new pass.
 */
package kr.co.valratec.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import kr.co.valratec.BR;
import kr.co.valratec.activity.estimation.box.vm.RepairEstimationDetailViewModel;

/**
 * Binds the estimation tab layout. Slot 0 is the root; slots 1 to 31 are the bound views in layout
 * order, which is the order of the base constructor. Each bound view is enabled while a view model
 * is set (the layout's only expression).
 */
public class FragmentRepairEstimatioinDetailEstBindingImpl extends FragmentRepairEstimatioinDetailEstBinding {

    // 0x1 view model, 0x2 full rebind
    public long mDirtyFlags = -1L;
    /**
     * Slot i is stored at index i - 1, so slot 1 is index 0 and slot 31 is index 30;
     * executeBindings walks this array and touches no other view.
     */
    public final View[] boundViews;

    public FragmentRepairEstimatioinDetailEstBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 32, null, null));
    }

    private FragmentRepairEstimatioinDetailEstBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (CardView) bindings[1], (ImageView) bindings[2], (LinearLayout) bindings[3], (LinearLayout) bindings[4]
            , (ConstraintLayout) bindings[5], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8]
            , (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[11], (TextView) bindings[12]
            , (TextView) bindings[13], (CardView) bindings[14], (ImageView) bindings[15], (LinearLayout) bindings[16]
            , (LinearLayout) bindings[17], (ConstraintLayout) bindings[18], (TextView) bindings[19], (TextView) bindings[20]
            , (TextView) bindings[21], (LinearLayout) bindings[22], (LinearLayout) bindings[23], (LinearLayout) bindings[24]
            , (LinearLayout) bindings[25], (LinearLayout) bindings[26], (LinearLayout) bindings[27], (NestedScrollView) bindings[28]
            , (ImageView) bindings[29], (View) bindings[30], (View) bindings[31]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // The loop starts at 1 because slot 0, the root, was handled just above. Clearing each tag
        // removes the marker mapBindings used to place the view.
        boundViews = new View[31];
        for (int i = 1; i < 32; i++) {
            boundViews[i - 1] = (View) bindings[i];
            boundViews[i - 1].setTag(null);
        }
        setRootTag(root);
        // Sets the full-rebind bit so the first pass runs even with no view model, which leaves
        // every collected view disabled.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, so a pending 0x1 is replaced; executeBindings tests
            // both bits together, so the pass still runs.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, so the caller learns the variable is not known here; a value
        // of the wrong type fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((RepairEstimationDetailViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(RepairEstimationDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing under the lock means a setViewModel that arrives while the
            // views are updated sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Either bit is enough. Example: setViewModel(null) leaves flags at 0x1, 0x1 & 0x3 is
        // non-zero, hasViewModel is false and all 31 views are disabled.
        if ((dirtyFlags & 0x3L) != 0) {
            boolean hasViewModel = mViewModel != null;
            for (View v : boundViews) {
                v.setEnabled(hasViewModel);
            }
        }
    }
}
