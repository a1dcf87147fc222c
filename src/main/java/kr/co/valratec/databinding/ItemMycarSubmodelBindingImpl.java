/*
 * Writes a SubModelItem's name into subModelNameView. setSubModelItem stores the item and sets bit
 * 1, and invalidateAll sets bit 2. executeBindings clears the bits and sets the text when either
 * is set, and a null item clears the text.
 */
package kr.co.valratec.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import kr.co.valratec.domain.model.MyCarModel;

import androidx.annotation.Nullable;
import kr.co.valratec.BR;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import android.widget.LinearLayout;

public class ItemMycarSubmodelBindingImpl extends ItemMycarSubmodelBinding {
    /**
     * Starts at 0; the binding constructor's invalidateAll sets it to 2 so that the first pass
     * runs.
     */
    public long mDirtyFlags;

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MyCarModel.SubModelItem subModelItem = this.mSubModelItem;
        // Reads the name only if bit 1 or bit 2 is set and the item is non-null; for example,
        // flags 2 with no item give null text.
        String subModelName = ((dirtyFlags & 3) == 0 || subModelItem == null) ? null : subModelItem.getSubModelName();
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.subModelNameView, subModelName);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Stores the text view only; the private constructor below reaches the base class through this
     * one.
     */
    public ItemMycarSubmodelBindingImpl(DataBindingComponent dataBindingComponent, View view, TextView textView) {
        super(dataBindingComponent, view, textView);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    public ItemMycarSubmodelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds two views: the root LinearLayout at index 0 and the name text at index
        // 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ItemMycarSubmodelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root
            , (TextView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        ((TextView) bindings[1]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // used by MyCarSubModelGradeListAdapter
    @Override
    public void setSubModelItem(@Nullable MyCarModel.SubModelItem subModelItem) {
        this.mSubModelItem = subModelItem;
        synchronized (this) {
            // Bit 1 lies in mask 3, so the next pass rewrites the name; no property notice is
            // sent.
            this.mDirtyFlags |= 1;
        }
        requestRebind();
    }
}
