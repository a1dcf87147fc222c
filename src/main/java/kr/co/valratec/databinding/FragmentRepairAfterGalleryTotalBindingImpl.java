/*
 * Concrete data binding for that layout. The id-to-slot table drives ViewDataBinding.mapBindings,
 * which fills a five-slot array from the inflated tree. The private constructor passes slot 3 as
 * the list, slot 2 as the included binding and slot 4 as the container. With no variables, every
 * binding pass only clears mDirtyFlags.
 */
package kr.co.valratec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.Nullable;
import kr.co.valratec.BR;

public class FragmentRepairAfterGalleryTotalBindingImpl extends FragmentRepairAfterGalleryTotalBinding  {

    // view ids mapped to their binding indices
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131298104, 2);
        sViewsWithIds.put(2131298103, 3);
        sViewsWithIds.put(2131298105, 4);
    }
    @NonNull
    public final FrameLayout mboundView0;

    public FragmentRepairAfterGalleryTotalBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private FragmentRepairAfterGalleryTotalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If mapping left slot 2 empty, the included binding is not created and null reaches the
        // superclass.
        super(bindingComponent, root
            , (RecyclerView) bindings[3]
            , bindings[2] != null ? ItemAftergalleryListEmptyBinding.bind((View) bindings[2]) : null
            , (FrameLayout) bindings[4]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the tags on the root and the slot 1 LinearLayout, then setRootTag attaches this
        // binding to the root view.
        this.mboundView0.setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        setRootTag(root);
        // mDirtyFlags starts with every bit set. This call sets it to 1 and requests a rebind, and
        // hasPendingBindings reports true until executeBindings zeroes it.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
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
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for any id because this binding defines no variables.
        variableSet = false;
        return variableSet;
    }
}
