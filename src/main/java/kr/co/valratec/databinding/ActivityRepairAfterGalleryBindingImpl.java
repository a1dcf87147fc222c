/*
 * Implements the after-gallery binding for a layout with no bound variables: the public
 * constructor maps the root into a four-slot array using sViewsWithIds, and the private one clears
 * the root's tag, stores this binding on the root and invalidates. executeBindings has nothing to
 * write and only clears the dirty flag that invalidateAll set, so hasPendingBindings turns false
 * after one pass.
 */
package kr.co.valratec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import kr.co.valratec.R;

import androidx.annotation.Nullable;
import kr.co.valratec.BR;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class ActivityRepairAfterGalleryBindingImpl extends ActivityRepairAfterGalleryBinding  {

    /**
     * Values are slots in the array mapBindings fills; slot 0 is the root, so three ids need the
     * four slots passed below.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.repairEstAfterGalleryFilterSwitch, 1);
        sViewsWithIds.put(R.id.repairEstAfterGalleryTitleBar, 2);
        sViewsWithIds.put(R.id.repairEstAfterGalleryViewPager, 3);
    }

    public ActivityRepairAfterGalleryBindingImpl(View root, int localFieldCount, Object bindingComponent) {
        super(root, localFieldCount, bindingComponent);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                // Nothing is bound, so a pass only resets the flags.
                mDirtyFlags = 0;
        }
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
            // One bit is enough since there is only the single all-or-nothing state.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Nothing is observed, so no field change ever calls for a rebind.
        return false;
    }

    public long mDirtyFlags;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // No variable id is accepted, so setVariable returns false for every id.
        variableSet = false;
        return variableSet;
    }

    public ActivityRepairAfterGalleryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ActivityRepairAfterGalleryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange, which reacts to nothing.
        this(root, 0, bindingComponent);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view, where DataBindingUtil.getBinding can find it.
        setRootTag(root);
        // Sets the dirty flag and requests the first rebind.
        invalidateAll();
    }
}
